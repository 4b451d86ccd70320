package menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

/**
 * Small open/close toggle owned by a ModelManagement, which it notifies on click.
 */
public class menuSwitch
    extends menuComponent
      {

    private final Dimension SWITCH_SIZE = new Dimension(10, 10);

    // This is a pointer to the owner of the switch.
  //
  private ModelManagement parent;

    // Pointer to the enclosing menu panel.
  private XMI_2 Xmi;

    // The image is loaded when paint() gets first called (ie. we still have
    // a graphics device in which to draw).
  private Image circle;

    // Color of the line connecting to the node or to the model component.
  private Color lineColor = new Color(204, 204, 255);

    // This flag is used to determine whether the switch has to look
    // like closed or not.
  private boolean closed = true;

  public menuSwitch(ModelManagement p) {
    parent = p;
  }

  /**
   * Repaints only when the state actually changes. setClosed never repaints.
   */
  public void close() {
    if (! (closed)) {
      closed = true;
      repaint();
    }
  }

  public void open() {
    if (closed) {
      closed = false;
      repaint();
    }
  }

  public void setXmi(XMI_2 xmi) {
      this.Xmi = xmi;
  }

  public void setClosed(boolean b) {
    closed = b;
  }

  public boolean isClosed() {
    return closed;
  }

  public void setLineColor(Color c) {
    lineColor = c;
  }

  public void doSwitch() {
      closed = !closed;
      repaint();
    }


  /**
   * Closed draws a horizontal mark, open a vertical one. The right lead keeps the fixed color;
   * only the lower lead uses lineColor.
   */
  public void paint(Graphics g) {
      // Effectively load the images.
    if (circle == null) {
      loadImages();
    }

    g.drawImage(circle, 0, 0, this);

    g.setColor(new Color(204, 204, 255));
    g.drawLine(8, 5, 12, 5);

    g.setColor(lineColor);
    g.drawLine(3, 8, 3, 12);

    g.setColor(Color.black);
    if (closed) {
      g.fillRect(8, 3, 4, 2);
    }
    else {
      g.fillRect(3, 8, 2, 4);
    }
  }

  /**
   * Precondition: a size of at least 10x10, otherwise the marking loop indexes outside the array.
   * ModelManagement sets 12x12.
   */
  public void computeBounds() {
    bounds = new int[getSize().width][getSize().height];

      // Iterate over image bounds.
    for (int i = 0; i < SWITCH_SIZE.width; i++) {
        for (int j = 0; j < SWITCH_SIZE.height; j++) {
            // Update bounds.
          bounds[i][j] = 1;
        }
      }
    }

    /**
     * The switch flips itself first, so the parent reads the new state in doSwitch.
     */
    public void mouseClicked(MouseEvent e) {
        // Delegate work to the 'dad' component.
      this.doSwitch();
      parent.doSwitch(this);
    }

    private void loadImages() {
      circle = (new ResourceLoader(this.Xmi)).loadImage("circle.gif");
    }
}
