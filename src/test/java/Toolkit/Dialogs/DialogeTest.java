/*
 * Drives SearchDialog and ReplaceDialog directly against the text area of a real Editor, setting
 * their fields and calling the search without user input. The result is read from currentPos, the
 * selection and the message label.
 */
package Toolkit.Dialogs;

import static org.junit.Assert.assertEquals;

import Toolkit.Editor;
import Toolkit.ToolkitProperties;

import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class DialogeTest {
  /** Gibt den Text des Editors frei, den die Dialoge durchsuchen. */
  static class TextEditor extends Editor {
    TextArea text() {
      return meinText;
    }
  }

  private final TextEditor editor = new TextEditor();
  private final Properties meldungen = ToolkitProperties.messages;

  @After
  public void schliessen() {
    editor.dispose();
  }

  @Test
  public void suchenMitUndOhneGrossKleinschreibung() {
    editor.text().setText("Abc abc ABC");
    SearchDialog dialog = new SearchDialog(editor, editor);
    dialog.searchString.setText("xyz");
    assertEquals(false, dialog.sucheText());
    assertEquals(meldungen.getProperty("SearchDlg.NotFound"), dialog.failMsg.getText());

    dialog.searchString.setText("abc");
    dialog.ignoreCase.setState(false);
    assertEquals(true, dialog.sucheText());
    // With case checked, "abc" in "Abc abc ABC" first matches at index 4.
    assertEquals(4, dialog.currentPos);
    assertEquals(meldungen.getProperty("SearchDlg.Found"), dialog.failMsg.getText());
    // No later case-exact match exists, so the next search reports the end of the text.
    assertEquals(false, dialog.sucheText());
    assertEquals(meldungen.getProperty("SearchDlg.EndOfText"), dialog.failMsg.getText());

    dialog.ignoreCase.setState(true);
    // After the end message, this search starts at the front again; the ignoring-case hits are at
    // 0, 4 and 8.
    dialog.sucheText();
    assertEquals(0, dialog.currentPos);
    dialog.sucheText();
    dialog.sucheText();
    assertEquals(8, dialog.currentPos);

    editor.text().setText("Straße, Haus");
    dialog.searchString.setText("haus");
    dialog.fromStart.setState(true);
    assertEquals(true, dialog.sucheText());
    // "Straße, Haus" has "Haus" at index 8, because ß counts as a single character.
    assertEquals(8, dialog.currentPos);
    assertEquals("Haus", editor.text().getSelectedText());
    dialog.dispose();
  }

  @Test
  public void ersetzenUndAllesErsetzen() {
    editor.text().setText("ein Hund, ein Haus");
    ReplaceDialog dialog = new ReplaceDialog(editor, editor);
    assertEquals("Ersetzen durch ", dialog.replaceLabel.getText());
    dialog.searchString.setText("ein");
    dialog.replaceString.setText("kein");
    dialog.sucheText();
    // Replacing the found "ein" at 0 gives "kein", and the next "ein" is then found at 11.
    dialog.actionPerformed(new ActionEvent(dialog.replaceBtn, ActionEvent.ACTION_PERFORMED, ""));
    assertEquals("kein Hund, ein Haus", editor.text().getText());
    assertEquals(11, dialog.currentPos);

    editor.text().setText("aaaa");
    dialog.searchString.setText("a");
    dialog.replaceString.setText("b");
    dialog.fromStart.setState(true);
    dialog.sucheText();
    // Replace all turns each of the four "a" into "b".
    dialog.actionPerformed(new ActionEvent(dialog.replaceAllBtn, ActionEvent.ACTION_PERFORMED, ""));
    assertEquals("bbbb", editor.text().getText());
    dialog.dispose();
  }
}
