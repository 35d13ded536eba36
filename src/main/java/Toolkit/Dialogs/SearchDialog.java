/*
 * Non-modal find dialog that searches a Searchable editor and reports the result in a message
 * line. currentPos holds the start of the last match or -1; each search press calls sucheText,
 * which resumes one character after that position and asks the editor for the next match. The
 * fromStart box restarts at the beginning and is checked again after a failure, so the search
 * wraps. ReplaceDialog reuses the panels and currentPos.
 */
package Toolkit.Dialogs;

import Toolkit.ToolkitProperties;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Properties;

public class SearchDialog extends Dialog implements ActionListener, WindowListener {

  /**
   * -1 means no current match; the next search is then counted as new.
   */
  int                 currentPos = -1;
  Label               headerLabel;
  Label               searchLabel;
  TextField           searchString;
  Checkbox            ignoreCase;
  Checkbox            fromStart;
  Label               failMsg;
  Panel               searchPanel;
  Panel               checkPanel;
  Panel               btnPanel;
  Button              nextBtn;
  Button              cancelBtn;
  Searchable          meinEditor;
  String              notFound;
  String              atEOT;
  String              found;
  
  public SearchDialog(Frame parent, Searchable editor) {
    super(parent, "Suchen", false);
    ToolkitProperties tkProps = ToolkitProperties.properties;
    Properties        msgProps = ToolkitProperties.messages;
    meinEditor = editor;
    setLayout(new BorderLayout(10, 10));
    setFont(tkProps.getFont("Dialog.Font"));

    headerLabel = new Label(msgProps.getProperty("SearchDlg.Heading"), Label.CENTER);
    headerLabel.setFont(tkProps.getFont("Dialog.Heading.Font"));
    add(headerLabel, BorderLayout.NORTH);
    searchPanel = new Panel();
    // Rows 0, 2 and 3 are filled here; row 1 stays free for the replace field of ReplaceDialog.
    searchPanel.setLayout(new GridBagLayout());
    add(searchPanel, BorderLayout.CENTER);
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(3, 3, 3, 3);
    searchLabel = new Label(msgProps.getProperty("SearchDlg.SearchLabel"), Label.LEFT);
    searchPanel.add(searchLabel, c);

    searchString = new TextField(30);
    c.gridx = 1;
    searchPanel.add(searchString, c);

    checkPanel = new Panel();
    checkPanel.setLayout(new GridLayout(0, 1));
    // Both boxes start checked: case is ignored and the first search starts at 0.
    ignoreCase = new Checkbox(msgProps.getProperty("SearchDlg.IgnoreCase"), true);
    checkPanel.add(ignoreCase);
    
    fromStart = new Checkbox(msgProps.getProperty("SearchDlg.fromStart"), true);
    checkPanel.add(fromStart);
    c.gridy = 2;
    c.gridx = 0;
    c.gridwidth = 2;
    searchPanel.add(checkPanel, c);

    failMsg = new Label("", Label.CENTER);
    failMsg.setFont(tkProps.getFont("Message.Font"));
    c.gridy = 3;
    c.gridx = 0;
    c.gridwidth = 2;
    c.fill = GridBagConstraints.HORIZONTAL;
    searchPanel.add(failMsg, c);


    btnPanel = new Panel();
    btnPanel.setLayout(new GridBagLayout());
    add(btnPanel, BorderLayout.SOUTH);
    GridBagConstraints c1 = new GridBagConstraints();
    c1.fill = GridBagConstraints.HORIZONTAL;
    c1.weightx = 1.0;
    nextBtn = new Button(msgProps.getProperty("Button.Search"));
    nextBtn.setFont(tkProps.getFont("Button.Font"));
    btnPanel.add(nextBtn, c1);
    nextBtn.addActionListener(this);

    cancelBtn = new Button(msgProps.getProperty("Button.Cancel"));
    cancelBtn.setFont(tkProps.getFont("Button.Font"));
    // Cancel sits at column 3, leaving columns 1 and 2 for the replace buttons.
    c1.gridx = 3;
    btnPanel.add(cancelBtn, c1);
    cancelBtn.addActionListener(this);

    notFound = msgProps.getProperty("SearchDlg.NotFound");
    atEOT = msgProps.getProperty("SearchDlg.EndOfText");
    found = msgProps.getProperty("SearchDlg.Found");

    pack();

    setVisible(false);
    addWindowListener(this);
  }
  /**
   * Only places and shows the dialog over the parent; being non-modal, it returns at once and
   * searches run from button presses.
   */
  public void search() {
    Point pos = getParent().getLocationOnScreen();
    pos.x += (getParent().getSize().width / 2) - (getSize().width / 2);
    pos.y += (getParent().getSize().height / 2) - (getSize().height / 2);
    setLocation(pos);
    setVisible(true);
  }

  public boolean sucheText() {
    boolean neueSuche = false;
    if(currentPos < 0) {
      neueSuche = true;
    }
    // A checked fromStart restarts at 0 once, as a new search. It is then cleared so later presses
    // continue from the last match.
    if(fromStart.getState()) {
      fromStart.setState(false);
      neueSuche = true;
      currentPos = -1;
    }
    // Skips past the previous match, so pressing again never finds the same place; from -1 this
    // gives 0.
    currentPos++;

    // The editor returns the match start or -1: a hit at 42 makes the next search start at 43.
    currentPos = meinEditor.searchString(currentPos, searchString.getText(), ignoreCase.getState());

    if(currentPos < 0) {
      // With no earlier match the text lacks the string at all; otherwise the end of the text was
      // reached.
      if(neueSuche) {
        failMsg.setText(notFound);
      } else {
        failMsg.setText(atEOT);
      }
      // Rechecking fromStart makes the next press start over at 0.
      fromStart.setState(true);
      return false;
    }
    failMsg.setText(found);
    return true;
  }

  public void actionPerformed(ActionEvent ev) {
    if(ev.getSource() == cancelBtn) {
      setVisible(false);
      return;
    }
    if(ev.getSource() == nextBtn) {
      // Its boolean result is ignored here; failMsg already shows it.
      sucheText();
    }
  }

  public void windowOpened(WindowEvent ev) {
  }

  public void windowClosing(WindowEvent ev) {
    setVisible(false);
  }

  public void windowClosed(WindowEvent ev) {
  }

  public void windowIconified(WindowEvent ev) {
  }

  public void windowDeiconified(WindowEvent ev) {
  }

  /**
   * Typing goes straight into the search field whenever the dialog becomes active.
   */
  public void windowActivated(WindowEvent ev) {
    searchString.requestFocus();
  }

  public void windowDeactivated(WindowEvent ev) {
  }

}
