//执行任务的线程
public class TaskThread extends Thread 
{
	private SeverList serverlist_list=null;
	private TaskList tasklist_list=null;
	public TaskThread(SeverList serverlist,TaskList tasklist_list)
	{
		this.serverlist_list=serverlist;
		this.tasklist_list=tasklist_list;
	}
	@Override
	public void run()
	{
		try 
		{
			// The sleep simulates running the task for its time.
			Thread.sleep(tasklist_list.get_time());
			/*
			 * 由于执行完任务后还要将内存归还给源服务器,为此，需要添加锁； 
			 */
			SeverList.lock.lock();
			// add_memory also raises exec_task, the count AllocateTask waits on before it sets
			// task_finish.
			SeverList.syntask.add_memory(serverlist_list, tasklist_list);
			SeverList.lock.unlock();
			System.out.println("执行完成："+tasklist_list.get_taskName());
			interrupt();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
