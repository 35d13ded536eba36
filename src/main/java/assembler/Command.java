package assembler;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Ein Befehl der Maschine: Mnemonic, Opcode-Byte und Operanden. Alle Befehle stehen in einer
 * statischen Tabelle, die Assembler und Disassembler gemeinsam lesen.
 * Operandenarten: 'S' und 'D' sind Register (Bits 27..26 und 25..24), 'u' eine Zahl ohne
 * Vorzeichen, 's' eine mit Vorzeichen, 'j' eine Sprungweite (eine Marke steht fuer den Abstand).
 */
public class Command {
	private static Vector tabelle = new Vector();

	String name;
	int opcode;
	/** Die Bits des Opcode-Bytes, die den Befehl ausmachen; die uebrigen sind Register oder egal. */
	int maske;
	String operanden;

	public Command(String name, int opcode, int maske, String operanden) {
		this.name = name;
		this.opcode = opcode;
		this.maske = maske;
		this.operanden = operanden;
	}

	/** Leert die Tabelle. */
	public static void initCommands() {
		tabelle = new Vector();
	}

	public static void neu(String name, int opcode, int maske, String operanden) {
		tabelle.addElement(new Command(name, opcode, maske, operanden));
	}

	/** Sucht den Befehl zu einem Mnemonic, gleich in welcher Schreibweise; null, wenn keiner passt. */
	public static Command suche(String name) {
		for(Enumeration e = tabelle.elements(); e.hasMoreElements(); ) {
			Command c = (Command) e.nextElement();
			if(c.name.equalsIgnoreCase(name)) {
				return c;
			}
		}
		return null;
	}

	/** Sucht den Befehl zum Opcode-Byte eines Worts; null, wenn das Wort kein Befehl ist. */
	public static Command suche(int wort) {
		for(Enumeration e = tabelle.elements(); e.hasMoreElements(); ) {
			Command c = (Command) e.nextElement();
			if(((wort >>> 24) & c.maske) == c.opcode) {
				return c;
			}
		}
		return null;
	}

	/** Bitposition eines Registeroperanden. */
	static int registerPosition(char art) {
		return art == 'S' ? 26 : 24;
	}

	boolean istSprung() {
		return operanden.indexOf('j') >= 0;
	}

	/** Die Quelltextzeile eines Worts, das zu diesem Befehl gehoert. */
	public String disassembliere(int wort) {
		StringBuffer zeile = new StringBuffer(name);
		for(int k = 0; k < operanden.length(); k++) {
			char art = operanden.charAt(k);
			zeile.append(' ');
			if(art == 'S' || art == 'D') {
				zeile.append(RetiiCommands.REGISTER[(wort >>> registerPosition(art)) & 3]);
			} else if(art == 'u') {
				zeile.append(wort & 0xFFFFFF);
			} else {
				zeile.append((wort << 8) >> 8);
			}
		}
		return zeile.toString();
	}
}
