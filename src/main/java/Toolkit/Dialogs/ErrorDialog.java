/*
 * Modal error box with two centered text lines and an OK button, laid out once in the constructor
 * and kept hidden for reuse. showError swaps in the two lines and shows it; pressing OK, the only
 * registered action, hides it again.
 */
package Toolkit.Dialogs;

import Toolkit.ToolkitProperties;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

public class ErrorDialog extends Dialog implements ActionListener {
  Label               msgLabel;
  Label               errLabel;
  Button              okBtn;
  
  public ErrorDialog(Frame parent) {
    super(parent, "Fehler", true);
    ToolkitProperties tkProps = ToolkitProperties.properties;
    Properties        msgProps = ToolkitProperties.messages;

    setLayout(new BorderLayout(10, 10));
    msgLabel = new Label("Arghh !", Label.CENTER);
    msgLabel.setFont(tkProps.getFont("Message.Font"));
    add(msgLabel, BorderLayout.NORTH);
    errLabel = new Label("--- Ein Fehler ---", Label.CENTER);
    errLabel.setFont(tkProps.getFont("Message.Font"));
    add(errLabel, BorderLayout.CENTER);

    okBtn = new Button(msgProps.getProperty("Button.OK"));
    okBtn.setFont(tkProps.getFont("Button.Font"));
    add(okBtn, BorderLayout.SOUTH);
    okBtn.addActionListener(this);
    pack();
    setVisible(false);
  }

  public void showError(String msg, String err) {
    msgLabel.setText(msg);
    errLabel.setText(err);
    // Repacks so the window grows or shrinks to fit the new texts.
    pack();
    // As the dialog is modal, this call returns only after OK hides it.
    setVisible(true);
  }

  public void actionPerformed(ActionEvent ev) {
    setVisible(false);
  }
}
