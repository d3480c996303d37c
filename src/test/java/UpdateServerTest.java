/*
 * Starts the chart updater thread and checks that it opens a visible funBox window that exits on
 * close. The thread must keep running while tasks are unfinished and end once task_finish is set.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

public class UpdateServerTest
{
	@Test
	public void windowShowsChartUntilTasksFinish() throws Exception
	{
		main_program.serverlist_head=Fixture.servers(1000);
		AllocateTask.task_finish=false;
		UpdateServer updatesever=new UpdateServer();
		updatesever.start();

		JFrame frame=null;
		// Polls up to 200 times at 50 ms, about 10 s in all, for the window to appear.
		for (int i=0;i<200 && frame==null;i++)
		{
			Thread.sleep(50);
			frame=(JFrame) Arrays.stream(Frame.getFrames()).filter(f -> "funBox".equals(f.getTitle()) && f.isVisible()).findFirst().orElse(null);
		}
		assertNotNull(frame);
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		Thread.sleep(500);
		assertTrue(updatesever.isAlive());

		AllocateTask.task_finish=true;
		updatesever.join(5000);
		assertFalse(updatesever.isAlive());
		// The last chart stays in the window.
		assertEquals(1, frame.getContentPane().getComponentCount());
	}
}
