package menu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Panel listing the top-level nodes vertically. Each node that has children gets a switch on its
 * left. The two maps let either the switch or the node be found from the other.
 */
public class ModelManagement
    extends Panel
 {

    // Name of the menu.
  //
  private String name;

    // Id in the XMI file.
  private String xmiId;

    // Unique id (generated automatically).
  private String xmiUuid;

    // This vector contains the children of the component (ie. the nodes of the
    // menu tree).
  private Vector children;

    // Bidirectional associations in order to speed-up the search.
  private Hashtable switches2Nodes;
  private Hashtable nodes2Switches;

    // Pointer to the enclosing menu panel.
  private XMI_2 Xmi;

  private static class MenuSwitchMouseAdapter
      extends MouseAdapter {

    private ModelManagement owner;
    private ModelManagement parent;

      // Node toggled by the switch.
    private Node node;

    public MenuSwitchMouseAdapter(ModelManagement X, ModelManagement P, Node n) {
      this.owner = X;
      this.parent = P;
      this.node = n;
    }

    /**
     * The node flag and its switch image are toggled together. The parent then lays out again
     * because a node's height depends on its closed state.
     */
    public void mouseClicked(MouseEvent e) {
      node.setClosed(!node.isClosed());
      node.getMenuSwitch().doSwitch();
      parent.doLayout();
      parent.repaint();
    }
  }

    /**
     * Absolute positioning: doLayout sets every child's bounds itself.
     */
    public ModelManagement() {
        // Don't use a layout manager.
      setLayout(null);
      children = new Vector();
      switches2Nodes = new Hashtable();
      nodes2Switches = new Hashtable();
    }

    public void doLayout() {
      int offset = 0;

        // Update position of children.
      for (Enumeration it = children.elements();
          it.hasMoreElements(); ) {
        Node node = (Node)it.nextElement();
            // If the node has children, create the corresponding switch
            // if necessary.
        if (node.hasChildren()) {
          menuSwitch s;
          // A switch is created once per node and reused on later layouts. Only new switches are
          // added to the panel, so repeated layouts add no duplicates.
          boolean newSwitch = !nodes2Switches.containsKey(node);

              // If there's no running switch for the new node, create it
              // and add to structures for associations.
          if (newSwitch) {
                // Create new switch.
            s = new menuSwitch(this);
            s.setXmi(Xmi);
            node.setMenuSwitch(s);

            switches2Nodes.put(s, node);
            nodes2Switches.put(node, s);
          }
          else {
            s = (menuSwitch)nodes2Switches.get(node);
          }
              // Set position.
          s.setBounds(4, 7 + offset, 12, 12);
              // Set state (open or closed).
          s.setClosed(node.isClosed());

          // computeBounds sizes its hit mask from the current size, so it must run after
          // setBounds.
          if (newSwitch) {
              // Set awt bounds in order to get correct values
              // for click handling.
            s.computeBounds();
                // Add to component.
            super.add(s);
          }
        }
            // Set new bounds.
        Dimension size = node.getPreferredSize();
        // Nodes stack at x 20 with width 200, at the running sum of preferred heights. Example: a
        // closed node (19), then an open one with two children (57); the third starts at y 76.
        node.setBounds(20, offset, 200, size.height);
            // Set awt bounds in order to get correct values
            // for click handling.
        node.computeBounds();

            // Update offset at which next node will be placed.
        offset += size.height;
      }
    }

    public void setName(String n) {
      name = n;
    }

    public void setXmiId(String x) {
      xmiId = x;
    }

    public void setXmiUuid(String u) {
      xmiUuid = u;
    }

    public void setXmi(XMI_2 x) {
      Xmi = x;
    }

    /**
     * Only Node is accepted; any other menuComponent fails the cast. The node receives the Xmi
     * held at this moment.
     */
    public void add(menuComponent c) {
      ( (Node)c).setXmi(Xmi);
      children.addElement( (Node)c);

      super.add(c);
    }

    /**
     * The node leaves the children and the maps, and its switch leaves the panel with it.
     */
    public void delComp(Component c) {
      children.removeElement(c);
      Component s = (Component)nodes2Switches.remove(c);
      if (s != null) {
        switches2Nodes.remove(s);
        super.remove(s);
      }
        // Remove from component list.
      super.remove(c);
    }

    /**
     * A switch missing from the map was not created here, for example the model switch built by
     * XMIContent with this panel as parent. In that case the whole panel's visibility follows the
     * switch, which has already been toggled by its own click.
     */
    public void doSwitch(menuSwitch s) {
      Node node = (Node)switches2Nodes.get(s);

      if (node != null) {
          // Toggle the node belonging to the switch.
        node.setClosed(! (node.isClosed()));
      }
      else {
          // No node: the switch shows or hides the whole model.
        setVisible(! (s.isClosed()));
      }

      doLayout();
      repaint();
    }

    /**
     * Every child gets a tick at offset + 9. All but the last also get a vertical line spanning
     * their full height, joining them to the next sibling.
     */
    public void paint(Graphics g) {
      g.setColor(new Color(204, 204, 255));

      int offset = 0;
      int i = 1;
      for (Enumeration it = children.elements();
          it.hasMoreElements();
          i++) {
        Node node = (Node)it.nextElement();
        Dimension size = node.getPreferredSize();
        g.drawLine(7, offset, 7,
                   offset + 9);
        g.drawLine(7, offset + 9, 16,
                   offset + 9);
        if (i != children.size()) {
          g.drawLine(7, offset, 7,
                     offset + size.height);
        }
        offset += size.height;
      }
    }

}
