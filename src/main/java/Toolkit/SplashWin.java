/*
 * Undecorated window that shows a logo image centered on the screen with a line of text drawn over
 * it. The constructor loads the image, sizes and centers the window on it and shows it; setText
 * then redraws the text. Without the image the window is never shown.
 */
package Toolkit;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.net.URL;

public class SplashWin extends Window {
  private Image img;
  private Font  font;
  private String text = "HalloWelt";
  public SplashWin() {
    this("");
  }
  public SplashWin(String title) {
    super(new Frame());
    System.out.println("Load image ...");
    
    URL url = SplashWin.class.getResource("NeumiLogo.gif");
    if(url == null)
      url = ClassLoader.getSystemResource("NeumiLogo.gif");
    if(url == null){
      System.out.println("keine Logo gefunden ... ");
      return;
    }

    img = getToolkit().getImage(url);
    prepareImage(img, this);
    // wait until the image is loaded, but not forever
    for(int count = 0; (checkImage(img, this) & ALLBITS) != ALLBITS; count++) {
      try { Thread.sleep(50); } catch(Exception ex) { System.out.println(ex); }
      if(count > 300) break;
    }
    System.out.println("Load image done");
    Dimension screenDim  = getToolkit().getScreenSize();
    Dimension imgDim     = new Dimension(img.getWidth(this), img.getHeight(this));
    Point     imgLoc     = new Point();
    setSize(imgDim.width, imgDim.height);
    // Centers on the screen: 1024 wide with a 400 wide image gives x = 312.
    imgLoc.x = ((screenDim.width - imgDim.width) / 2);
    imgLoc.y = ((screenDim.height - imgDim.height) / 2);
    setLocation(imgLoc);
    System.out.println("Splash location "+imgLoc);
    font = new Font("TimeRoman", Font.BOLD, 14);
    show();
    getToolkit().sync();

    
  }
  public void setText(String text) {
    this.text = text;
    // Draws at once through getGraphics instead of queuing a repaint; a window never shown (no
    // logo) has nothing to draw on.
    if(isShowing()) paint(getGraphics());
  }

  public void paint(Graphics grf) {
    grf.drawImage(img, 0, 0, this);
    FontMetrics fm    = getFontMetrics(font);
    int         width = fm.stringWidth(text);
    // Left edge that centers the text across the window; the baseline sits 150 pixels from the
    // top.
    width = (getSize().width - width) / 2;
    grf.setFont(font);
    grf.drawString(text, width, 150);
  }
}
