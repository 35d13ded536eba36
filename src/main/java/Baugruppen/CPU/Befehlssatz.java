package Baugruppen.CPU;

import assembler.Assembler;
import assembler.Command;
import assembler.RetiiCommands;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Der Befehlssatz der Maschine: uebersetzt Quelltext in Worte und Worte zurueck in Quelltext.
 */
public class Befehlssatz {

  public Befehlssatz() {
    Command.initCommands();
    RetiiCommands.initCommands();
  }

  /** Die Worte des Quelltexts als Vektor von Integer; wirft eine SyntaxException bei Fehlern. */
  public Vector assemble(String text) throws Exception {
    // Ein neuer Assembler je Lauf, damit die Marken eines frueheren Texts nicht mitzaehlen.
    return new Assembler().assemble(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
  }

  /** Die Quelltextzeile eines Worts; ein Wort, das kein Befehl ist, wird eine Kommentarzeile. */
  public String disassemble(int wort) {
    Command befehl = Command.suche(wort);
    if (befehl == null) {
      return String.format("; 0x%08X", wort);
    }
    return befehl.disassembliere(wort);
  }
}
