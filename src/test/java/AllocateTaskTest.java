/*
 * Tests task dispatch across the server ring. Fifty tasks all run, each server's free memory
 * returns to its total, and the node map is replaced. A server with too little free memory gets
 * none of the tasks.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

public class AllocateTaskTest
{
	@Test
	public void everyTaskRunsMemoryComesBackAndRingIsRebuiltAtFifty() throws Exception
	{
		SeverList head=Fixture.servers(1000, 1000);
		Fixture.ring(head);
		TreeMap<Long, Object> before=main_program.nodes;

		new AllocateTask().allocate_task(Fixture.tasks(50, 100, 20));

		assertEquals(50, Fixture.awaitExecuted(head, 50));
		for (SeverList s=head.getNext();s!=null;s=s.getNext())
			assertEquals(s.get_all_Memory(), s.rest_Memory);
		assertNotSame(before, main_program.nodes);
	}

	@Test
	public void serverWithoutFreeMemoryIsPassedOver() throws Exception
	{
		SeverList head=Fixture.servers(1000, 1000);
		SeverList busy=head.getNext();
		Fixture.ring(head);
		// This is below the 100 each task needs, so all six tasks are expected to pass over host1
		// and land on host2.
		busy.rest_Memory=50;

		new AllocateTask().allocate_task(Fixture.tasks(6, 100, 20));

		assertEquals(6, Fixture.awaitExecuted(head, 6));
		assertEquals(0, busy.exec_task);
		assertEquals(6, busy.getNext().exec_task);
	}
}
