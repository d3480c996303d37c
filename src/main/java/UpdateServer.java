/*
 * Runs as a thread that opens a window and, until AllocateTask.task_finish turns true, redraws a
 * 3D bar chart of each server's memory usage about every 10 ms. Each pass rebuilds both datasets
 * from the server list: the bars hold rate_memory, and a second line layer holds a flat 100 that
 * marks full use. Categories are labelled with the host name and its finished task count, so
 * labels change as tasks end. Each chart is rendered to an image and put into a new panel that
 * replaces the window's content.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JFrame;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis3D;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis3D;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

//更新服务器信息线程,每过 10.毫秒,就更新服务器相关情景,仅用于仿真用
public class UpdateServer extends Thread
{
	private SeverList serverlist_list = null;
	private SeverList serverlist=null;

	private File file=null;
	public UpdateServer()
	{
		// Reads main_program.serverlist_head at construction, so the server list must be built
		// before this object is.
		serverlist=main_program.serverlist_head;
		this.serverlist_list = serverlist;
	}

	@Override
	public void run() 
	{
		try {
			file=new File("e:\\a.png");
			//数据集
			DefaultCategoryDataset lineDataset = new DefaultCategoryDataset();//线图数据
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();//带图数据
			JFreeChart chart = ChartFactory.createBarChart3D("虚拟服务器任务调度情况",
					"虚拟服务器节点", "内存使用率",
					 dataset, PlotOrientation.VERTICAL, false, false,
					 false);
			// 设置标题字体
			chart.getTitle().setFont(new Font("黑体", Font.BOLD, 18));
			// 获得 Plot 对象
			CategoryPlot categoryPlot = (CategoryPlot) chart.getPlot();
			// 获得柱坐标轴
			CategoryAxis3D categoryAxis3D = (CategoryAxis3D) categoryPlot.getDomainAxis();	//x坐标轴
			// 获得纵坐标轴
			NumberAxis3D numberAxis3D = (NumberAxis3D) categoryPlot.getRangeAxis();			//y坐标轴
			categoryAxis3D.setTickLabelFont(new Font("黑体", Font.BOLD, 10));
			categoryAxis3D.setLabelFont(new Font("黑体", Font.BOLD, 10));
			numberAxis3D.setTickLabelFont(new Font("黑体", Font.BOLD, 10));
			numberAxis3D.setLabelFont(new Font("黑体", Font.BOLD, 10));
			// With automatic tick selection off, the usage axis is marked every 10 percent.
			numberAxis3D.setAutoTickUnitSelection(false);
			NumberTickUnit unit=new NumberTickUnit(10);
			numberAxis3D.setTickUnit(unit);
			BarRenderer3D barRenderer3D = (BarRenderer3D) categoryPlot.getRenderer();
			barRenderer3D.setMaximumBarWidth(0.07);	//设置每个柱形的宽度
			
			//柱子上面加上标签
			barRenderer3D.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
			barRenderer3D.setBaseItemLabelsVisible(true);	//设置柱子上的显示数据可见
			barRenderer3D.setBaseItemLabelFont(new Font("宋体", Font.BOLD, 10));
			
			//加空白图层
			categoryPlot.setDataset(1, lineDataset);
			LineAndShapeRenderer lineandshaperenderer = new LineAndShapeRenderer();//画线
			lineandshaperenderer.setToolTipGenerator(new StandardCategoryToolTipGenerator());//为线图加鼠标热点提示
			categoryPlot.setRenderer(1, lineandshaperenderer);//加空白图
			categoryAxis3D.setLowerMargin(0);//设置第一个线图数据上面隔开
			categoryAxis3D.setCategoryLabelPositions(CategoryLabelPositions.DOWN_45);//横坐标标签倾斜45度显示
			// FORWARD draws dataset 0, the bars, first and the line after them.
			categoryPlot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);//设置图表的显示顺序（将空加在底层）。默认情况下线图是画在柱状图之后的
			  JFrame newFrame = new JFrame(); 
			  newFrame.setTitle("funBox"); 
			  // Closing the window ends the whole program, including any scheduling still in
			  // progress.
			  newFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
			  newFrame.setSize(1050,850);
			  newFrame.setLocation(200, 200); 
			  newFrame.setVisible(true);
			
			while(!AllocateTask.task_finish)	//只要任务没有执行完成就刷新
			{
				//清空数据集内容,各种清空
				lineDataset.clear();
				dataset.clear();
				 // Starts after the empty head node, so the head is never charted.
				 while(serverlist_list.getNext()!=null)
				 {
					 serverlist_list=serverlist_list.getNext();
					 lineDataset.addValue(100, "", serverlist_list.get_host_name()+":"+serverlist_list.exec_task);
					 dataset.addValue(serverlist_list.get_rate_memory(), "", serverlist_list.get_host_name()+":"+serverlist_list.exec_task);
				 }
				 BufferedImage image = chart .createBufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB, null);
				
				 ImagePanel mypanel = new ImagePanel();
				 mypanel.setImage(image);
				 Container con = newFrame.getContentPane();
				 // Takes off the last pass's panel first, so the last chart stays in the window.
				 con.removeAll();
				 con.add(mypanel,BorderLayout.CENTER);
				 newFrame.setVisible(true);
				 // Resetting to the head is needed; otherwise the next pass would start at the
				 // tail and add nothing.
				 serverlist_list=serverlist;
				//更新频率
				Thread.sleep(10);
				//系统内存回收
				image.flush();
			}
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
