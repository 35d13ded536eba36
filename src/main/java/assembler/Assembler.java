/*
 * Turns assembler source from a stream into a Vector of Integer code words in three passes over
 * one parsed node list: parse, resolve symbols on every node, then let each command node append
 * its words. Except when parsing returns no node list, failures only set a flag, so later passes
 * still run and a single SyntaxException is thrown at the end. The constructor first resets the
 * shared symbol and command tables. main assembles standard input and prints each word in binary.
 */
package assembler;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Hauptklasse für die Assembler-Komponente.
 * @see Assembler#assemble( java.io.InputStream)
 * @see Assembler#main( java.lang.String[])
 */
public class Assembler {
	
	private Parser meinParser;
	
	/**
	 * Konstruktor.
	 */
	public Assembler() {
		Identifier.clearSymtab();
		Command.initCommands();
		RetiiCommands.initCommands();
			
		meinParser = new Parser();
	}

	// Liest den InputStream, assembliert und gibt den erzeugten Code als Vektor von Integer zurueck
	public Vector assemble( InputStream input) throws Exception {
		boolean fehler = false;
		
		meinParser.setzeSource(input);
		ParseError.clearList();
	
		// 1. Syntax-Baum aufbauen
		System.out.println("**** Phase 1 : Syntax-Baum aufbauen ...");
		Vector v = meinParser.parseMal();
		// A null result means parsing failed outright, so the later phases are skipped.
		if(v == null) {
			throw new SyntaxException();
		}
	
		if(ParseError.getList().size()>0) {
			fehler = true;
		}
		
		// 2. Symbole aufloesen
		System.out.println("**** Phase 2 : Symbole auflösen ...");
		for(Enumeration e = v.elements(); e.hasMoreElements(); ) {
			ParseTreeNode node = (ParseTreeNode)e.nextElement();
			if(!node.resolveSymbols()) {
				fehler = true;
			}
		}
	
		// 3. Code erzeugen
		System.out.println("**** Phase 3 : Code erzeugen ...");
		Vector code = new Vector();
		for(Enumeration e = v.elements(); e.hasMoreElements(); ) {
			Object node = e.nextElement();
			// Only command nodes emit code; other nodes take part in symbol resolution alone.
			if(node instanceof ParseCommandNode) {
				if(!((ParseCommandNode) node).generateCode(code)) {
					fehler = true;
				}
			}
		}
	
		if(fehler) {
			throw new SyntaxException();
		}
	
		return code;
	}

	
	
	// Zum Testen aufrufen
	public static void main(String[] args) throws Exception {
		Assembler as = new Assembler();	
		Vector code = null;
		
		try {
			code = as.assemble(System.in);
		}
		catch( SyntaxException ex) {
			System.out.println("**** ätsch - Fehler ******");
			for( Enumeration e = ex.errors.elements(); e.hasMoreElements();) {
				System.out.println( e.nextElement());
			}
			return;
		} 
	
		// 4. Code ausgeben
		if( code.size() == 0) {
			System.out.println("Kein code erzeugt ?!");
		}
		else {
			System.out.println("Code ist "+code.size()+" Worte Lang");
			for(Enumeration e = code.elements(); e.hasMoreElements();) {
				Integer codeWort = (Integer) e.nextElement();
				
				String cw = Integer.toBinaryString(codeWort.intValue());
				// Pads to 32 digits and splits after the first 8, e.g. 5 gives "101", which prints
				// as 00000000 followed by 24 digits ending in 101.
				while(cw.length() < 32) {
					cw ="0"+cw;
				}
				cw = cw.substring(0,8) + " " + cw.substring(8);
				System.out.println(cw);
			}
		}
	}
	
}
