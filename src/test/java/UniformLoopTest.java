/*
 * Checks that each server gets ring nodes in proportion to its memory and unused rate. Key lookup
 * must return the nearest key at or above the given one, wrapping to the first.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

public class UniformLoopTest
{
	@Test
	public void nodesFollowMemoryAndRateAndLookupWraps()
	{
		SeverList head=Fixture.servers(1024, 2048);
		SeverList host1=head.getNext();
		SeverList host2=host1.getNext();
		host2.rate_memory=50;
		Fixture.ring(head);
		TreeMap<Long, Object> nodes=main_program.nodes;

		// 1024/512 + (100-0)/10 and 2048/512 + (100-50)/10
		assertEquals(12, nodes.values().stream().filter(s -> s==host1).count());
		assertEquals(9, nodes.values().stream().filter(s -> s==host2).count());
		assertEquals(21, nodes.size());

		AllocateTask allocatetask=new AllocateTask();
		assertEquals(nodes.lastKey(), allocatetask.getServerlistInfo(nodes.lastKey()));
		assertEquals(nodes.higherKey(nodes.firstKey()), allocatetask.getServerlistInfo(nodes.firstKey()+1));
		// A key past the last one wraps round to the first.
		assertEquals(nodes.firstKey(), allocatetask.getServerlistInfo(nodes.lastKey()+1));
	}
}
