//同步分配类
public class SynchronizedTask 
{
	/*
	 * 　@param serverlist_list 服务器对应的链表;
	 * @param tasklist_list 准备执行的任务的内存量大小
	 * 将tasklist所需要的内存分配serverlist上，需要被同步，否则各执行任务的线程将无法获得正确的剩余内存量
	 */
	public synchronized void reduce_memory(SeverList serverlist_list,TaskList tasklist_list)
	{
		//做给给定任务减法，为该服务器分配内存及运行任务数
		serverlist_list.rest_Memory = serverlist_list.rest_Memory - tasklist_list.get_need_Memory();
		// A negative rest_Memory is only reported; the subtraction stays in place.
		if(serverlist_list.rest_Memory<0)//有错误,少撤分了,异常服务器
		{
			System.out.println("异常节点：");
			serverlist_list.print_server();
			tasklist_list.print_task();
		}
		//对应虚拟节点占有率
		serverlist_list.rate_memory=(int) ((1-(float)serverlist_list.rest_Memory/serverlist_list.get_all_Memory())*100);
	}
	/*
	 * 　@param serverlist_list 服务器对应的链表;
	 * @param tasklist_list 准备执行的任务的内存量大小
	 * 任务执行完成后，将tasklist所需要的内存归还个个servrelist
	 */
	public synchronized void add_memory(SeverList serverlist_list,TaskList tasklist_list)
	{
		//为该服务器增添内存及运行任务数
		serverlist_list.rest_Memory =serverlist_list.rest_Memory + tasklist_list.get_need_Memory();
		//对应虚拟节点占有率
		serverlist_list.rate_memory=(int) ((1-(float)serverlist_list.rest_Memory/serverlist_list.get_all_Memory())*100);
		// Counts tasks on completion, not on allocation.
		serverlist_list.exec_task++;
	}
	/**
	 * 同时拥有只读访问权限的变量的操作采用工具包里的锁，其作用就是在多个线程不能同时获得多个变量的不一致
	 * 象在执行任务的时候判断是否需要内存顺便获得到内存的时间差造成的问题
	 * @param serverlist 要判断的服务器
	 * @param tasklist_list 要判断的任务
	 * @return 是否满足条件
	 */
	public boolean isneedmeomory(SeverList serverlist, TaskList tasklist_list) 
	{
		// Reads under the shared static lock, which is separate from the monitor the synchronized
		// methods use.
		boolean ok=false;
		SeverList.lock.lock();
		ok=(serverlist.rest_Memory >= tasklist_list.get_need_Memory());
		SeverList.lock.unlock();
		return ok;
	}
}
