package Toolkit;

import static org.junit.Assert.assertEquals;

import Toolkit.HtmlViewers.KdeViewer;
import Toolkit.HtmlViewers.NetscapeViewer;

import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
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
    EventQueue.invokeAndWait(() -> { });
    assertEquals(true, editor.textGeaendert);
    assertEquals(true, editor.schreibeDatei(datei.getPath()));
    assertEquals("LOADI ACC 1\nNOP\n", new String(Files.readAllBytes(datei.toPath()), StandardCharsets.UTF_8));
    assertEquals(false, editor.textGeaendert);
  }

  @Test
  public void ausschneidenKopierenEinfuegen() {
    text.setText("Hallo Welt");
    text.select(0, 6);
    menue("Edit.Cut");
    assertEquals("Welt", text.getText());
    assertEquals(0, text.getCaretPosition());
    text.setCaretPosition(4);
    menue("Edit.Paste");
    assertEquals("WeltHallo ", text.getText());

    text.select(0, 4);
    menue("Edit.Copy");
    text.select(2, 2);
    menue("Edit.Copy");
    text.select(4, 9);
    menue("Edit.Paste");
    assertEquals("WeltWelt ", text.getText());
  }

  @Test
  public void hilfeWaehltDenBetrachterUndDieAdresse() {
    ToolkitProperties einstellungen = ToolkitProperties.properties;
    String[] gezeigt = new String[1];
    try {
      einstellungen.setProperty("HTMLViewer", "kdehelp");
      einstellungen.setProperty("DocumentRoot", "file:/nirgends/doku/");
      HtmlViewer.viewer = null;
      menue("Help.Edit");
      assertEquals(KdeViewer.class, HtmlViewer.viewer.getClass());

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
      assertEquals(null, HtmlViewer.viewer);
    } finally {
      einstellungen.remove("HTMLViewer");
      einstellungen.remove("DocumentRoot");
      HtmlViewer.viewer = null;
    }
  }
}
