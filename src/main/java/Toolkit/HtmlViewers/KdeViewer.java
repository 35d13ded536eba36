/*
 * Opens a page by starting the kdehelp program with the page as its argument, without waiting for
 * that process to finish.
 */
package Toolkit.HtmlViewers;

public class KdeViewer implements RealHtmlViewer {

	public void showPage( String sPage) {
		Process p = null;
		String[] command = new String[] {
			"kdehelp",
			"url"
		};
		command[1] = sPage;
	
		try {
			if(p != null) {
				p.destroy();
				p = null;
			}
			p = Runtime.getRuntime().exec(command,null);
		} catch(Exception exception) {
			System.out.println("exec-error : "+exception);
		}
	}
}
