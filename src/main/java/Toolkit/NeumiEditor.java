package Toolkit;

import Baugruppen.CPU.Befehlssatz;
import Baugruppen.RAM;

import Toolkit.Dialogs.ErrorList;

import assembler.ParseError;
import assembler.SyntaxException;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Editor's constructor registers this same object on all its menu items, so File, Edit and Help
 * commands also arrive in the overriding actionPerformed.
 */
public class NeumiEditor extends Editor implements ActionListener {
  protected RAM unserRAM;
  protected Befehlssatz unserBefehlssatz;
  ErrorList meineFehler;
  Menu asmMenu;
  MenuItem asmItem;
  MenuItem dasmItem;

  public NeumiEditor(RAM r, Befehlssatz b) {
    this("",r,b);      // Konstruktor ohne Namen
  }

  public NeumiEditor(String name, RAM r, Befehlssatz b) {
    super(name);

    ToolkitProperties Tk = ToolkitProperties.properties;
    Properties Tm = ToolkitProperties.messages;

    // The error list is cleared when new text is created or loaded and filled when assembly fails.
    meineFehler = new ErrorList(this);

    unserRAM = r;
    unserBefehlssatz = b;

    asmMenu = new Menu(Tm.getProperty("Menu.Asm"), true);
    asmMenu.setFont(Tk.getFont("Menu.Font"));
    asmItem = new MenuItem(Tm.getProperty("Menu.Asm.Assemble"));
    asmItem.setActionCommand("Asm.Assemble");
    asmItem.addActionListener(this);
    asmMenu.add(asmItem);
    dasmItem = new MenuItem(Tm.getProperty("Menu.Asm.Disassemble"));
    dasmItem.addActionListener(this);
    dasmItem.setActionCommand("Asm.Disassemble");
    asmMenu.add(dasmItem);
    meinMenue.add(asmMenu);
  }


  /*===================================================================*/
  /* Eine andere Art von Datei-Handling
  /*===================================================================*/

  public boolean dateiNeu() {
    boolean ok = super.dateiNeu();
    // The error list is cleared only when the new document was not cancelled.
    if (ok == true)
      meineFehler.setzeListe(null);

    return ok;
  }



  /* ---- RAM in Text verwandeln ---------------------------------------- */
  /** Disassembliert den RAM-Inhalt in den Text.
   */
  public boolean leseRAM(){
    // Altes löschen
    if (dateiNeu()==false) {
      return(false);
    }

    // One line per RAM word in address order, so line n+1 of the text holds address n; dateiNeu
    // has already unbound any file.
    int rs = unserRAM.groesse();
    StringBuffer Asm = new StringBuffer();
    for (int i=0; i<rs; i++){
      Asm.append(unserBefehlssatz.disassemble(unserRAM.lies(i)));
      Asm.append("\n");
    }

    meinText.setText(Asm.toString());

    return(true);
  }


  public boolean leseDatei() {
    boolean ok = super.leseDatei();
    if (ok == true)
      meineFehler.setzeListe(null);

    return ok;
  }



  /* ---- Text in RAM verwandeln ---------------------------------------- */
  void schreibeRAM() {

    try {
      // Assemblieren
      Vector binary = unserBefehlssatz.assemble(meinText.getText());

      // Schreiben ins RAM
      int i = 0;
      // Writes at most as many values as the RAM holds: 300 assembled values into a RAM of size
      // 256 fill addresses 0 to 255 and drop the rest.
      int rs = binary.size();  // get # integers
      if (unserRAM.groesse() < rs) {  // get min size
        rs = unserRAM.groesse();
      }

      Enumeration vectorEnum = binary.elements();
      while(vectorEnum.hasMoreElements()) {
         Integer integerElement = (Integer) vectorEnum.nextElement();
         unserRAM.schreibe(i, integerElement);
         // Stops after rs writes; an empty result writes nothing because the loop never starts.
         if(++i >= rs){
           break;
         }
      }

    // The error list is cleared only after the RAM has been written.
    meineFehler.setzeListe(null);

   } catch(Exception e) {
     // now we try to see if the error was a syntax error.
     // if so, we show the error list.
     if (e instanceof SyntaxException) {
       SyntaxException assemblerE = (SyntaxException)e;
       meineFehler.setzeListe(assemblerE.errors);
       meineFehler.setVisible(true);
     }else { // that must have been a parse error
       // Any other exception is checked against the collected parse errors; if there are none it
       // is only printed.
       Vector l = ParseError.getList();
       if (l.size() != 0) {
         meineFehler.setzeListe(l);
         meineFehler.setVisible(true);
       }else {
         // the assembler can throw errors that we are interested in
         // when debugging the assembler.
         // sout this error message.
         System.out.println(e);
         e.printStackTrace();
       }
     }
   }
  }


  /*=====================================================================*/
  /*  Action ( Listener Events fuer Menus )
  /*====================================================================*/
  /** Dispatchemethode, die die Menuebutton-Befehle auswertet
   */
  public void actionPerformed(ActionEvent e) {

    // Assembler commands are handled here; all others go to Editor's dispatch.
    if (e.getActionCommand().equals("Asm.Disassemble")) {
      leseRAM();
    } else if (e.getActionCommand().equals("Asm.Assemble")) {
      schreibeRAM();
    }else {
      super.actionPerformed(e);
    }
  }


  /** Start: Einstellungen laden, RAM, Befehlssatz und Editor anlegen, solange der Splash steht.
   */
  public static void main(String[] argv){
    ToolkitProperties.properties.load();
    SplashWin splash = new SplashWin();
    splash.setText("RAM anlegen ...");
    RAM ram = new RAM(256);
    splash.setText("Befehlssatz laden ...");
    Befehlssatz befehlssatz = new Befehlssatz();
    splash.setText("Editor starten ...");
    NeumiEditor editor = new NeumiEditor(ram, befehlssatz);
    splash.dispose();
    editor.setVisible(true);
  }
}
