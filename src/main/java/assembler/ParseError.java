package assembler;

import java.util.Vector;

/**
 * Ein Fehler im Quelltext. Jeder neue Fehler kommt in die Liste des laufenden Durchgangs.
 */
public class ParseError {
	private static Vector liste = new Vector();

	public int zeile;
	/** Zeichenposition des Fehlers ab Anfang des Quelltexts. */
	public int col;
	String text;

	public ParseError(int zeile, int col, String text) {
		this.zeile = zeile;
		this.col = col;
		this.text = text;
		liste.addElement(this);
	}

	public static Vector getList() {
		return liste;
	}

	/** Beginnt eine neue Liste; eine schon weitergegebene bleibt, wie sie ist. */
	public static void clearList() {
		liste = new Vector();
	}

	public String toString() {
		return "Zeile " + zeile + ": " + text;
	}
}
