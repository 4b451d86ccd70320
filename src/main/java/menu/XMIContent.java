package menu;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Header panel showing the model icon and name, plus a switch that shows or hides the model tree.
 */
public class XMIContent
    extends Panel
 {

    // Name of the model.
  //
  private String name = "Untitled model";

  private Font textFont = new Font("Arial", Font.PLAIN, 9);

    // Pointer to the enclosing menu panel.
  private XMI_2 Xmi;

  private ModelManagement model;

  private menuSwitch ms;

    // The model image, loaded whenever paint() gets called.
  private Image modelImage;

  private static class MenuSwitchMouseAdapter
      extends MouseAdapter {

    private XMIContent owner;

    public MenuSwitchMouseAdapter(XMIContent X, XMIContent P) {
      this.owner = X;
    }

    public void mouseClicked(MouseEvent e) {
      // The state is read before toggling: a closed switch makes the model visible, then flips to
      // open.
      owner.model.setVisible(owner.ms.isClosed());
      owner.ms.doSwitch();
    }
  }

    public XMIContent() {
      setLayout(null);
    }

    public void setName(String n) {
      name = n;
    }

    /**
     * add(ModelManagement) must come first, because model is used unguarded. The switch's parent
     * is the model, so its clicks reach ModelManagement.doSwitch with no mapped node. The switch
     * is made, and the model hidden, on the first layout only; later ones keep their state.
     */
    public void doLayout() {
        // Update position and size of model.
      model.setBounds(21, 24, getSize().width, getSize().height);
      super.add(model);
      if (ms != null) {
        return;
      }

        // Create a new switch for the model.
      ms = new menuSwitch(model);
      ms.setXmi(this.Xmi);
      ms.setLineColor(Color.white);
      model.setVisible(false);

        // Set its layout.
      ms.setBounds(
          5,
          10, 12, 12);

        // Set awt bounds in order to get correct values
        // for click handling.
      ms.computeBounds();

        // Add to the XMIContent.
      super.add(ms);
    }

    public void setXmi(XMI_2 u) {
      Xmi = u;
    }

    /**
     * Xmi is passed on now; a later setXmi here does not reach the model.
     */
    public void add(ModelManagement m) {
      this.model = m;
      model.setXmi(Xmi);
    }

    public void update(Graphics g) {
      paint(g);
    }

    /**
     * The image is reloaded on every paint, and each load blocks until complete.
     */
    public void paint(Graphics g) {
        // Effectively load the images.
      loadImages();
      g.drawImage(modelImage, 21, 6, this);

      g.setColor(Color.black);
      g.setFont(textFont);
      g.drawString(name, 49, 19);
    }

    private void loadImages() {
      modelImage = (new ResourceLoader(this.Xmi)).loadImage("Model.gif");
    }
}
