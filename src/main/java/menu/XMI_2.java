/*
 * Lays out the menu panel, with the XLinks stacked at the top and the XMIContent below them. It
 * also re-registers itself as the "menu" displet on every layout.
 */
package menu;

import comm.DispletCommunication;
import comm.DispletList;

import it.zenvetec.cs.xmlc.Xmlc;

import java.awt.Component;
import java.awt.Panel;
import java.util.Vector;

import xlink.XLink;

public class XMI_2
    extends Panel implements DispletCommunication {

    // The content (model and menu tree) shown below the links.
  //
  private XMIContent content;

  private Vector xlinks = new Vector();

  /**
   * add(XMIContent) must have been called first, because content is used unguarded.
   */
  public synchronized void doLayout() {
    DispletList.register("menu", this);

        // Update size of content.
      content.setSize(getSize());
      super.add(content);

        // Place the links above the content.
    int offset = 0;
    for (offset = 0; offset < xlinks.size(); offset++) {
      Component l = (XLink) xlinks.elementAt(offset);
      l.setBounds(5, 22 * offset + 10, 150,
                  30);
      super.add(l);
    }

      // After the loop, offset equals the link count. For example, two links are placed at y 10
      // and y 32, and the content goes at y 66.
      content.setLocation(0, 28 * offset + 10);
  }

  public void add(XMIContent c) {
    content = c;
    c.setXmi(this);
  }

  public void add(XLink l) {
    xlinks.addElement(l);
  }

  public void display(String message) {
      getParentApplet().display(message);
  }

  public void printString(String s) {}

  public void nodeClicked(String xmiUuid) {}

  private Xmlc getParentApplet() {
    // display() depends on the direct parent being an Xmlc.
    return (Xmlc)getParent();
  }

}
