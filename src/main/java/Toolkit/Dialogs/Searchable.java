package Toolkit.Dialogs;

public interface Searchable {
  // return the position of the found string, -1 if not found
  public int searchString(int startPos, String subStr, boolean ignoreCase);
}
