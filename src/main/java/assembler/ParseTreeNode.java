package assembler;

/**
 * Ein Knoten des Syntax-Baums, mit der Zeile, aus der er stammt.
 */
public abstract class ParseTreeNode {
	protected int zeile;

	/** Loest die Marken des Knotens auf; false (mit einem ParseError), wenn das nicht geht. */
	public abstract boolean resolveSymbols();
}
