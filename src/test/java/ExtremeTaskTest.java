/*
 * Tests tasks whose memory fits only the largest server, or no server. A fitting task runs on that
 * server's own thread. Memory is taken only under the shared SeverList lock. A task no server can
 * hold has its need set to zero and still runs.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class ExtremeTaskTest
{
	@Test
	public void taskOnlyOneServerHoldsRunsOnItsThread() throws Exception
	{
		SeverList head=Fixture.servers(500, 2000);
		SeverList big=head.getNext().getNext();
		Fixture.ring(head);
		// The servers' threads idle first, as they do while the task count is typed.
		Thread.sleep(2000);
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		PrintStream console=System.out;
		// Captures console output so that the completion line printed for an extreme task can be
		// checked.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try
		{
			// The two tasks run one after the other on host2's thread, past the 3000 ms delay.
			new AllocateTask().allocate_task(Fixture.tasks(2, 1000, 2000));
		}
		finally
		{
			System.setOut(console);
		}
		assertEquals(2, big.exec_task);
		assertEquals(2000, big.rest_Memory);
		assertTrue(out.toString("UTF-8").contains("极端节点-执行完成：task1"));
	}

	@Test
	public void serverThreadTakesMemoryOnlyUnderTheLock() throws Exception
	{
		SeverList head=Fixture.servers(500, 2000);
		SeverList big=head.getNext().getNext();
		Fixture.ring(head);
		// As AllocateTask.isAllcate holds it from its memory check to its subtraction.
		SeverList.lock.lock();
		try
		{
			// The task is queued while the lock is held, so it must wait: a second later host2 has
			// neither run it nor taken its memory.
			big.queue.add(new TaskList("task1", 1000, 20));
			Thread.sleep(1000);
			assertEquals(2000, big.rest_Memory);
			assertEquals(0, big.exec_task);
		}
		finally
		{
			SeverList.lock.unlock();
		}
		assertEquals(1, Fixture.awaitExecuted(head, 1));
	}

	@Test
	public void taskNoServerHoldsIsVoidedAndStillDispatched() throws Exception
	{
		SeverList head=Fixture.servers(500, 2000);
		Fixture.ring(head);
		TaskList tasks=Fixture.tasks(1, 3000, 20);

		new AllocateTask().allocate_task(tasks);

		// The need of 3000 exceeds both 500 and 2000, so it is expected to be zeroed rather than
		// left unrun.
		assertEquals(0, tasks.getNext().need_Memory);
		assertEquals(1, Fixture.awaitExecuted(head, 1));
	}
}
