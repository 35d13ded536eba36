/*
 * Searchable text that can also replace a span with new text.
 */
package Toolkit.Dialogs;

public interface Replaceable extends Searchable {
  public boolean replaceString(int pos, int endPos, String newStr); 
}
