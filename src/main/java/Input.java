/*
 * Reads the server count and task count from standard input and builds two linked lists behind
 * empty head nodes. Each server gets a random total memory from 0 to 4047, and each task gets a
 * random memory need from 0 to 1093 and a run time from 0 to 1999 ms. One Scanner serves both
 * reads.
 */
import java.util.Random;
import java.util.Scanner;

//键盘输入类
public class Input
{
	Random ra=new Random();
	Scanner s=new Scanner(System.in);	//两次输入共用一个，管道输入时先读进缓存的部分不会丢
	static int server_num;	//虚拟服务器总数
	
	public SeverList input_server()
	{
		String host_name=null;
		int all_Memory=0;
		SeverList serverlist_list=null;
		// The head node has no name and 0 memory, yet building it still starts its own
		// AllocatetaskThread, as every SeverList constructor does.
		SeverList serverlist_head=new SeverList(host_name, all_Memory);
		serverlist_list=serverlist_head;
		
		System.out.println("请输入虚拟服务器的台数：");
		server_num=s.nextInt();
		
		System.out.println("请输入每台虚拟服务器的基本情况");
		for (int i=0;i<server_num;i++)
		{
			//生成主机名
			host_name = "host" + (i + 1);
			//主机存储的最大内存
			all_Memory =ra.nextInt(4048);
			SeverList server_list = new SeverList(host_name, all_Memory);
			serverlist_list.add_SeverList(server_list);
			// Stepping to the new tail keeps each add_SeverList call from recursing through the
			// whole list.
			serverlist_list = serverlist_list.getNext();
		}
		return serverlist_head;

	}
	public TaskList input_task()
	{
		String taskName=null;
		int need_Memory=0;
		int time_ms=0;
		TaskList tasklist_head=new TaskList(taskName, need_Memory, time_ms);
		
		TaskList tasklist_list=tasklist_head;
		
		System.out.println("请输入虚拟任务的个数：");
		int task_num=s.nextInt();
		
		System.out.println("请输入虚拟任务的基本情况");
		for (int i=0;i<task_num;i++)
		{
		//生成任务名
		taskName = "task" + (i + 1);
		//任务所需内存
		need_Memory =ra.nextInt(1094);
		//任务所需时间
		time_ms = ra.nextInt(2000);
		TaskList tasklist = new TaskList(taskName, need_Memory, time_ms);
		tasklist_list.add_TaskList(tasklist);
		tasklist_list = tasklist_list.getNext();
		}
		return tasklist_head;

	}
}
