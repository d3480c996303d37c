/*
 * Feeds typed counts through standard input and checks that Input builds a named server list and a
 * named task list. Their random memories and times must fall within fixed ranges.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

public class InputTest
{
	@Test
	public void typedCountsBuildHostsAndTasks()
	{
		// Both counts come in one piece, as from a pipe.
		System.setIn(new ByteArrayInputStream("3\n4\n".getBytes()));
		Input input=new Input();
		SeverList head=input.input_server();
		TaskList tasks=input.input_task();

		assertNull(head.get_host_name());
		SeverList server=head;
		for (int i=1;i<=3;i++)
		{
			server=server.getNext();
			assertEquals("host"+i, server.get_host_name());
			assertTrue(server.get_all_Memory()>=0 && server.get_all_Memory()<4048);
			// A new server starts with all of its memory free.
			assertEquals(server.get_all_Memory(), server.rest_Memory);
		}
		// The typed count is exact, so the list ends right after host3.
		assertNull(server.getNext());

		TaskList task=tasks;
		for (int i=1;i<=4;i++)
		{
			task=task.getNext();
			assertEquals("task"+i, task.get_taskName());
			assertTrue(task.get_need_Memory()>=0 && task.get_need_Memory()<1094);
			assertTrue(task.get_time()>=0 && task.get_time()<2000);
		}
		assertNull(task.getNext());
	}
}
