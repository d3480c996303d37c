/*
 * Reads servers and tasks, builds the hash ring from the servers and publishes it in static
 * fields, then runs the allocation and prints per-server results and a balance score. The other
 * classes read these static fields, so serverlist_head and nodes must be set before AllocateTask
 * starts. AllocateTask also replaces nodes every 50 tasks.
 */
import java.awt.AWTException;
import java.util.Random;
import java.util.TreeMap;

//初始化映射环的类变量
public class main_program 
{
	public static TreeMap<Long, Object> nodes=null;
	public static UniformLoop uniloop=null;
	public static SeverList serverlist_head=null;
	public static TaskList tasklist_head=null;
	public static void main(String[] args) throws AWTException
	{
		Random ra=new Random();
		Input input=new Input();
		uniloop=new UniformLoop();
		AllocateTask allocatetask=null;
		
		//输入各台服务器列表信息，并创建链表
		serverlist_head=input.input_server();
		//输入全部任务信息，并创建链表
		tasklist_head=input.input_task();
		//初始化hash映射环
		uniloop.loopInit(serverlist_head);
		//获得映射环
		nodes=uniloop.getHashnodes();//获得该值，就好像获得了虚拟节点表
		//分配任务,调度算法在这个类里
		allocatetask=new AllocateTask();
		// Returns once every task has run and returned its memory, and no sooner than 3000 ms after
		// the last one is handed out.
		allocatetask.allocate_task(tasklist_head);
		serverlist_head.print_task();
		serverlist_head.print_SeverList();
		System.out.println("已经完成了所有的任务");
		allocat_rate();
	}
	
	/**
	 * 计算它与理想情况的相对均衡率
	 * */
	public static void allocat_rate()
	{
		int all_memory=0;
		int all_task=0;
		int host_num=0;
		float differ_rate=0;
		SeverList serverlist_list=serverlist_head;
		//统计机器数量，内存数量，任务数量
		while(serverlist_list.getNext()!=null)
		{
			serverlist_list=serverlist_list.getNext();
			all_memory+=serverlist_list.get_all_Memory();
			all_task+=serverlist_list.exec_task;
			host_num++;
		}
		serverlist_list=serverlist_head;
		//计算与理想值的累计差值
		while(serverlist_list.getNext()!=null)
		{
			serverlist_list=serverlist_list.getNext();
			//差值等与，机器Mem占比-机器Task占比
			differ_rate+=Math.abs((float)serverlist_list.get_all_Memory()/all_memory-(float)serverlist_list.exec_task/all_task);
		}
		System.out.println("相对均衡率："+differ_rate);
		return ;
	}
	
}
