package Toolkit;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class ImageCanvas extends Canvas
{
    Image image;

    public ImageCanvas(String name)
    {
        // load image
        System.out.println("Load image ...");
        image = getToolkit().getImage(name);
        prepareImage(image, this);
        // Blocks the constructing thread, polling every 50 ms, until the image reports ALLBITS, or
        // ERROR or ABORT for a file that cannot be read; the size set below is valid only after
        // ALLBITS.
        while ( (checkImage(image, this) & (ALLBITS | ERROR | ABORT)) == 0) {
          try {
            Thread.sleep(50);
          } catch(Exception exception) {
            System.out.println(exception);
          }
        }
        System.out.println("Load image done");

        this.setSize(image.getWidth(this),image.getHeight(this));
    }

    public void paint(Graphics g)
    {
        g.drawImage(image, 0, 0, this);
    }

    public Dimension getPreferredSize()
    {
        // Preferred and minimum size are both the image's own size.
        return getMinimumSize();
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(image.getWidth(this), image.getHeight(this));
    }
}
