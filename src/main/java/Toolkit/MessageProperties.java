package Toolkit;

import java.util.Properties;

/** Properties
 * Wie Properties, jedoch wird im Fehlerfall ein leerer String "" zurückgeliefert
 */

class MessageProperties extends Properties {

  /**  Konstruktor mit Parameter.
   * Man kann einem bestehenden Property ein zweites hinterhängen.
   */
  public MessageProperties( Properties p ){
    // p becomes the defaults table that super.getProperty falls back to for keys missing here.
    super(p);
  }

  /** Wir modifizieren bloss den Default-Wert des Aufrufs.
   * Wir nehmen dabei in Kauf, dass von System-Properties ein "" nicht sauber
   * unterscheidbar ist von einem nicht vorhandenen Property.
   */
  public String getProperty(String key){
    String p = null;    // prop-Handle

    // Prop-Tabelle ermitteln
    p = super.getProperty(key);

    // ggdls. auf ein Default auswechseln
    if (p==null)
      p = "";

    // Never null. Because Properties.getProperty(key, default) calls this method, its default
    // argument is never used.
    return(p);
  }
}
