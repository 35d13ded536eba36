package assembler;

/**
 * Befehle und Register der Retii-Maschine.
 */
public class RetiiCommands {
	/** Registernamen, nach ihrem 2-Bit-Code geordnet. */
	public static final String[] REGISTER = { "PC", "IN1", "IN2", "ACC" };

	/** Der Code eines Registernamens, gleich in welcher Schreibweise, oder -1. */
	public static int register(String name) {
		for(int i = 0; i < REGISTER.length; i++) {
			if(REGISTER[i].equalsIgnoreCase(name)) {
				return i;
			}
		}
		return -1;
	}

	/** Traegt die Befehle in die Tabelle von Command ein. */
	public static void initCommands() {
		// Laden: 01 MM ** D
		Command.neu("LOAD",     0x40, 0xF0, "Du");
		Command.neu("LOADIN1",  0x50, 0xF0, "Ds");
		Command.neu("LOADIN2",  0x60, 0xF0, "Ds");
		Command.neu("LOADI",    0x70, 0xF0, "Du");
		// Speichern: 10 MM ** **, MOVE: 10 11 S D
		Command.neu("STORE",    0x80, 0xF0, "u");
		Command.neu("STOREIN1", 0x90, 0xF0, "s");
		Command.neu("STOREIN2", 0xA0, 0xF0, "s");
		Command.neu("MOVE",     0xB0, 0xF0, "SD");
		// Rechnen: 00 I FFF D
		Command.neu("SUBI",     0x28, 0xFC, "Ds");
		Command.neu("ADDI",     0x2C, 0xFC, "Ds");
		Command.neu("OPLUSI",   0x30, 0xFC, "Du");
		Command.neu("ORI",      0x34, 0xFC, "Du");
		Command.neu("ANDI",     0x38, 0xFC, "Du");
		Command.neu("SUB",      0x08, 0xFC, "Du");
		Command.neu("ADD",      0x0C, 0xFC, "Du");
		Command.neu("OPLUS",    0x10, 0xFC, "Du");
		Command.neu("OR",       0x14, 0xFC, "Du");
		Command.neu("AND",      0x18, 0xFC, "Du");
		// Springen: 11 CCC ***
		Command.neu("NOP",      0xC0, 0xF8, "");
		Command.neu("JUMP>",    0xC8, 0xF8, "j");
		Command.neu("JUMP=",    0xD0, 0xF8, "j");
		Command.neu("JUMP>=",   0xD8, 0xF8, "j");
		Command.neu("JUMP<",    0xE0, 0xF8, "j");
		Command.neu("JUMP!=",   0xE8, 0xF8, "j");
		Command.neu("JUMP<=",   0xF0, 0xF8, "j");
		Command.neu("JUMP",     0xF8, 0xF8, "j");
	}
}
