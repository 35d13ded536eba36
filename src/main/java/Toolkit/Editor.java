package Toolkit;

import Toolkit.Dialogs.ErrorDialog;
import Toolkit.Dialogs.ReplaceDialog;
import Toolkit.Dialogs.Replaceable;
import Toolkit.Dialogs.SaveDialog;
import Toolkit.Dialogs.SearchDialog;

import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/** Kleiner Editor als Komponente.
 */

public class Editor extends Frame implements WindowListener, ActionListener, TextListener, KeyListener, ClipboardOwner
			, Replaceable {
  /** flaches Panel
   */
  protected Panel meinPanel;

  /** darauf der Text
   */
  protected TextArea meinText;

  /** Flag, ob schon etwas geändert wurde
   */
  protected boolean textGeaendert = false;

  /** Das Menü
   */
  protected MenuBar meinMenue;

  /** Wir muessen uns den aktuellen Namen merken.
   */
  protected String aktuelleDatei;

  /** aktuelles Directory fuer Filedialoge
   */
  protected String aktuellesVerzeichnis = "";

  /** Da wollen wir uns beim Titel einchecken.
   */
  protected String unserName;

  /** Zum Austausch mit anderen Programmen
   */
  protected Clipboard clipboard;

  /** Menuponkte
   */
  protected Menu fileMenu;

  protected MenuItem newItem;
  protected MenuItem openItem;
  protected MenuItem saveItem;
  protected MenuItem saveAsItem;
  protected MenuItem closeItem;
  protected Menu editMenu;
  protected MenuItem cutItem;
  protected MenuItem copyItem;
  protected MenuItem pasteItem;
  protected MenuItem searchItem;
  protected MenuItem replaceItem;
  protected Menu helpMenu;
  protected MenuItem helpEditItem;

  /** Default ist, dass das Systemclipboard nicht benutzt wird.
   */
  protected boolean noSysClip = true;

  /** Solange hier der Inhalt meines eigenen Clipboards.
   */
  protected String clipBuffer;

  /** Es gibt einen FileDialog, wo wir was lesen oder schreiben können
   */
  protected FileDialog dateiDialog;


  /** Konstruktor ohne Namen
   */
  public Editor() { this("Editor"); }

  /** Konstruktor
   */
  public Editor(String name) {
    // The frame title starts as the given name; unserName keeps it so later titles read name, ": "
    // and file path.
    super(name);

    ToolkitProperties Tk = ToolkitProperties.properties;
    Properties Tm = ToolkitProperties.messages;

    this.setFont(Tk.getFont("Font"));

    // Only the exact value "True" switches to the system clipboard; a missing key, "true" or any
    // other value keeps the private clipBuffer.
    if (Tk.getProperty("AllowSystemClip", "False").equals("True"))
      noSysClip = false;

    unserName = name;

    // fill in Menu
    meinMenue = new MenuBar();
    // Labels come from the message table and may be translated; the action commands set below are
    // fixed and must match the strings compared in actionPerformed.
    fileMenu = new Menu(Tm.getProperty("Menu.File"), true);
    fileMenu.setFont(Tk.getFont("Menu.Font"));
    newItem = new MenuItem(Tm.getProperty("Menu.File.New"));
    newItem.addActionListener(this);
    newItem.setActionCommand("File.New");
    fileMenu.add(newItem);
    openItem = new MenuItem(Tm.getProperty("Menu.File.Open"));
    openItem.addActionListener(this);
    openItem.setActionCommand("File.Open");
    fileMenu.add(openItem);
    saveItem = new MenuItem(Tm.getProperty("Menu.File.Save"));
    saveItem.addActionListener(this);
    saveItem.setActionCommand("File.Save");
    fileMenu.add(saveItem);
    saveAsItem = new MenuItem(Tm.getProperty("Menu.File.SaveAs"));
    saveAsItem.addActionListener(this);
    saveAsItem.setActionCommand("File.SaveAs");
    fileMenu.add(saveAsItem);
    closeItem = new MenuItem(Tm.getProperty("Menu.File.Close"));
    closeItem.addActionListener(this);
    closeItem.setActionCommand("File.Close");
    fileMenu.add(closeItem);
    meinMenue.add(fileMenu);
    editMenu = new Menu(Tm.getProperty("Menu.Edit"), true);
    editMenu.setFont(Tk.getFont("Menu.Font"));
    cutItem = new MenuItem(Tm.getProperty("Menu.Edit.Cut"));
    cutItem.addActionListener(this);
    cutItem.setActionCommand("Edit.Cut");
    editMenu.add(cutItem);
    copyItem = new MenuItem(Tm.getProperty("Menu.Edit.Copy"));
    copyItem.setActionCommand("Edit.Copy");
    copyItem.addActionListener(this);
    editMenu.add(copyItem);
    pasteItem = new MenuItem(Tm.getProperty("Menu.Edit.Paste"));
    pasteItem.setActionCommand("Edit.Paste");
    pasteItem.addActionListener(this);
    editMenu.add(pasteItem);
    searchItem = new MenuItem(Tm.getProperty("Menu.Edit.Search"));
    searchItem.setActionCommand("Edit.Search");
    searchItem.addActionListener(this);
    editMenu.add(searchItem);
    replaceItem = new MenuItem(Tm.getProperty("Menu.Edit.Replace"));
    replaceItem.setActionCommand("Edit.Replace");
    replaceItem.addActionListener(this);
    editMenu.add(replaceItem);
    meinMenue.add(editMenu);
    helpMenu = new Menu(Tm.getProperty("Menu.Help"), true);
    helpMenu.setFont(Tk.getFont("Menu.Font"));
    helpEditItem = new MenuItem(Tm.getProperty("Menu.Help.Edit"));
    helpEditItem.setActionCommand("Help.Edit");
    helpEditItem.addActionListener(this);
    helpMenu.add(helpEditItem);
    // The help menu is installed with setHelpMenu rather than add, so the platform may place it
    // apart from the other menus.
    meinMenue.setHelpMenu(helpMenu);

    this.setMenuBar(meinMenue);

    // fill in the Textview
    meinText = new TextArea();
    meinText.setFont(Tk.getFont("Editor.Font"));

    meinPanel = new Panel();
    meinPanel.add(meinText);
    // A 1x1 grid makes the single TextArea fill the whole panel when the frame is resized.
    LayoutManager l1 = new GridLayout(1,1,0,0);
    meinPanel.setLayout(l1);
    l1.addLayoutComponent("",meinPanel);
    this.add(meinPanel);
    this.pack();

    // Listener einsetzen
    this.addWindowListener( this );

    // The key listener sees control characters before the TextArea acts on them; the text listener
    // is what sets textGeaendert.
    meinText.addKeyListener(this);
    meinText.addTextListener(this);

    // der wichtigste schon vorab
    if (! noSysClip) {
      // clipboard stays null while noSysClip is true; every use below is in a branch taken only
      // when noSysClip is false.
      clipboard   = getToolkit().getSystemClipboard();
    }
  }

  //============================  Message Dialoge (protected)


  /* ---- Datei löschen --------------------------------------------- */
  /** Wenn wir schon einen Text hatten, der abgespeichert werden muesste, so fragen wir erstmal
      nach. Wenn der bestehende Text abgespeichert wurde oder wenn das egal ist
      können wir eine "leere" Datei nehmen.
      @return: true, wenn alle fertig ist
   */
  public boolean dateiNeu(){
     // SPEICHERN saves first, ABBRUCH cancels and leaves everything unchanged, and any other answer
     // discards the edits.
     if (textGeaendert==true) {
       SaveDialog saveDialog = new SaveDialog(this);
       switch (saveDialog.ask()) {
         // Speichern
         case SaveDialog.SPEICHERN:
           speichern();
           // Still modified when Save As was cancelled or writing failed: keep the text.
           if (textGeaendert) return(false);
           break;
         // Abbrechen
         case SaveDialog.ABBRUCH:
           return(false);
         default:
           break;
       }
     }
     // With no file bound, the next Save goes through speichernAls and asks for a name.
     aktuelleDatei  = null;
     meinText.setText("");
     textGeaendert  = false;
     // setText posts its text event for later; reset again once that event has been handled.
     EventQueue.invokeLater(() -> textGeaendert = false);
    return(true);
  }


  /* ---- Datei öffnen ----------------------------------------------- */
  /** Wir fragen die Datei zum Lesen ab.
      @return : Dateiname oder null
   */
  String erfrageDateiZumLesen(){
    dateiDialog = new FileDialog(this,"Datei lesen",FileDialog.LOAD);
    dateiDialog.setDirectory(aktuellesVerzeichnis);
    // FileDialog is modal, so show returns only after the user has chosen a file or cancelled.
    dateiDialog.show();

    // A null file means the dialog was cancelled; the remembered directory then stays as it was.
    if (dateiDialog.getFile()==null) {
      return(null);
    }

     aktuellesVerzeichnis = dateiDialog.getDirectory();
     // Directory and file name are joined with no separator added.
     return(dateiDialog.getDirectory()+dateiDialog.getFile());
  }


  /** Wir lesen eine Datei in den Text.
      @return == true, wenn alles ok war.
   */
  public boolean leseDatei(){
    String name;

    // Altes noch retten ?
    if (textGeaendert==true) {
      SaveDialog saveDialog = new SaveDialog(this);
      switch (saveDialog.ask()) {
        // Speichern
        case SaveDialog.SPEICHERN:
          speichern();
          if (textGeaendert) return(false);
          break;
        // Abbrechen
        case SaveDialog.ABBRUCH:
          return(false);
        default:
          break;
      }
    }

    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    BufferedInputStream dateiStream = null;

    // einen Filedialog aufmachen
    if ((name=erfrageDateiZumLesen())==null) {
      return(false);
    }

    // Wir holen uns einen zweiten Datenkanal von dem zu öffnenden File.
    try {
       setTitle(unserName+": "+aktuelleDatei);
       dateiStream = new BufferedInputStream(new FileInputStream(name));
       while(dateiStream.available()>0) {
         buffer.write(dateiStream.read());
       }
       dateiStream.close();
    } catch (Exception e) {
       // Datei zum Lesen konnte nicht gefunden werden oder ein Fehler ist aufgetreten
       (new ErrorDialog(this)).showError("Kann Datei nicht lesen !",e.toString());
       // After a failed read the old text stays in the area but is no longer bound to a file.
       try { dateiStream.close();} catch (Exception pp) { /* keine Massnahme */ }
       aktuelleDatei = null;
       return(false);
    }

    // Den Inhalt in den Text übernehmen.
    meinText.setText(buffer.toString());

    // eine neue Verbindung
    aktuelleDatei  = name;
    this.setTitle(unserName+": "+aktuelleDatei);
    textGeaendert = false;
    EventQueue.invokeLater(() -> textGeaendert = false);
    return(true);
  }


  /* ---- Datei speichern -------------------------------------------- */
  /** Wir fragen die Datei zum Schreiben ab.
      @return : Dateiname oder null
   */
  String erfrageDateiZumSchreiben(){
    dateiDialog = new FileDialog(this,"Datei schreiben",FileDialog.SAVE);
    if (aktuelleDatei!=null) {
      // Only the bare name is preselected; the directory comes from the last dialog, not from the
      // current file's path.
      dateiDialog.setFile(new File(aktuelleDatei).getName());
    }
    dateiDialog.setDirectory(aktuellesVerzeichnis);
    dateiDialog.show();

    if (dateiDialog.getFile()==null) {
      return(null);
    }

     aktuellesVerzeichnis = dateiDialog.getDirectory();
     return(dateiDialog.getDirectory()+dateiDialog.getFile());
  }


  void speichern(){
    // immer wenn es noch keinen Dateinamen gibt
    if (aktuelleDatei==null) {
      // A document without a name is always routed to Save As.
      speichernAls();
      return;
    }

    // jetzt wird geschrieben
    this.schreibeDatei(aktuelleDatei);
  }

  void speichernAls(){
    String handle;

    // einen Filedialog aufmachen
    if ((handle=erfrageDateiZumSchreiben())==null) {
      return;
    }
    // The new name is bound and shown before writing, so it stays bound even if the write then
    // fails.
    aktuelleDatei = handle;
    this.setTitle(unserName+": "+aktuelleDatei); // wir teilen das Handle uns vorab mit

    schreibeDatei(aktuelleDatei);
  }


  /* ---- Text in Datei speichern ------------------------------------- */
  /** Text in einem File speichern, der evtl. noch gar nicht offen war.
      @param fileName : Dateiname
      @return ==true, wenn Schreiben geklappt hat.
   */
  public boolean schreibeDatei(String fileName){
    BufferedOutputStream dateiStream = null;

    // A null name returns false without showing an error.
    if (fileName==null) {
      return(false);
    }
    // versuche, das File zu öffnen
    try {
       dateiStream = new BufferedOutputStream(new FileOutputStream(fileName));

       ByteArrayInputStream b = new ByteArrayInputStream(meinText.getText().getBytes());
       while(b.available()>0) {
         dateiStream.write(b.read());
       }

       dateiStream.close();
     } catch (Exception e) {
       // ein Fehler beim Schreiben ist aufgetreten
       (new ErrorDialog(this)).showError(" Fehler beim Speichern !",e.toString());
       // If opening the file threw, dateiStream is still null; the exception from close is
       // swallowed here.
       try { dateiStream.close();} catch (Exception pp) { /* keine Massnahme */ }
       return(false);
    }
    // alles ist fertig und angekommen
    textGeaendert = false;
    return(true);
   }


  /*------------------------------------------------------------------*/
  /*  Editieren
  /*------------------------------------------------------------------*/
  public void copyToClip() {
    String selectedText = meinText.getSelectedText();
    if (noSysClip) {
      // getSelectedText is empty when nothing is selected; copying then leaves the previous buffer
      // or clipboard content in place.
      if (!"".equals(selectedText)){
        clipBuffer = selectedText;
      }
    }else{
      if (!"".equals(selectedText)){
        StringSelection clipString = new StringSelection(selectedText);
        clipboard.setContents(clipString, this);
      }
    }
  }

  /** Cut to Buffer,
   */
  public void cutToClip() {
    // Both ends are read before copying; with an empty selection replaceRange removes nothing and
    // the caret just moves to the start.
    int pos1=meinText.getSelectionEnd();
    int pos2=meinText.getSelectionStart();

    copyToClip();
    meinText.replaceRange("",pos2,pos1);

    // Caret and selection collapse to where the cut text began.
    meinText.setCaretPosition(pos2);
    meinText.setSelectionStart(pos2);
    meinText.setSelectionEnd(pos2);
  }

  /* Paste: wir nehmen das Clipboard und fügen es dort ein, wo gerade die
   * Cursorposition oder die Selectionstart-Position ist.
   */
  public void pasteFromClip() {
    if (noSysClip) {
      // Nothing copied yet: nothing to paste.
      if (clipBuffer == null) return;
      if (meinText.getSelectedText() != ""){
        int pos1=meinText.getSelectionEnd();
        int pos2=meinText.getSelectionStart();
        meinText.replaceRange(clipBuffer,pos2,pos1);
      }else {
        meinText.insert(clipBuffer,meinText.getCaretPosition());
      }
    }else {
      // Only string content is pasted; any other clipboard content prints a message and leaves the
      // text unchanged.
      Transferable contents = clipboard.getContents(this);
      if (contents != null) {
        try {
          String text = (String)contents.getTransferData(DataFlavor.stringFlavor);
          if (meinText.getSelectedText() != ""){
            int pos1=meinText.getSelectionEnd();
            int pos2=meinText.getSelectionStart();
            meinText.replaceRange(text,pos2,pos1);
          }else {
            meinText.insert(text,meinText.getCaretPosition());
          }
        }catch (Exception e) {
          System.out.println ("Couldn't get contents in format: "
                                + DataFlavor.stringFlavor.getHumanPresentableName());
        }
      }
    }
  }

  public void doSearch() {
    (new SearchDialog(this, this)).search();
  }

  public void doReplace() {
    (new ReplaceDialog(this, this)).search();
  }

  public int searchString(int start, String s, boolean ignoreCase) {
    int pos;
    if (ignoreCase) {
      // With ignoreCase each position is compared char by char, so the index is that of the text
      // itself; a start past the end of the text yields -1.
      String text = meinText.getText();
      pos = -1;
      for (int i = start; pos < 0 && i + s.length() <= text.length(); i++)
        if (text.regionMatches(true, i, s, 0, s.length())) pos = i;
    }else {
      pos = meinText.getText().indexOf(s, start);
    }

    if (pos < 0)
      return(-1);

    // The match is selected so that replaceString can check it is still the current selection.
    // Example: "abc" found at 10 selects 10 to 13.
    meinText.select(pos,pos+s.length());
    return(pos);
  }

  public boolean replaceString(int pos1, int pos2, String s) {
    // Replaces only if the selection is still exactly pos1 to pos2; if the user changed it,
    // nothing is replaced and false is returned.
    int start = meinText.getSelectionStart();
    if (pos1 != start)
      return(false);
    int ende = meinText.getSelectionEnd();
    if (pos2 != ende)
      return(false);

    meinText.replaceRange(s, pos1, pos2);
    return(true);
  }

  /*====================================================================*/
  /*  Proceduren für die WindowEventListener
  /*====================================================================*/

  public void windowOpened(WindowEvent e) { }

  public void windowClosing(WindowEvent e) {
    if (e.getWindow() == this) { // nota bene

    // wegen der Ankopplung ...
    if (textGeaendert==true) {
      SaveDialog saveDialog = new SaveDialog(this);
      int answer = saveDialog.ask();
      // The dialog is disposed before acting on the answer, so it is not left open while saving.
      saveDialog.dispose();
      switch (answer) {
        // Speichern
        case SaveDialog.SPEICHERN:
          speichern();
          if (textGeaendert) return;
          break;
        // Abbrechen
        case SaveDialog.ABBRUCH:
          return;
        default:
          break;
      }
    }

    // The frame is only hidden, not disposed; it keeps its text and can be shown again with
    // setVisible.
    this.setVisible(false);   // Fenster verzwergen

    }
  }

  public void windowClosed(WindowEvent e) { }
  public void windowIconified(WindowEvent e) { }
  public void windowDeiconified(WindowEvent e) { }
  /**
   * Keyboard focus goes to the text area each time the frame becomes active.
   */
  public void windowActivated(WindowEvent e) { meinText.requestFocus(); }
  public void windowDeactivated(WindowEvent e) { }

 /*=====================================================================*/
  /*  Action ( Listener Events fuer Menus )
  /*====================================================================*/
  /** Dispatchemethode, die die Buttons auswertet
   */
  public void actionPerformed(ActionEvent e) {
    // Commands must match those set in the constructor; an unknown command is ignored.
    if (e.getActionCommand().equals("File.New")) {
      dateiNeu();
    }else if (e.getActionCommand().equals("File.Open")) {
      leseDatei();
    }else if (e.getActionCommand().equals("File.Save")) {
      speichern();
    }else if (e.getActionCommand().equals("File.SaveAs")) {
      speichernAls();
    }else if (e.getActionCommand().equals("File.Close")) {
      // Close hides the frame without the save question that windowClosing asks.
      setVisible(false);
    }else if (e.getActionCommand().equals("Edit.Cut")) {
      cutToClip();
    }else if (e.getActionCommand().equals("Edit.Copy")) {
      copyToClip();
    }else if (e.getActionCommand().equals("Edit.Paste")) {
      pasteFromClip();
    }else if (e.getActionCommand().equals("Edit.Search")) {
      doSearch();
    }else if (e.getActionCommand().equals("Edit.Replace")) {
      doReplace();
    }else if (e.getActionCommand().equals("Help.Edit")) {
      HtmlViewer.showPage("Editor.html");
    }
  }

  /*====================================================================*/
  /*  TextListener Event Procedures
  /*====================================================================*/
  public void textValueChanged(TextEvent e) {
    // Every text change event marks the document modified; only a successful save, a load or a new
    // document resets it.
    textGeaendert = true;
  }


  /*====================================================================*/
  /*  KeyListener Event Procedures
  /*====================================================================*/

public void keyPressed(KeyEvent e) {
  // Steuerzeichen: Ctrl-C/V/X selbst behandeln, die übrigen schlucken
  if (e.getKeyChar() < 0x20 && e.getKeyChar() > 0) {
    // For Ctrl plus a letter, keyChar is the letter's code minus 0x40, so Ctrl-V gives 0x56 - 0x40
    // = 0x16. Presses without a character report CHAR_UNDEFINED, which fails the range test and
    // passes unchanged.
    switch (e.getKeyChar()) {
    case '\t':
    case '\n':
      // Tab und Return bleiben dem Textfeld
      break;
    case 0x16:  // bzw. 'V'
      pasteFromClip();
      // Consumed so the TextArea does not also act on the key.
      e.consume();
      break;
    case 0x03:  // bzw. 'C'
      copyToClip();
      e.consume();
      break;
    case 0x18:  // bzw. 'X'
      cutToClip();
      e.consume();
      break;
    // 0x08 is both Backspace and Ctrl-H; only the real Backspace key passes, and Ctrl-H falls
    // through and is swallowed.
    case 0x08:
      if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
        break;
      }
      // else fall through
    default:
      e.consume();
    }
  }
}
  public void keyTyped(KeyEvent e) { }
  public void keyReleased(KeyEvent e) { }



  /*====================================================================*/
  /*  Functions
  /*====================================================================*/
  /** Wird gemeldet, wenn das Clipboard anderweitig belegt wird.
   */
  public void lostOwnership(Clipboard clipboard, Transferable contents) {
    // Only logs; the private clipBuffer is not touched.
    System.out.println("Clipboard contents replaced");
  }

  public void setCaretPosition(int pos){
    meinText.setCaretPosition(pos);
  }


  void gibBefehlsInfo() {


  }


void gibBeispiel() {
}


  /** Ausprobieren ... :
   */
  public static void main(String[] argv){
    ToolkitProperties.properties.load();
    Editor editor = new Editor();
    editor.setVisible(true);
  }
}
