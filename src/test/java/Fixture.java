//测试用的服务器、任务链表与映射环
public class Fixture
{
	/** A head plus host1..hostN with the given memories, as Input builds it. */
	public static SeverList servers(int... memories)
	{
		// The head has no name and no memory and only anchors the list; every helper here walks
		// from its next node.
		SeverList head=new SeverList(null, 0);
		for (int i=0;i<memories.length;i++)
			head.add_SeverList(new SeverList("host"+(i+1), memories[i]));
		return head;
	}
	/** A head plus task1..taskN, each needing need_Memory for time_ms. */
	public static TaskList tasks(int count, int need_Memory, int time_ms)
	{
		TaskList head=new TaskList(null, 0, 0);
		for (int i=0;i<count;i++)
			head.add_TaskList(new TaskList("task"+(i+1), need_Memory, time_ms));
		return head;
	}
	/** Sets up main_program's list and ring the way main does. */
	public static void ring(SeverList head)
	{
		// The ring is built from the published list before its node map is read. task_finish is
		// reset so that an earlier test that finished its tasks does not leave the flag set.
		main_program.serverlist_head=head;
		main_program.uniloop=new UniformLoop();
		main_program.uniloop.loopInit(head);
		main_program.nodes=main_program.uniloop.getHashnodes();
		AllocateTask.task_finish=false;
	}
	/** Waits up to 10 s for the servers to have run count tasks in all; returns that total. */
	public static int awaitExecuted(SeverList head, int count) throws InterruptedException
	{
		int total=0;
		// Polls every 50 ms and recounts from zero on each pass. On timeout it returns the short
		// total, so the caller's equality check fails instead of hanging.
		for (long end=System.currentTimeMillis()+10000;System.currentTimeMillis()<end;Thread.sleep(50))
		{
			total=0;
			for (SeverList s=head.getNext();s!=null;s=s.getNext())
				total+=s.exec_task;
			if (total>=count)
				break;
		}
		return total;
	}
}
