import java.awt.AWTException;
import java.awt.Robot;
import java.util.SortedMap;
import java.util.TreeMap;

//分配任务类,主要作用是分配各个任务类派送到各个服务器列表类
public class AllocateTask 
{
	/**
	 * Shares the walk cursor between allocate_task and nothing else; it starts at the list head,
	 * whose data is empty, and each pass moves it one node on.
	 */
	private TaskList tasklist_list=null;	//任务链表
	private TreeMap<Long, Object> task=null;	//任务在哈西环上的虚拟节点
	public static boolean task_finish=false;	//任务是否已经完成
	
	/**
	 * @param tasklist 要操作的任务链表
	 * @throws AWTException
	 */
	public void allocate_task(TaskList tasklist) throws AWTException
	{
		int i=0;
		Long nodes_hash=null;	//节点在哈西环上的位置
		SeverList serverlist=null;	//找到的要分配的服务器
		Long task_hash;	//任务的哈西环位置值
		task=new TreeMap<Long, Object>();
		Robot r=new Robot();
		
		tasklist_list=tasklist;
		UpdateServer updatesever=new UpdateServer();	//更新服务器相关比例的表
		updatesever.start();
		ExtremeTask extremtask=new ExtremeTask();		//记录是否有适合当前任务的极端节点
		// The head node only anchors the list, so the first real task is its successor.
		while(tasklist_list.getNext()!=null)
		{
			tasklist_list=tasklist_list.getNext();
			// Pre-increment makes the first task hash "task-1", and i counts every task, including
			// those taken by ExtremeTask.
			task_hash = main_program.uniloop.hash(main_program.uniloop.computeMd5("task-"+ ++i), 1);
			task.put(task_hash, tasklist_list);
			nodes_hash=getServerlistInfo(task_hash);
			serverlist = (SeverList) main_program.nodes.get(nodes_hash);
			//是否有极端任务满足在这里
			if(extremtask.taskSolve(tasklist_list))
				continue;
			// 直到找到一个满足条件的服务器
			while(!isAllcate(serverlist,tasklist_list))
			{
				// Stepping one past the found key makes getServerlistInfo return the next ring
				// node clockwise, wrapping past the largest key.
				nodes_hash++;	
				if(task_hash.equals(nodes_hash))	//死找不要做这么弱智的事情
				{
					System.out.println("出现死循环询问");
				}
				//由于是一致性hash,所以必须在这里找
				nodes_hash = getServerlistInfo(nodes_hash);
				serverlist = (SeverList) main_program.nodes.get(nodes_hash);	//不用管找没找到,最后都能找到一个服务器
			}
			//每隔50个任务更新一次一致性hash的比例
			if(i%50==0)
			{
				// Every 50th task, e.g. tasks 50 and 100, the ring is rebuilt so node counts
				// follow current memory rates; nodes must be re-fetched because loopInit builds a
				// new map.
				System.out.println("更新虚拟服务器环内节点比例");
				main_program.uniloop.loopInit(main_program.serverlist_head);
				main_program.nodes=main_program.uniloop.getHashnodes();
			}
		}
		// Keeps the chart thread refreshing for at least 3000 ms after the last task is handed out,
		// and until every task has run, before task_finish stops it; tasks queued on a server's own
		// thread run one after another and can outlast the 3000 ms.
		r.delay(3000);
		int executed=0;	//已经执行完成的任务数
		while(executed<i)
		{
			r.delay(10);
			executed=0;
			for(SeverList s=main_program.serverlist_head.getNext();s!=null;s=s.getNext())
				executed+=s.exec_task;
		}
		task_finish=true;	//任务完成,通知更新服务器的线程停止刷新
	}
	/**
	 * @param serverlist 要判断的服务器
	 * @param tasklist_list 要判断的任务
	 * @return 是否能将serverlist上任务执行，能返回true,否则返回false
	 */
	public boolean isAllcate(SeverList serverlist, TaskList tasklist_list) 
	{
		if(serverlist.isDispatchable)	//判断该台服务器没有被锁
		{
			SeverList.lock.lock();
			
			//如果该台服务器的剩余内存量大于现在的任务的需要内存量，就选中该台服务器
			if( serverlist.rest_Memory >= tasklist_list.get_need_Memory())
			{
				// Subtracts before unlocking, so no server thread takes the same memory between the
				// check and the subtraction.
				SeverList.syntask.reduce_memory(serverlist, tasklist_list);
				SeverList.lock.unlock();	//减去内存后再降锁，serverlist_list.rest_Memory变量的判断和修改必须都在锁中
				// Each accepted task gets its own TaskThread, which returns the memory when it
				// ends.
				TaskThread t=new TaskThread(serverlist,tasklist_list);
				t.start();
				return true;
			}
			SeverList.lock.unlock();
		}
		else
			System.out.println("该服务器被锁了"+serverlist.get_host_name()+":"+serverlist.rate_memory);
		// Reached both when the server is not dispatchable and when it lacks memory; the caller
		// then moves to the next node.
		return false;	//有锁，就暂时不给与返回，等下次再给
	}
	/**
	 * Returns the first ring key at or after hash, wrapping to the smallest key; nodes must be
	 * non-empty or firstKey throws NoSuchElementException.
	 */
	public Long getServerlistInfo(long hash) 
	{
		Long key=hash;
		SortedMap<Long, Object> tailMap = main_program.nodes.tailMap(key);
		if (tailMap.isEmpty()) 
		{
			key = main_program.nodes.firstKey();
		} 
		else 
		{
			key = tailMap.firstKey();
		}
		return key;
	}
}
