/*
 * Tests NeumiEditor wired to a 256-word RAM and a Befehlssatz. It covers assembling into RAM,
 * disassembling the whole RAM, the error list with its jump to the source position, and SplashWin
 * without its logo.
 */
package Toolkit;

import static org.junit.Assert.assertEquals;

import Baugruppen.CPU.Befehlssatz;
import Baugruppen.RAM;

import java.awt.Component;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class NeumiEditorTest {
  private final RAM ram = new RAM(256);
  private final Befehlssatz befehlssatz = new Befehlssatz();
  private final NeumiEditor editor = new NeumiEditor(ram, befehlssatz);

  @After
  public void schliessen() {
    editor.meineFehler.dispose();
    editor.dispose();
  }

  private void menue(String befehl) {
    editor.actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, befehl));
  }

  @Test
  public void splashOhneLogoNimmtText() throws Exception {
    URL klassen = SplashWin.class.getProtectionDomain().getCodeSource().getLocation();
    // This loader reads the same class location but hides NeumiLogo.gif. Its parent is the
    // platform loader, so SplashWin is loaded afresh through it and must be used by reflection.
    ClassLoader ohneLogo = new URLClassLoader(new URL[] {klassen}, ClassLoader.getPlatformClassLoader()) {
      public URL getResource(String name) {
        return name.endsWith("NeumiLogo.gif") ? null : super.getResource(name);
      }
    };
    Class<?> klasse = ohneLogo.loadClass("Toolkit.SplashWin");
    Object splash = klasse.getConstructor().newInstance();
    klasse.getMethod("setText", String.class).invoke(splash, "RAM anlegen ...");
    klasse.getMethod("dispose").invoke(splash);
  }

  @Test
  public void assemblierenInsRam() {
    editor.meinText.setText("LOADI ACC 5\nloop: STORE 10\nJUMP loop\n");
    menue("Asm.Assemble");
    // LOADI ACC 5 gives 0x73000005 and STORE 10 gives 0x8000000A. JUMP loop from address 2 to 1 is
    // -1, which gives 0xF8FFFFFF.
    assertEquals(0x73000005, ram.lies(0));
    assertEquals(0x8000000A, ram.lies(1));
    assertEquals(0xF8FFFFFF, ram.lies(2));
    // Words after the code stay 0.
    assertEquals(0, ram.lies(3));
  }

  @Test
  public void disassemblierenAusDemRam() throws Exception {
    ram.schreibe(0, 0xBD000000);
    ram.schreibe(1, 0x50FFFFFD);
    ram.schreibe(255, 0xC0000000);
    // A cleared changed flag keeps the disassembler from asking to save the text first.
    editor.textGeaendert = false;
    menue("Asm.Disassemble");
    String text = editor.meinText.getText();
    // Disassembling writes one line per RAM word; the zero words become comment lines, so
    // reassembling yields only the three written words.
    assertEquals(256, text.split("\n").length);
    Vector code = befehlssatz.assemble(text);
    assertEquals(3, code.size());
    assertEquals(0xBD000000, ((Integer) code.get(0)).intValue());
    assertEquals(0x50FFFFFD, ((Integer) code.get(1)).intValue());
    assertEquals(0xC0000000, ((Integer) code.get(2)).intValue());
  }

  @Test
  public void fehlerLassenDasRamUndFuellenDieFehlerliste() {
    ram.schreibe(0, 0x12345678);
    String text = "LOADI ACC 5\nLOADX ACC 3\nJUMP weg\n";
    editor.meinText.setText(text);
    menue("Asm.Assemble");
    // When assembly has errors, RAM keeps its old contents.
    assertEquals(0x12345678, ram.lies(0));
    assertEquals(0, ram.lies(1));

    List liste = null;
    for (Component c : editor.meineFehler.getComponents()) {
      if (c instanceof List) {
        liste = (List) c;
      }
    }
    assertEquals(true, editor.meineFehler.isVisible());
    assertEquals(2, liste.getItemCount());
    assertEquals(true, liste.getItem(0).startsWith("Zeile 2: "));
    assertEquals(true, liste.getItem(1).startsWith("Zeile 3: "));

    // Selecting the second entry puts the caret on that error's column, which is where "weg"
    // starts.
    editor.meineFehler.itemStateChanged(
        new ItemEvent(liste, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(1), ItemEvent.SELECTED));
    assertEquals(text.indexOf("weg"), editor.meinText.getCaretPosition());
  }
}
