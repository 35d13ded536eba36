/*
 * Window that lists parse errors and, when one is chosen, puts the editor's caret at it and brings
 * the editor to the front. setzeListe fills the AWT list in the Vector's order and keeps the
 * Vector, so row i and element i match; itemStateChanged turns a selection into that row index.
 * Closing the window only hides it.
 */
package Toolkit.Dialogs;

import Toolkit.Editor;
import Toolkit.ToolkitProperties;

import assembler.ParseError;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class ErrorList extends Frame 
          implements ItemListener, WindowListener {
  List    meineListe;
  Label   meinLabel;
  Vector  liste;
  Editor  editor;
  
  public ErrorList(Editor editor) {
    super("");
    ToolkitProperties tkProps = ToolkitProperties.properties;
    Properties        msgProps = ToolkitProperties.messages;

    this.editor = editor;
    setFont(tkProps.getFont("Dialog.Font")); 
    addWindowListener(this);
    setLayout(new BorderLayout());
    
    meinLabel = new Label(msgProps.getProperty("ErrorList.Heading"), Label.CENTER);
    meinLabel.setFont(tkProps.getFont("Dialog.Heading.Font"));
    add(meinLabel, BorderLayout.NORTH);

    // Five visible rows, single selection.
    meineListe = new List(5, false);
    meineListe.setFont(tkProps.getFont("Editor.Font"));
    add(meineListe, BorderLayout.CENTER);
    meineListe.addItemListener(this);
    setBounds(0, 0, 350, 250);
  }
  /**
   * Clears the rows first; a null Vector leaves them empty and hides the window. Every element
   * must be a ParseError or the cast fails.
   */
  public void setzeListe(Vector liste) {
    meineListe.removeAll();
    this.liste = liste;
    if(liste == null) {
      setVisible(false);
      return;
    }
    for(Enumeration e = liste.elements(); e.hasMoreElements(); ) {
      ParseError pe = (ParseError)e.nextElement();
      meineListe.addItem(pe.toString());
    }
  }
  private void neueSelektion(int item) {
    if(liste == null) {
      return;
    }
    try {
      ParseError pe = (ParseError)liste.elementAt(item);
      // The caret goes to the error's col value; any failure here, such as a bad index, is only
      // printed.
      editor.setCaretPosition(pe.col);
      editor.toFront();
      editor.requestFocus();
      editor.setEnabled(true);
    } catch(Exception ex) {
      System.out.println(ex);
    }
  }
  public void itemStateChanged(ItemEvent e) {
    if(e.getSource() != meineListe) {
      return;
    }
    if(e.getStateChange() == ItemEvent.SELECTED) {
      // An AWT List reports the selected row index as an Integer item, which neueSelektion uses to
      // look up the ParseError.
      if(e.getItem() instanceof Integer) {
        Integer item = (Integer)e.getItem();
        neueSelektion(item.intValue());
        return;
      } else {
        System.out.println("komische Liste ... liefert keinen Index");
      }
    }
  }
  public void windowOpened(WindowEvent e) {
  }
  public void windowClosing(WindowEvent e) {
    setVisible(false);
  }
  public void windowClosed(WindowEvent e) {
    setVisible(false);
  }
  public void windowIconified(WindowEvent e) {
  }
  public void windowDeiconified(WindowEvent e) {
  }
  public void windowActivated(WindowEvent e) {
  }
  public void windowDeactivated(WindowEvent e) {
  }
}
