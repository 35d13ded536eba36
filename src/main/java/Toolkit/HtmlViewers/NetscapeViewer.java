/*
 * Sends Netscape an openURL remote command for the page and blocks until the command process has
 * exited.
 */
package Toolkit.HtmlViewers;

public class NetscapeViewer implements RealHtmlViewer {

	public void showPage( String sPage) {
		String[] command = new String[] {
			"netscape",
			"-remote",
			"url"
		};
		command[2] = "openURL("+sPage+")";
	
		Process p = null;
		try {
			p = Runtime.getRuntime().exec(command,null);
			 p.waitFor();
		} catch(Exception exception) {
			System.out.println("exec-error : "+exception);
		}
	}
}
