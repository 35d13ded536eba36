/*
 * Checks that disassembling and then reassembling a word gives the same word, and how bits outside
 * the mask and words with no instruction are treated.
 */
package Baugruppen.CPU;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

public class BefehlssatzTest {
  private final Befehlssatz befehlssatz = new Befehlssatz();

  @Test
  public void disassemblierteWorteErgebenWiederDasWort() throws Exception {
    // One word per instruction group with extreme operands; 0x43FFFFFF reads unsigned as 16777215,
    // while 0x50FFFFFD reads signed as -3.
    int[] worte = {0x73000005, 0x43FFFFFF, 0x50FFFFFD, 0x2FFFFFFF, 0x37FFFFFF, 0x0E000007,
        0xBD000000, 0x8000000A, 0xA0FFFFFF, 0xC0000000, 0xC8FFFFFF, 0xF8FFFFFE};
    for (int wort : worte) {
      Vector code = befehlssatz.assemble(befehlssatz.disassemble(wort));
      assertEquals(1, code.size());
      assertEquals(Integer.toHexString(wort), wort, ((Integer) code.get(0)).intValue());
    }
    assertEquals("LOAD ACC 16777215", befehlssatz.disassemble(0x43FFFFFF));
    assertEquals("LOADIN1 PC -3", befehlssatz.disassemble(0x50FFFFFD));
    assertEquals("MOVE ACC IN1", befehlssatz.disassemble(0xBD000000));
  }

  @Test
  public void sternBitsUndWorteOhneBefehl() throws Exception {
    // 0x7F masked with 0xF0 gives 0x70, which is LOADI. The low bits give register ACC, and the S
    // bits are ignored because LOADI has only D.
    assertEquals("LOADI ACC 5", befehlssatz.disassemble(0x7F000005));
    assertEquals("NOP", befehlssatz.disassemble(0xC7001234));
    for (int wort : new int[] {0, 0x07000001, 0x24000001}) {
      String zeile = befehlssatz.disassemble(wort);
      assertEquals(zeile, true, zeile.startsWith(";"));
      // The comment line assembles to nothing, so only NOP's word is left.
      assertEquals(0, befehlssatz.assemble(zeile + "\nNOP").size() - 1);
    }
  }
}
