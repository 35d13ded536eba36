/*
 * Modal save prompt with two message lines and three buttons. ask centers it over the parent,
 * blocks while it is shown and returns the answer actionPerformed stored in antwort: SPEICHERN for
 * save, WEITER for discard, ABBRUCH for cancel.
 */
package Toolkit.Dialogs;

import Toolkit.ToolkitProperties;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

public class SaveDialog extends Dialog implements ActionListener {

  Label msgLabel;
  Label errLabel;
  Panel       btnPanel;
  Button      speichernBtn;
  Button      verwerfenBtn;
  Button      abbruchBtn;

  /**
   * Starts at 0 and keeps the last answer; only a button press changes it.
   */
  int antwort;

  public static final int SPEICHERN = 1;
  public static final int WEITER    = 2;
  public static final int ABBRUCH   = 3;

  public SaveDialog(Frame parent) {
    super(parent, "speichern ?", true);
    ToolkitProperties tkProps = ToolkitProperties.properties;
    Properties msgProps = ToolkitProperties.messages;

    setLayout(new BorderLayout(10, 10));
    msgLabel = new Label(msgProps.getProperty("SaveDlg.Label1"), Label.CENTER);
    msgLabel.setFont(tkProps.getFont("Message.Font"));
    add(msgLabel, BorderLayout.NORTH);

    errLabel = new Label(msgProps.getProperty("SaveDlg.Label2"), Label.CENTER);
    errLabel.setFont(tkProps.getFont("Message.Font"));
    add(errLabel, BorderLayout.CENTER);

    btnPanel = new Panel();
    // One row with as many equal columns as buttons.
    btnPanel.setLayout(new GridLayout(1, 0));
    add(btnPanel, BorderLayout.SOUTH);

    speichernBtn = new Button(msgProps.getProperty("Button.Save"));
    speichernBtn.setFont(tkProps.getFont("Button.Font"));
    btnPanel.add(speichernBtn);
    speichernBtn.addActionListener(this);

    verwerfenBtn = new Button(msgProps.getProperty("Button.Ignore"));
    verwerfenBtn.setFont(tkProps.getFont("Button.Font"));
    btnPanel.add(verwerfenBtn);
    verwerfenBtn.addActionListener(this);

    abbruchBtn = new Button(msgProps.getProperty("Button.Cancel"));
    abbruchBtn.setFont(tkProps.getFont("Button.Font"));
    btnPanel.add(abbruchBtn);
    abbruchBtn.addActionListener(this);

    pack();
    setVisible(false);
  }

  public int ask() {

    // The parent must be on screen, or getLocationOnScreen throws.
    Point pos = getParent().getLocationOnScreen();

    // Centers over the parent: parent at x 100 and 600 wide, dialog 200 wide, gives x = 100 + 300
    // - 100 = 300.
    pos.x += (getParent().getSize().width / 2) - (getSize().width / 2);
    pos.y += (getParent().getSize().height / 2) - (getSize().height / 2);

    setLocation(pos);
    // Because the dialog is modal this returns only after a button hides it, so antwort holds that
    // press.
    setVisible(true);
    return antwort;
  }

  public void actionPerformed(ActionEvent ev) {
    if(ev.getSource() == speichernBtn) {
      antwort = SPEICHERN;
    } else if(ev.getSource() == verwerfenBtn) {
      antwort = WEITER;
    }
    // Each press matches one button, so one answer is set.
    if(ev.getSource() == abbruchBtn) {
      antwort = ABBRUCH;
    }
    setVisible(false);
  }
}
