package menu;

import comm.DispletCommunication;
import comm.DispletList;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Tree entry drawn as a type icon plus name, with its children stacked below when open.
 */
public class Node
    extends menuComponent
 {

    // Name of the node.
  //
  private String name;

    // Type of the node.
  private String type;

    // Id in the XMI file.
  private String xmiId;

    // Unique id (generated automatically).
  private String xmiUuid;

    // This vector contains the children of the component (ie. the nodes of the
    // menu tree).
  private Vector children;

  /**
   * Icon size. It is also the row height of each child and the clickable area in computeBounds.
   */
  public final Dimension NODE_IMAGE_SIZE = new Dimension(19, 19);
  private Font textFont = new Font("Arial", Font.PLAIN, 9);

    // Flag telling to the node whether it has to appear as closed or not.
  private boolean closed = true;

    // Pointer to the enclosing menu panel.
  private XMI_2 Xmi;

    // The image is loaded when paint() gets first called (ie. we still have
    // a graphics device in which to draw).
  private Image image;

    // The switch that opens and closes the children, created by ModelManagement.
  private menuSwitch nodeSwitch;

  private static class MenuSwitchMouseAdapter
      extends MouseAdapter {

    private Node owner;
    Node parent;

    public MenuSwitchMouseAdapter(Node X, Node P) {
      this.owner = X;
      this.parent = P;
    }

    public void mouseClicked(MouseEvent e) {
        // Delegate work to the 'dad' node.
      System.out.println("mouse clicked");
      owner.getMenuSwitch().doSwitch();
      parent.switchChildren();
    }
  }

  private static class NodeMouseAdapter
      extends MouseAdapter {

    private Node owner;

    public NodeMouseAdapter(Node X) {
      this.owner = X;
    }

    public void mouseClicked(MouseEvent e) {
        // Dispatch node click.
      System.out.println("menu: node clicked: name = "
                         + owner.getName() + ", id = " + owner.getXmiId() +
                         ", uuid = " + owner.getXmiUuid());

      String xmiUuid = owner.getXmiUuid();

      if (xmiUuid != null) {
        DispletCommunication displet = DispletList.getDisplet("model");

        if (displet != null) {
          displet.nodeClicked(xmiUuid);
        }
        else {
          System.out.println("model is null");
        }
      }

      String xmiId = owner.getXmiId();

      if (xmiId != null) {
        DispletCommunication displet = DispletList.getDisplet("dictionary");

        if (displet != null) {
          displet.nodeClicked(xmiId);
        }
        else {
          System.out.println("dictionary is null");
        }
      }
    }
  }

    public Node() {
      setLayout(null);
      children = new Vector();
    }

    public void setName(String n) {
      name = n;
    }

    /**
     * null and empty names both fall back to the type, e.g. "(anon null)" when the type is unset
     * too.
     */
    public String getName() {
        // Get the unnamed nodes ...
      if (name == null || name.equals("")) {
        return "(anon " + type + ")";
      }
      else {
        return name;
      }
    }

    public void setType(String t) {
      type = t;
    }

    public String getType() {
      return type;
    }

    public void setXmiId(String x) {
      xmiId = x;
    }

    public String getXmiId() {
      return xmiId;
    }

    public void setXmiUuid(String u) {
      xmiUuid = u;
    }

    public String getXmiUuid() {
      return xmiUuid;
    }

    public void setXmi(XMI_2 x) {
      Xmi = x;
    }

    public boolean isClosed() {
      return closed;
    }

    public void setClosed(boolean b) {
      closed = b;
    }

    public void setMenuSwitch(menuSwitch s) {
      nodeSwitch = s;
    }

    public menuSwitch getMenuSwitch() {
      return nodeSwitch;
    }

    public void switchChildren() {
      closed = !closed;
    }

    public boolean hasChildren() {
      if (children.size() > 0) {
        return true;
      }
      else {
        return false;
      }
    }

    /**
     * Open height counts one row per direct child only, whatever those children's own state.
     * Example: three children give 19 + 3 * 19 = 76.
     */
    public Dimension getPreferredSize() {
      if (closed) {
        return new Dimension(200, NODE_IMAGE_SIZE.height);
      }
      else {
        return new Dimension(200, NODE_IMAGE_SIZE.height
                             + NODE_IMAGE_SIZE.height * children.size());
      }
    }

    public Dimension getMinimumSize() {
      return getPreferredSize();
    }

    /**
     * The child goes in row n, where n is the new child count, right below this node's own row.
     * The first child is at y 19, the second at y 38.
     */
    public void add(Node n) {
      children.addElement(n);
      n.setBounds(20, (children.size()) * NODE_IMAGE_SIZE.height,
                  200, NODE_IMAGE_SIZE.height);
      n.computeBounds();
      n.setXmi(this.Xmi);
      super.add(n);
    }

    public void update(Graphics g) {
      paint(g);
    }

    /**
     * Loading needs Xmi set and placed inside an applet, because the loader searches Xmi's parents
     * for one.
     */
    public void paint(Graphics g) {
        // Effectively load the image.
      if (image == null) {
        loadImage();
      }

        // Draw image.
      g.drawImage(image, 0, 0, this);

        // If the node is still opened, draw the link structure of his children.
      if (! (isClosed())) {
        g.setColor(new Color(204, 204, 255));

        // Children start just below the icon, at y 19 as add places them. Each connector tick sits
        // at offset + 9 (19 / 2 in integer division), mid-row.
        int offset = NODE_IMAGE_SIZE.height;
        int i = 1;
        for (Enumeration it = children.elements();
             it.hasMoreElements();
             i++) {
          Node node = (Node)it.nextElement();
          g.drawLine(7, offset, 7,
                     offset + NODE_IMAGE_SIZE.height / 2);
          g.drawLine(7, offset + NODE_IMAGE_SIZE.height / 2, 13,
                     offset + NODE_IMAGE_SIZE.height / 2);
          if (i != children.size()) {
              // Draw vertical line only for all except the last child.
            g.drawLine(7, offset, 7,
                       offset + node.getPreferredSize().height);
          }

          offset += node.getPreferredSize().height;
        }
      }

        // Draw the node name.
      g.setColor(Color.black);
      g.setFont(textFont);
      g.drawString(getName(), 22, 13);
    }

    /**
     * Precondition: width and height of at least 19, otherwise the marking loop indexes outside
     * the array. Call after setBounds.
     */
    public void computeBounds() {
      bounds = new int[getSize().width][getSize().height];

        // Iterate over image bounds.
      for (int i = 0; i < NODE_IMAGE_SIZE.width; i++) {
        for (int j = 0; j < NODE_IMAGE_SIZE.height; j++) {
            // Update bounds.
          bounds[i][j] = 1;
        }
      }
    }

    /**
     * The uuid goes to the "model" and "code" displets, the id to "dictionary". Each is skipped
     * when null; a displet that isn't registered is only logged.
     */
    public void mouseClicked(MouseEvent e) {
        // Dispatch node click.

      String xmiUuid = getXmiUuid();

      if (xmiUuid != null) {
        DispletCommunication displet = DispletList.getDisplet("model");

        if (displet != null) {
          displet.nodeClicked(xmiUuid);
        }
        else {
          System.out.println("model is null");
        }

        DispletCommunication codeGenerator = DispletList.getDisplet("code");

        if (codeGenerator != null) {
          codeGenerator.nodeClicked(xmiUuid);
        }
        else {
          System.out.println("code generator is null");
        }
      }

      String xmiId = getXmiId();

      if (xmiId != null) {
        DispletCommunication displet = DispletList.getDisplet("dictionary");

        if (displet != null) {
          displet.nodeClicked(xmiId);
        }
        else {
          System.out.println("dictionary is null");
        }
      }
    }

    private void loadImage() {
      // One image per type, under menu/images/ of the applet code base. A null type asks for
      // "null.gif".
      image = (new ResourceLoader(this.Xmi)).loadImage(type + ".gif");
    }

}
