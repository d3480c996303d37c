/*
 * Holds one server as a node in a singly linked list, with memory counters that SynchronizedTask
 * changes and the task threads and AllocateTask read. Each node owns a task queue and starts its
 * own AllocatetaskThread when constructed, so every node, the head included, has a thread running
 * from creation.
 */
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

//服务器列表
//服务器对象输入的类
public class SeverList 
{
	private String host_name;	//主机名
	private int all_Memory;			//主机存储的总内存大小
	/**
	 * volatile because AllocatetaskThread spins on this value without holding the lock.
	 */
	public volatile int rest_Memory;			//剩余内存容量
	public int runing_num;		//现在运行的任务总数
	public int rest_time_ms;
	/**
	 * AllocateTask sums this over all servers and waits for the total to reach the number of tasks
	 * handed out.
	 */
	public volatile int exec_task;	//执行过的任务个数
	
	/**
	 * SynchronizedTask sets this to used memory as a percentage: 1000 total with 250 left gives
	 * 75.
	 */
	public int rate_memory;	//内存使用率，百分比
	/**
	 * AllocatetaskThread clears this while it waits for memory, so isAllcate rejects this server
	 * meanwhile.
	 */
	public boolean isDispatchable=true;	//是否可用调度
	
	Queue<TaskList> queue= new ConcurrentLinkedQueue<TaskList>();	//服务器上的任务缓存队列
	private SeverList next;
	//下面两个static变量的作用是所有服务器获得的是同一个值
	public static Lock lock= new ReentrantLock();		//锁对象,用于同步成员变量的读写操作
	public static SynchronizedTask syntask=new SynchronizedTask();//用于同步分配变量的操作
	
	public AllocatetaskThread allcatethread=null;	//为服务器分配任务的线程
	
	public SeverList(String host_name, int allMemory)
	{
		super();
		this.host_name = host_name;
		this.all_Memory = allMemory;
		this.rest_Memory=this.all_Memory;
		this.runing_num=0;
		this.next=null;
		this.exec_task=0;
		this.rate_memory=0;
		//开启为该台服务器分配任务的线程
		allcatethread=new AllocatetaskThread(this);
		allcatethread.start();
		
	}
	public void setNext(SeverList next) 
	{
		this.next = next;
	}
	public SeverList getNext() 
	{
		return next;
	}
	public String get_host_name() 
	{
		return this.host_name;
	}
	public int get_all_Memory() 
	{
		return this.all_Memory;
	}
	public void add_SeverList(SeverList new_SeverList)
	{
		if (next == null)
			next = new_SeverList;
		else
			next.add_SeverList(new_SeverList);
	}

	
	public void print_SeverList()
	{
		System.out.println("hostname:"+host_name+",allmemory:"+all_Memory+",rest_memory:"+rest_Memory);
		if (next != null) 
		{
			next.print_SeverList();
		}
	}
	public void print_server() 
	{
		// Unlike rate_memory, this prints the free share: 250 left of 1000 prints 25%.
		System.out.println("hostname:"+host_name+",allmemory:"+all_Memory+",rest_memory:"+rest_Memory+"memory rate:"+(int)((float)rest_Memory/all_Memory*100)+"%");
	}
	public int get_rate_memory() 
	{
		return rate_memory;
	}
	public void print_task() {
		System.out.println("hostname:"+host_name+",task_num:"+exec_task);
		if (next != null) {
			next.print_task();
	}
}
}
