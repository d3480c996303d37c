/*
 * Paints a settable image at the panel's top-left corner after the default background painting on
 * every repaint.
 */
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

//显示图表图片的面板
public class ImagePanel extends JPanel
{
	private Image image=null;	//要显示的图片
	public void setImage(Image image)
	{
		this.image=image;
	}
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.drawImage(image, 0, 0, this);
	}
}
