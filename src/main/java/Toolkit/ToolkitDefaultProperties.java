/*
 * Fallback settings behind ToolkitProperties: a base font, per-use font names and styles, a viewer
 * command and a document root.
 */
package Toolkit;

import java.util.Properties;

class ToolkitDefaultProperties extends Properties {
  public ToolkitDefaultProperties() {
    // Base values that getFont uses when a key such as Button.Font.Size is missing.
    put("Font",                "Helvetica");
    put("Font.Size",           "14");
    put("Font.Style",          "PLAIN");

    put("Editor.Font",          "Courier");
    put("Editor.Font.Style",    "PLAIN");
    
    put("Menu.Font",            "Helvetica");
    put("Menu.Font.Style",      "ITALIC");

    put("Button.Font",          "Helvetica");
    put("Button.Font.Style",    "BOLD");

    put("Dialog.Font",                  "Helvetica");
    put("Dialog.Heading.Font.Size",     "14");
    put("Dialog.Heading.Font.Style",    "BOLD ITALIC");

    // Only a style; the font name falls back to Font.
    put("Message.Font.Style",   "BOLD ITALIC");

    put("HTMLViewer",   "netscape");
    put("DocumentRoot", "file:/home/nutzer/neumi/doku/");
  }
}
