/*
 * Default German interface texts under dotted keys such as "Menu.File.Open", matching the names
 * Editor and NeumiEditor request when building menus.
 */
package Toolkit;

import java.util.Properties;

/** Properties
 */

 class MessageDefaultProperties extends Properties {

  /**  Default-Konstruktor. Von hier werden alle verlangten Properties initialisiert.
   */
  public MessageDefaultProperties() {

    // File menu entries, one per item created in Editor's constructor; the key is fixed, the value
    // is the label shown.
    put("Menu.File", "Datei");
    put("Menu.File.New", "Neu");
    put("Menu.File.Open", "Öffnen ...");
    put("Menu.File.Save", "Speichern");
    put("Menu.File.SaveAs", "Speichern als ...");
    put("Menu.File.Close", "Schließen");

    put("Menu.Edit", "Bearbeiten");
    put("Menu.Edit.Cut", "Ausschneiden");
    put("Menu.Edit.Copy", "Kopieren");
    put("Menu.Edit.Paste", "Einfügen");
    put("Menu.Edit.Search", "Suchen");
    put("Menu.Edit.Replace", "Ersetzen");

    put("Menu.Help", "Hilfe");
    put("Menu.Help.Edit", "... zum Editor");

    // Assembler menu, which only NeumiEditor adds to the menu bar.
    put("Menu.Asm", "Assembler");
    put("Menu.Asm.Assemble", "assemblieren (ins RAM)");
    put("Menu.Asm.Disassemble", "disassemblieren (aus RAM)");

    // Button captions, all under the Button prefix.
    put("Button.OK", "Ok");
    put("Button.Cancel", "Abbrechen");
    put("Button.Search", "Suchen");
    put("Button.Replace", "Ersetzen");
    put("Button.ReplaceAll", "alles Ersetzen");
    put("Button.Save", "Speichern");
    put("Button.Ignore", "Verwerfen");

    // Search dialog texts; the replace dialog has its own heading and labels below.
    put("SearchDlg.Heading", "Text suchen");
    put("SearchDlg.SearchLabel", "Suche nach ");
    put("SearchDlg.IgnoreCase", "Groß/Kleinschreibung ignorieren");
    put("SearchDlg.fromStart", "Ab Textanfang suchen");
    put("SearchDlg.NotFound", "Nichts gefunden");
    put("SearchDlg.EndOfText", "Textende erreicht");
    put("SearchDlg.Found", "Textstelle gefunden");

    put("ReplaceDlg.Heading", "Suchen und ersetzen");
    put("ReplaceDlg.SearchLabel", "Suche nach ");
    put("ReplaceDlg.ReplaceLabel", "Ersetzen durch ");

    // The two lines of the prompt shown when edited text is unsaved, as asked before New, Open or
    // closing the window.
    put("SaveDlg.Label1", "Die Datei wurde nicht gespeichert");
    put("SaveDlg.Label2", "Was wollen sie tun");

    // Heading of the error list NeumiEditor shows after failed assembly.
    put("ErrorList.Heading", "Fehlerliste");

  }
}
