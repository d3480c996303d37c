import java.awt.AWTException;
import java.awt.Robot;

//为某服务器分配任务的的线程,每个服务器都会有一个线程,随时待命
public class AllocatetaskThread extends Thread
{
	private SeverList serverlist_list=null;		//被操作的服务器
	private TaskList tasklist_list=null;	//看中了的要操作的任务
	Robot r=null;
	public AllocatetaskThread(SeverList serverlist)	
	{
		serverlist_list=serverlist;
	}
	@Override
	public void run() 
	{
		try 
		{
			r=new Robot();
			System.out.println(serverlist_list.get_host_name()+":内部分配任务线程启动，内存："+serverlist_list.get_all_Memory());
			// Never leaves this loop; the thread ends only through an exception.
			while(true)	//一直没有任务，说明任务还没有分配过来，要一直保持等待状态
			{
				// Drains tasks queued by ExtremeTask; isDispatchable stays false while waiting, so
				// AllocateTask skips this server meanwhile.
				while(!serverlist_list.queue.isEmpty())	//有任务来了
				{
					tasklist_list=serverlist_list.queue.poll();
					serverlist_list.isDispatchable=false;	//上锁
					// Spins until other threads return enough memory to this server; the check and the
					// subtraction hold SeverList.lock, as in AllocateTask.isAllcate, while the wait does not.
					SeverList.lock.lock();
					while(serverlist_list.rest_Memory<tasklist_list.get_need_Memory())	//内存不够执行，在这里死等
					{
						SeverList.lock.unlock();
						while(serverlist_list.rest_Memory<tasklist_list.get_need_Memory())
						{
						}
						SeverList.lock.lock();
					}
					SeverList.syntask.reduce_memory(serverlist_list, tasklist_list);	//先减去要消耗的内存，这个有锁
					SeverList.lock.unlock();
					serverlist_list.isDispatchable=true;		//解锁
					// Sleeping get_time() ms simulates running the task before its memory is
					// returned.
					Thread.sleep(tasklist_list.get_time());	//执行任务go
					SeverList.syntask.add_memory(serverlist_list, tasklist_list);	//添加空闲内存，带锁
					System.out.println("极端节点-执行完成："+tasklist_list.get_taskName());
				}
				serverlist_list.isDispatchable=true;
			}
			
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		} catch (AWTException e) {
			e.printStackTrace();
		}
		
	}

}
