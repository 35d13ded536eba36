/*
 * Reads the whole source and parses it one line at a time. Each line loses its ';' comment and is
 * split into whitespace-separated words, each with its absolute character position. A leading
 * "name:" goes into Identifier's symbol table at the address of the next node. The rest is looked
 * up in the Command table, which must already be filled, and encoded into a ParseCommandNode. A
 * bad line only creates a ParseError, which lands in the shared error list, and it takes no
 * address, so later addresses stay dense.
 */
package assembler;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Liest den Quelltext zeilenweise und baut daraus die Befehlsknoten. Marken kommen dabei in die
 * Symboltabelle. Eine fehlerhafte Zeile gibt einen ParseError und keinen Knoten.
 */
public class Parser {
	private static final Pattern WORT = Pattern.compile("\\S+");
	/**
	 * The range -8388608 to 16777215 accepts both signed and unsigned 24-bit values, so 16777216
	 * and -8388609 are rejected.
	 */
	private static final long KLEINSTE_ZAHL = -(1L << 23);
	private static final long GROESSTE_ZAHL = (1L << 24) - 1;

	private InputStream source;

	public void setzeSource(InputStream source) {
		this.source = source;
	}

	/** Der Vektor der ParseTreeNodes, oder null, wenn der Quelltext nicht lesbar ist. */
	public Vector parseMal() {
		String text;
		try {
			// Any read failure yields null rather than an error list.
			text = new String(source.readAllBytes(), StandardCharsets.UTF_8);
		} catch(Exception ex) {
			return null;
		}
		Vector knoten = new Vector();
		int anfang = 0;
		// Using <= also parses a last line that has no newline; text ending in '\n' parses one
		// extra empty line. For "NOP\n" the lines are [0,3) and then the empty [4,4).
		for(int zeile = 1; anfang <= text.length(); zeile++) {
			int ende = text.indexOf('\n', anfang);
			if(ende < 0) {
				ende = text.length();
			}
			// Passing anfang makes every column an offset from the start of the whole text; a
			// trailing '\r' is whitespace and yields no word.
			parseZeile(text.substring(anfang, ende), anfang, zeile, knoten);
			anfang = ende + 1;
		}
		return knoten;
	}

	/** offset ist die Position des Zeilenanfangs im Quelltext. */
	private void parseZeile(String text, int offset, int zeile, Vector knoten) {
		int kommentar = text.indexOf(';');
		if(kommentar >= 0) {
			text = text.substring(0, kommentar);
		}
		Vector worte = new Vector();
		Vector spalten = new Vector();
		for(Matcher m = WORT.matcher(text); m.find(); ) {
			worte.addElement(m.group());
			spalten.addElement(Integer.valueOf(offset + m.start()));
		}

		// A label gets knoten.size(), the index of the next node, so a label on its own line names
		// the following instruction. A duplicate is reported, but the instruction after it is
		// still parsed.
		if(worte.size() > 0 && ((String) worte.firstElement()).endsWith(":")) {
			String marke = (String) worte.firstElement();
			marke = marke.substring(0, marke.length() - 1);
			if(!Identifier.definiere(marke, knoten.size())) {
				new ParseError(zeile, spalte(spalten, 0), "Marke '" + marke + "' ist doppelt definiert");
			}
			worte.removeElementAt(0);
			spalten.removeElementAt(0);
		}
		if(worte.size() == 0) {
			return;
		}

		String mnemonic = (String) worte.firstElement();
		Command befehl = Command.suche(mnemonic);
		if(befehl == null) {
			new ParseError(zeile, spalte(spalten, 0), "unbekannter Befehl '" + mnemonic + "'");
			return;
		}
		// The operand string of the Command fixes the exact operand count.
		if(worte.size() - 1 != befehl.operanden.length()) {
			new ParseError(zeile, spalte(spalten, 0), befehl.name + " braucht "
					+ befehl.operanden.length() + " Operanden, nicht " + (worte.size() - 1));
			return;
		}

		ParseCommandNode node = new ParseCommandNode(befehl, knoten.size(), zeile);
		for(int k = 1; k < worte.size(); k++) {
			String operand = (String) worte.elementAt(k);
			char art = befehl.operanden.charAt(k - 1);
			// Every operand is checked against the register names, so a register name can never be
			// read as a number or a label.
			int register = RetiiCommands.register(operand);
			if(art == 'S' || art == 'D') {
				if(register < 0) {
					new ParseError(zeile, spalte(spalten, k), "Register erwartet statt '" + operand + "'");
					return;
				}
				node.wort |= register << Command.registerPosition(art);
			} else if(register >= 0) {
				new ParseError(zeile, spalte(spalten, k), "Register '" + operand + "' ist hier nicht erlaubt");
				return;
			} else if(Character.isDigit(operand.charAt(0)) || operand.charAt(0) == '-') {
				long zahl;
				try {
					zahl = Long.parseLong(operand);
				} catch(NumberFormatException ex) {
					zahl = Long.MAX_VALUE;
				}
				if(zahl < KLEINSTE_ZAHL || zahl > GROESSTE_ZAHL) {
					new ParseError(zeile, spalte(spalten, k), "ungültige oder zu große Zahl '" + operand + "'");
					return;
				}
				// Negative values keep their sign here; generateCode masks to 24 bits, so -1
				// becomes 0xFFFFFF.
				node.wert = (int) zahl;
			} else {
				// Anything else is a label, resolved later by resolveSymbols; its column is kept
				// for that error.
				node.marke = operand;
				node.markeCol = spalte(spalten, k);
			}
		}
		knoten.addElement(node);
	}

	private static int spalte(Vector spalten, int k) {
		return ((Integer) spalten.elementAt(k)).intValue();
	}
}
