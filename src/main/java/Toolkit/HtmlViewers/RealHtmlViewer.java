/*
 * Common contract for viewers that display a page given its URL.
 */
package Toolkit.HtmlViewers;

public interface RealHtmlViewer {
	public void showPage(String url);
}
