/*
 * Tests two Toolkit parts: an ImageCanvas takes its preferred size from the image file, and
 * FakeLoader prints a line for each class it loads.
 */
package Toolkit;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BibliotheksteileTest {

  @Test(timeout = 20000)
  public void imageCanvasHatDieGroesseDesBilds() throws Exception {
    File bild = File.createTempFile("bild", ".png");
    bild.deleteOnExit();
    // A 3x2 PNG written to a temporary file gives a known size to compare.
    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", bild);
    assertEquals(new Dimension(3, 2), new ImageCanvas(bild.getPath()).getPreferredSize());
    // Ein fehlendes Bild hält den Konstruktor nicht auf.
    new ImageCanvas(new File(bild.getParent(), "nirgends.gif").getPath());
  }

  @Test
  public void fakeLoaderMeldetJedeKlasse() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream puffer = new ByteArrayOutputStream();
    Class klasse;
    try {
      // System.out is redirected to capture the loader's message and is restored in finally, so
      // later tests still print to the console.
      System.setOut(new PrintStream(puffer, true));
      klasse = new FakeLoader().loadClass("java.util.Vector", true);
    } finally {
      System.setOut(out);
    }
    assertEquals(Vector.class, klasse);
    assertEquals(true, puffer.toString().contains("load class java.util.Vector"));
  }
}
