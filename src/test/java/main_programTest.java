/*
 * Checks the balance rate that allocat_rate prints for two servers whose memory shares and
 * executed-task shares are reversed.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class main_programTest
{
	@Test
	public void balanceRateSumsGapsBetweenMemoryAndTaskShares() throws Exception
	{
		SeverList head=Fixture.servers(1000, 3000);
		// The task shares are 3 of 4, or 0.75, and 1 of 4, or 0.25, against memory shares of 0.25
		// and 0.75.
		head.getNext().exec_task=3;
		head.getNext().getNext().exec_task=1;
		main_program.serverlist_head=head;
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		PrintStream console=System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try
		{
			main_program.allocat_rate();
		}
		finally
		{
			System.setOut(console);
		}
		// |0.25-0.75| + |0.75-0.25|
		assertTrue(out.toString("UTF-8").contains("相对均衡率：1.0"));
	}
}
