//极端任务类,主要处理极端任务
public class ExtremeTask 
{
	SeverList serverlist=null;
	/**
	 * Returns true only when exactly one server's total memory can hold the task. The task is then
	 * queued on that server for its own thread to run, and AllocateTask skips the ring search for
	 * it.
	 */
	public boolean taskSolve(TaskList tasklist)
	{
		serverlist=main_program.serverlist_head;
		//判断是否有极端任务
		if(isExtremetask(tasklist))
		{
			serverlist=main_program.serverlist_head;
			//有极端情况，在这里处理
			do{	
				// Walks from the empty head to the first server that is big enough; since
				// isExtremetask counted exactly one, this is that server.
				if(serverlist.getNext()==null)
					return false;
				serverlist=serverlist.getNext();
			}
			while(serverlist.get_all_Memory() < tasklist.get_need_Memory());
			System.out.println("是极端任务："+tasklist.get_taskName()+":"+ tasklist.get_need_Memory()+",分给："+serverlist.get_host_name()+serverlist.get_all_Memory());
			serverlist.queue.add(tasklist);
			return true;
		}
		return false;
	}
	/**
	 * 判断任务是不是属于极端任务
	 * @param tasklist 需要判断的任务
	 * @return 是true,不是false
	 */
	public boolean isExtremetask(TaskList tasklist)
	{
		// 能满足它内存的数量
		int servernum=0;
		int allserver_num=Input.server_num;
		serverlist=main_program.serverlist_head;
		while(serverlist.getNext()!=null)
		{
			serverlist=serverlist.getNext();
			if(serverlist.get_all_Memory()>= tasklist.get_need_Memory())
				servernum++;
		}
		if(servernum==0)
		{
			//直接撤分了,一个服务器都满足不了
			System.out.println(tasklist.get_taskName()+"该任务超出服务器负载的，无法执行,强行作废");
			// Once its need is 0, the task is not extreme and fits any server, so AllocateTask
			// places it through the ring as usual.
			tasklist.need_Memory=0;
			return false;
		}
		else if(servernum>1)
		{
			//表示任务没有超出任何服务器,不用处理
			return false;
		}
		else 
		{
			//表示只有一台能满足,说明任务是极端任务
			return true;
		}
		
	}

}
