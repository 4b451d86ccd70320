/*
 * Loads images for the menu from the enclosing applet's code base. The constructor finds that
 * applet by walking up the component's parents. Each load blocks until the image has finished
 * loading.
 */
package menu;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;

public class ResourceLoader
    extends XMI_2 {

    private final String PATH2IMAGES = "menu/images/";

  private Applet xmlc;

    public ResourceLoader(Component c) {
      xmlc = getParentApplet(c);
    }

    public synchronized Image loadImage(String fileName) {
      Image img;
      MediaTracker imgTracker = new MediaTracker(this.xmlc);
      // The name is resolved under the images folder, so "circle.gif" becomes
      // menu/images/circle.gif relative to the code base.
      img = xmlc.getImage(xmlc.getCodeBase(), PATH2IMAGES + fileName);
      imgTracker.addImage(img, 0);
      try {
        try {
          // If the wait is interrupted, the image is returned even though it may not be fully
          // loaded.
          imgTracker.waitForAll();
        }
        catch (InterruptedException e) {
          System.err.println("MediaTracker error: " + e.getMessage());
        }
      }
      catch (Throwable t) {
      }
      return img;
    }

    private Applet getParentApplet(Component c) {
      // The walk starts with c itself, so an Applet passed in is returned as is.
      while (c != null && ! (c instanceof Applet)) {
        c = c.getParent();
      }
      return (Applet) c;
    }
}
