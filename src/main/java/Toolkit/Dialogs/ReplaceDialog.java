/*
 * Extends the search dialog with a replace field and buttons that replace the current match or
 * every later match. Both buttons are enabled only while the last search found something, and
 * after each replacement the search goes on behind the inserted text.
 */
package Toolkit.Dialogs;

import Toolkit.ToolkitProperties;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.LayoutManager2;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.Properties;

public class ReplaceDialog extends SearchDialog {
  Label               replaceLabel;
  TextField           replaceString;
  Button              replaceBtn;
  Button              replaceAllBtn;
  
  public ReplaceDialog(Frame parent, Replaceable editor) {
    super(parent, editor);
    ToolkitProperties tkProps = ToolkitProperties.properties;
    Properties        msgProps = ToolkitProperties.messages;
    GridBagConstraints c = new GridBagConstraints();

    headerLabel.setText(msgProps.getProperty("ReplaceDlg.Heading"));

    replaceLabel = new Label(msgProps.getProperty("ReplaceDlg.ReplaceLabel"));
    c.gridx = 0;
    c.gridy = 1;
    // Goes into grid row 1, which the search panel leaves empty; the field is inserted at
    // component index 2, right after the search label and field.
    searchPanel.add(replaceLabel, c);
    replaceString = new TextField(30);
    c.gridx = 1;
    searchPanel.add(replaceString, c, 2);

    c.gridy = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    replaceBtn = new Button(msgProps.getProperty("Button.Replace"));
    replaceBtn.setFont(tkProps.getFont("Button.Font"));
    c.gridx = 1;
    // Columns 1 and 2 lie between the search button and cancel at column 3.
    btnPanel.add(replaceBtn, c, 1);
    replaceBtn.addActionListener(this);
    replaceBtn.setEnabled(false);

    replaceAllBtn = new Button(msgProps.getProperty("Button.ReplaceAll"));
    replaceAllBtn.setFont(tkProps.getFont("Button.Font"));
    c.gridx = 2;
    btnPanel.add(replaceAllBtn, c, 2);
    replaceAllBtn.addActionListener(this);
    replaceAllBtn.setEnabled(false);
    ((LayoutManager2)searchPanel.getLayout()).invalidateLayout(searchPanel);
    pack();
  }
  public boolean sucheText() {
    boolean rc = super.sucheText();
    if(rc) {
      replaceBtn.setEnabled(true);
      replaceAllBtn.setEnabled(true);
    } else {
      replaceBtn.setEnabled(false);
      replaceAllBtn.setEnabled(false);
    }
    return rc;
  }
  public boolean ersetzeText() {
    if(currentPos < 0)
      return false;
    // The span's length comes from the search field's current text: a match at 10 for "abc"
    // replaces 10 up to 13.
    return ((Replaceable)meinEditor).replaceString(currentPos, currentPos + searchString.getText().length(), replaceString.getText());
  }
  /**
   * Steps to the last inserted character: replacing at 10 with "xy" sets 11, and sucheText then
   * searches from 12, right after the inserted text. Stops when no further match is found.
   */
  public void ersetzeAlles() {
    // Replaces the current match first, then searches again; with an empty replacement at 10,
    // currentPos becomes 9 and the search resumes at 10, where the following text now starts.
    do {
      if(ersetzeText()) {
        currentPos += replaceString.getText().length() - 1;
      }
    } while(sucheText());
  }
  public void actionPerformed(ActionEvent ev) {
    if(ev.getSource() == replaceBtn) {
      if(ersetzeText()) {
        // Searches on after the inserted text, as ersetzeAlles does.
        currentPos += replaceString.getText().length() - 1;
        sucheText();
      }
    } else if(ev.getSource() == replaceAllBtn) {
      ersetzeAlles();
    } else {
      // Search and cancel go to SearchDialog, whose call of sucheText reaches the override here,
      // so a search also updates the replace buttons.
      super.actionPerformed(ev);
    }
  }
}
