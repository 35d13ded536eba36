package assembler;

import java.util.Hashtable;

/**
 * Die Symboltabelle: jede Marke mit ihrer Adresse.
 */
public class Identifier {
	private static Hashtable symtab = new Hashtable();

	public static void clearSymtab() {
		symtab.clear();
	}

	/** Traegt eine Marke ein; false, wenn es sie schon gibt. */
	static boolean definiere(String name, int adresse) {
		if(symtab.containsKey(name)) {
			return false;
		}
		symtab.put(name, Integer.valueOf(adresse));
		return true;
	}

	/** Die Adresse einer Marke, oder null. */
	static Integer adresse(String name) {
		return (Integer) symtab.get(name);
	}
}
