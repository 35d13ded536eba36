package Baugruppen;

/**
 * Der Arbeitsspeicher der Maschine: Worte zu 32 Bit, anfangs alle 0.
 */
public class RAM {
  private int[] speicher;

  public RAM(int groesse) {
    speicher = new int[groesse];
  }

  public int groesse() {
    return speicher.length;
  }

  public int lies(int adresse) {
    return speicher[adresse];
  }

  public void schreibe(int adresse, Integer wert) {
    speicher[adresse] = wert.intValue();
  }
}
