package Toolkit.HtmlViewers;

public class KdeViewer implements RealHtmlViewer {

	public void showPage( String sPage) {
		Process p = null;
		String[] as = new String[] {
			"kdehelp",
			"url"
		};
		// The page replaces the "url" placeholder and is passed as one argument, without shell
		// splitting.
		as[1] = sPage;
	
		try {
			if(p != null) {
				p.destroy();
				p = null;
			}
			p = Runtime.getRuntime().exec(as,null);
		} catch(Exception exception) {
			System.out.println("exec-error : "+exception);
		}
	}
}
