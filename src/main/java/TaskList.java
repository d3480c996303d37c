/*
 * Holds one task as a node in a singly linked list: name, memory need, run time in milliseconds
 * and a random priority from 0 to 3. Lists start with an empty head node, and new tasks are
 * appended at the tail by recursion.
 */
import java.util.Random;

//任务列表
//任务输入类
public class TaskList 
{
	private String taskName;
	/**
	 * Public so that ExtremeTask can set it to 0.
	 */
	public int need_Memory;
	private int time_ms;
	private int priority;
	
	private TaskList next;
	Random s=new Random();	//产生任务优先级
	public TaskList(String taskName, int need_Memory, int time) 
	{
		super();
		this.taskName = taskName;
		this.need_Memory=need_Memory;
		this.time_ms = time;
		this.next=null;
		this.priority=s.nextInt(4);
	}
	public void setNext(TaskList next) {
		this.next = next;
	}
	public TaskList getNext() {
		return next;
	}
	public String get_taskName() {
		return this.taskName;
	}
	public int get_need_Memory() {
		return this.need_Memory;
	}
	public int get_time() {
		return this.time_ms;
	}
	public void add_TaskList(TaskList new_TaskList)
	{
		// Recurses once per node, so appending from the head costs the list's length; Input
		// appends at the current tail instead.
		if (next == null)
			next = new_TaskList;
		else
			next.add_TaskList(new_TaskList);
	}
	
	public void print_TaskList() {
		System.out.println("taskname:" + this.taskName + ",needmemory:" + this.need_Memory+ ",time_ms:" + this.time_ms);
		if (next != null) {
			next.print_TaskList();
		}
	}
	public void print_task() {
		System.out.println("taskname:" + this.taskName + ",needmemory:" + this.need_Memory
				+ ",time_ms:" + this.time_ms);
	}
}
