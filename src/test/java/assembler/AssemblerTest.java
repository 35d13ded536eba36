/*
 * Tests the assembler as a whole: encoding of each instruction group, labels before and after
 * their line, one error per bad line with its line and character position, the console entry
 * point, and that labels do not carry over between assembler instances.
 */
package assembler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.Test;

public class AssemblerTest {

  private static Vector assemble(String text) throws Exception {
    return new Assembler().assemble(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
  }

  private static Vector worte(int... w) {
    Vector v = new Vector();
    for (int x : w) {
      v.addElement(Integer.valueOf(x));
    }
    return v;
  }

  /**
   * main reads System.in and writes System.out, so both are swapped and restored in finally.
   */
  private static String main(String eingabe) throws Exception {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream puffer = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream(eingabe.getBytes(StandardCharsets.UTF_8)));
      System.setOut(new PrintStream(puffer, true, "UTF-8"));
      Assembler.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    return puffer.toString("UTF-8");
  }

  @Test
  public void mainGibtDieWorteAus() throws Exception {
    // Each word is printed as the opcode byte, a space and the 24-bit value. JUMP> loop at address
    // 2 to loop at 1 is -1, so all 24 bits are 1.
    String aus = main("start: LOADI ACC 3\nloop: SUBI ACC 1\nJUMP> loop\nSTORE 100\n");
    assertEquals(true, aus.contains("Code ist 4 Worte Lang\n"
        + "01110011 000000000000000000000011\n"
        + "00101011 000000000000000000000001\n"
        + "11001000 111111111111111111111111\n"
        + "10000000 000000000000000001100100\n"));
  }

  @Test
  public void mainGibtDieFehlerAus() throws Exception {
    String aus = main("NOP\nLOADX ACC 1\n");
    assertEquals(true, aus.contains("**** ätsch - Fehler ******\nZeile 2: "));
  }

  @Test
  public void jedeBefehlsgruppeWirdKodiert() throws Exception {
    // Covers lower case, a comment, a blank line, leading spaces and a final \r\n. ADDI ACC -1
    // gives 0x2C|3 = 0x2F followed by 0xFFFFFF. MOVE ACC in1 gives 0xB0 | 3<<2 | 1 = 0xBD.
    Vector code = assemble("loadi acc 5 ; Kommentar\n\n  ADDI ACC -1\nMOVE ACC in1\nSTORE 10\n"
        + "JUMP -2\nNOP\nADD IN2 7\nLOADIN1 PC -3\nSTOREIN2 -1\nORI ACC 16777215\r\n");
    assertEquals(worte(0x73000005, 0x2FFFFFFF, 0xBD000000, 0x8000000A, 0xF8FFFFFE, 0xC0000000,
        0x0E000007, 0x50FFFFFD, 0xA0FFFFFF, 0x37FFFFFF), code);
  }

  @Test
  public void markenVorUndNachIhrerZeile() throws Exception {
    Vector code = assemble("      JUMP ende\n"
        + "loop: LOAD ACC daten\n"
        + "      JUMP= loop\n"
        + "ende: NOP\n"
        + "daten:\n"
        + "      STORE loop\n");
    // JUMP ende goes from 0 to 3, so +3. daten: stands alone and names address 4, which LOAD uses
    // as an absolute value. JUMP= loop goes from 2 to 1, so -1. STORE loop stores address 1.
    assertEquals(worte(0xF8000003, 0x43000004, 0xD0FFFFFF, 0xC0000000, 0x80000001), code);
  }

  @Test
  public void jederFehlerMitZeileUndPosition() throws Exception {
    String text = "LOADI ACC 1\n"
        + "FOO ACC 1\n"
        + "LOADI ACC\n"
        + "STORE ACC\n"
        + "MOVE ACC 5\n"
        + "LOADI ACC 16777216\n"
        + "SUBI ACC -8388609\n"
        + "LOADI ACC 12x\n"
        + "x: NOP\n"
        + "x: NOP\n"
        + "JUMP nirgends\n";
    // Each error's col must equal the text position of its paired snippet. A wrong operand count
    // points at the mnemonic, a wrong operand at that operand, and the duplicate label at the
    // second "x:".
    try {
      assemble(text);
      fail("keine SyntaxException");
    } catch (SyntaxException ex) {
      String[] erwartet = {
        "Zeile 2: ", "FOO",
        "Zeile 3: ", "LOADI ACC\n",
        "Zeile 4: ", "ACC\nMOVE",
        "Zeile 5: ", "5\n",
        "Zeile 6: ", "16777216",
        "Zeile 7: ", "-8388609",
        "Zeile 8: ", "12x",
        "Zeile 10: ", "x: NOP\nJUMP",
        "Zeile 11: ", "nirgends"};
      assertEquals(erwartet.length / 2, ex.errors.size());
      for (int k = 0; k < ex.errors.size(); k++) {
        ParseError pe = (ParseError) ex.errors.elementAt(k);
        assertEquals(true, pe.toString().startsWith(erwartet[2 * k]));
        assertEquals(pe.toString(), text.indexOf(erwartet[2 * k + 1]), pe.col);
      }
    }
  }

  @Test
  public void einNeuerAssemblerKenntDieAltenMarkenNicht() throws Exception {
    // A new Assembler no longer knows the label a from the earlier run, so the jump to it fails.
    assertEquals(1, assemble("a: NOP\n").size());
    try {
      assemble("JUMP a\n");
      fail("keine SyntaxException");
    } catch (SyntaxException ex) {
      assertEquals("Zeile 1: Marke 'a' ist nicht definiert", ex.errors.get(0).toString());
    }
  }
}
