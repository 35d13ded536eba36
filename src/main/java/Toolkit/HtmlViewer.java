/*
 * Opens help pages in an external viewer chosen on the first showPage call from the HTMLViewer
 * property; later calls reuse that viewer and the DocumentRoot prefix.
 */
package Toolkit;

import Toolkit.HtmlViewers.KdeViewer;
import Toolkit.HtmlViewers.NetscapeViewer;
import Toolkit.HtmlViewers.RealHtmlViewer;

import java.util.Properties;

/** Oeffne Hilfe
*/

public class HtmlViewer {
  static RealHtmlViewer viewer = null;
  static String prefix = "";

  public static void showPage(String pageName)
  {
    // With "swing" or an unknown type the viewer stays null, so this lookup runs again on every
    // call and no page is shown.
    if (viewer == null) {
      Properties properties = ToolkitProperties.properties;

      String viewertype = properties.getProperty("HTMLViewer");
      if (viewertype.equals("netscape"))
        viewer = new NetscapeViewer();
      else if (viewertype.equals("kdehelp"))
        viewer = new KdeViewer();
      else if (viewertype.equals("swing"))
        ; // bekannt, aber ohne eigenen Viewer
      else
        System.out.println("Ooops - unbekannter Viewer: "+viewertype);

      prefix = properties.getProperty("DocumentRoot");
    }
    if (viewer != null)
      viewer.showPage(prefix+pageName);
  }
}
