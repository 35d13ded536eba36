package assembler;

import java.util.Vector;

/**
 * Ein Befehl mit seinen Operanden und seiner Adresse.
 */
public class ParseCommandNode extends ParseTreeNode {
	Command befehl;
	int adresse;
	/** Opcode und Register; der Parameter i steht in wert. */
	int wort;
	int wert;
	/** Die Marke, fuer die i steht, oder null; markeCol ist ihre Position im Quelltext. */
	String marke;
	int markeCol;
	boolean aufgeloest;

	public ParseCommandNode(Command befehl, int adresse, int zeile) {
		this.befehl = befehl;
		this.adresse = adresse;
		this.zeile = zeile;
		wort = befehl.opcode << 24;
	}

	public boolean resolveSymbols() {
		if(marke == null) {
			aufgeloest = true;
			return true;
		}
		Integer ziel = Identifier.adresse(marke);
		if(ziel == null) {
			new ParseError(zeile, markeCol, "Marke '" + marke + "' ist nicht definiert");
			return false;
		}
		// Ein Sprung geht um den Abstand zur Marke, alle anderen Befehle meinen ihre Adresse.
		wert = befehl.istSprung() ? ziel.intValue() - adresse : ziel.intValue();
		aufgeloest = true;
		return true;
	}

	/** Haengt das Befehlswort an code an; false, wenn der Knoten nicht aufgeloest ist. */
	public boolean generateCode(Vector code) {
		if(!aufgeloest) {
			return false;
		}
		code.addElement(Integer.valueOf(wort | (wert & 0xFFFFFF)));
		return true;
	}
}
