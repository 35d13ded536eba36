/*
 * Shared toolkit settings: one static instance backed by defaults, an optional file loaded on
 * request, and getFont building AWT fonts from name, size and style keys.
 */
package Toolkit;

import java.awt.Font;
import java.io.InputStream;
import java.util.Properties;

public class ToolkitProperties extends Properties {
  public static ToolkitProperties properties = new ToolkitProperties();
  public static Properties        messages   = new MessageProperties(new MessageDefaultProperties());
  public        String         fileName   = "Neumi.properties";
  
  public ToolkitProperties() {
    super(new ToolkitDefaultProperties());
    // Each new instance becomes the shared one and prints all its keys.
    properties = this;
    list(System.out);
  }

  public void load() {
    try {
      InputStream in = ToolkitProperties.class.getResourceAsStream(fileName);
      if(in == null) {
        in = ClassLoader.getSystemResourceAsStream(fileName);
      }
      // Any failure, including no resource found at all, is only reported, and the defaults stay
      // in force.
      properties.load(in);
      in.close();
    } catch(Exception ex) {
      System.err.println("Kann Properties nicht laden :"+ex);
      System.err.println("    verwende voreinstellungen");
    }
  }

  public Font getFont(String propName) {
    // With the defaults, getFont("Button.Font") finds no Button.Font.Size, falls back to Font.Size
    // 14 and style BOLD, giving Helvetica bold 14.
    String font   = getProperty(propName, getProperty("Font", "Helvetica"));
    int    size   = getInteger(propName+".Size", getInteger("Font.Size", 12));
    String style  = getProperty(propName+".Style", getProperty("Font.Style", "PLAIN"));
    int    fstyle = Font.PLAIN;
    if(style.indexOf("BOLD") >= 0)
      fstyle |= Font.BOLD;
    if(style.indexOf("ITALIC") >= 0)
      fstyle |= Font.ITALIC;
    return new Font(font, fstyle, size);
  }

  public int getInteger(String propName, int defaultVal) {
    int val = 0;
    try {
      // A missing key passes null, which parseInt rejects, so absent and malformed values both
      // give the default.
      val = Integer.parseInt(getProperty(propName));
    } catch(NumberFormatException nfe) {
      val = defaultVal;
    }
    return val;
  }
  public int getInteger(String propName) {
    return getInteger(propName, 0);
  }
 
}
