package assembler;

import java.util.Vector;

/**
 * Der Quelltext hat Fehler; errors haelt die ParseErrors des Durchgangs.
 */
public class SyntaxException extends Exception {
	public Vector errors;

	public SyntaxException() {
		super("Fehler im Quelltext");
		errors = ParseError.getList();
	}
}
