/*
 * Tests the plain Editor: saving, a failed save that must keep unsaved text, the clipboard menu
 * commands and the choice of help viewer. Menu commands are sent as ActionEvents whose command
 * string names the menu item. A background thread answers the modal dialogs.
 */
package Toolkit;

import static org.junit.Assert.assertEquals;

import Toolkit.HtmlViewers.KdeViewer;
import Toolkit.HtmlViewers.NetscapeViewer;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class EditorTest {
  private final Editor editor = new Editor();
  private final TextArea text = editor.meinText;

  @After
  public void schliessen() {
    editor.dispose();
  }

  private void menue(String befehl) {
    editor.actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, befehl));
  }

  @Test
  public void speichernSchreibtDieDatei() throws Exception {
    File datei = File.createTempFile("editor", ".txt");
    datei.deleteOnExit();
    text.setText("LOADI ACC 1\nNOP\n");
    // An empty invokeAndWait lets the AWT queue deliver the pending text event, so textGeaendert
    // is set before it is checked.
    EventQueue.invokeAndWait(() -> { });
    assertEquals(true, editor.textGeaendert);
    assertEquals(true, editor.schreibeDatei(datei.getPath()));
    assertEquals("LOADI ACC 1\nNOP\n", new String(Files.readAllBytes(datei.toPath()), StandardCharsets.UTF_8));
    // A successful save clears the changed flag.
    assertEquals(false, editor.textGeaendert);
  }

  /** Der erste Knopf eines Dialogs: „Speichern“ im SaveDialog, „Ok“ im ErrorDialog. */
  private static Button ersterKnopf(Container behaelter) {
    // Depth-first search through nested containers for the first Button.
    for (Component c : behaelter.getComponents()) {
      Button knopf = c instanceof Button ? (Button) c
          : c instanceof Container ? ersterKnopf((Container) c) : null;
      if (knopf != null) {
        return knopf;
      }
    }
    return null;
  }

  /** Antwortet im Hintergrund auf jeden Dialog mit dem ersten Knopf und wählt im Dateidialog datei. */
  private static Thread antworte(File datei) {
    // Every 300 ms, a showing FileDialog gets datei's directory and name and is hidden. Any other
    // showing dialog has the listeners of its first button called. The thread is a daemon, and
    // interrupting it ends the loop through the InterruptedException from sleep.
    Thread t = new Thread(() -> {
      try {
        while (true) {
          Thread.sleep(300);
          for (Window w : Window.getWindows()) {
            if (w instanceof FileDialog && w.isShowing()) {
              ((FileDialog) w).setDirectory(datei.getParent() + File.separator);
              ((FileDialog) w).setFile(datei.getName());
              w.setVisible(false);
            } else if (w instanceof Dialog && w.isShowing()) {
              Button knopf = ersterKnopf(w);
              for (ActionListener l : knopf.getActionListeners()) {
                l.actionPerformed(new ActionEvent(knopf, ActionEvent.ACTION_PERFORMED, ""));
              }
            }
          }
        }
      } catch (InterruptedException e) {
      }
    });
    t.setDaemon(true);
    t.start();
    return t;
  }

  @Test(timeout = 60000)
  public void misslungenesSpeichernBehaeltDenText() throws Exception {
    File datei = File.createTempFile("editor", ".txt");
    datei.deleteOnExit();
    Files.write(datei.toPath(), "andere Datei".getBytes(StandardCharsets.UTF_8));
    editor.setVisible(true);
    Thread antworten = antworte(datei);
    try {
      text.setText("ungesichert");
      EventQueue.invokeAndWait(() -> { });
      // The current file lies in a directory that does not exist, so saving there fails.
      editor.aktuelleDatei = new File(datei.getParent(), "nirgends/neu.txt").getPath();
      // With the save failing, neither starting a new text nor reading datei, whose contents
      // differ, may replace the unsaved text.
      assertEquals(false, editor.dateiNeu());
      assertEquals("ungesichert", text.getText());
      assertEquals(false, editor.leseDatei());
      assertEquals("ungesichert", text.getText());
      // Closing with unsaved text and a failed save leaves the window open.
      editor.windowClosing(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));
      assertEquals(true, editor.isVisible());
    } finally {
      antworten.interrupt();
    }
  }

  @Test
  public void ausschneidenKopierenEinfuegen() {
    text.setText("Hallo Welt");
    text.select(0, 6);
    menue("Edit.Cut");
    assertEquals("Welt", text.getText());
    // Cutting "Hallo " from 0 to 6 leaves "Welt" with the caret at 0.
    assertEquals(0, text.getCaretPosition());
    text.setCaretPosition(4);
    menue("Edit.Paste");
    assertEquals("WeltHallo ", text.getText());

    text.select(0, 4);
    menue("Edit.Copy");
    // Copying an empty selection leaves "Welt" on the clipboard, which the paste over "Hallo"
    // proves by giving "WeltWelt ".
    text.select(2, 2);
    menue("Edit.Copy");
    text.select(4, 9);
    menue("Edit.Paste");
    assertEquals("WeltWelt ", text.getText());
  }

  @Test
  public void hilfeWaehltDenBetrachterUndDieAdresse() {
    // These settings are global, so the finally block removes them again.
    ToolkitProperties einstellungen = ToolkitProperties.properties;
    String[] gezeigt = new String[1];
    try {
      einstellungen.setProperty("HTMLViewer", "kdehelp");
      einstellungen.setProperty("DocumentRoot", "file:/nirgends/doku/");
      // A null viewer makes the help command build a new one from the HTMLViewer setting.
      HtmlViewer.viewer = null;
      menue("Help.Edit");
      assertEquals(KdeViewer.class, HtmlViewer.viewer.getClass());

      // A lambda viewer records the URL; it is DocumentRoot followed by "Editor.html".
      HtmlViewer.viewer = seite -> gezeigt[0] = seite;
      menue("Help.Edit");
      assertEquals("file:/nirgends/doku/Editor.html", gezeigt[0]);

      einstellungen.setProperty("HTMLViewer", "netscape");
      HtmlViewer.viewer = null;
      menue("Help.Edit");
      assertEquals(NetscapeViewer.class, HtmlViewer.viewer.getClass());

      einstellungen.setProperty("HTMLViewer", "swing");
      HtmlViewer.viewer = null;
      menue("Help.Edit");
      // The value "swing" leaves no viewer set.
      assertEquals(null, HtmlViewer.viewer);
    } finally {
      einstellungen.remove("HTMLViewer");
      einstellungen.remove("DocumentRoot");
      HtmlViewer.viewer = null;
    }
  }
}
