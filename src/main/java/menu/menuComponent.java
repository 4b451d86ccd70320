package menu;

import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Base of the menu entries. The hit mask 'bounds' (filled by computeBounds)
 * marks with 1 the cells that react to a click: a click on such a cell is
 * handed to mouseClicked, any other click is ignored.
 */
public abstract class menuComponent
    extends Panel {

    // Hit mask, indexed [x][y] in component coordinates.
  protected int[][] bounds;

  public menuComponent() {
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        if (bounds != null && x >= 0 && y >= 0 && x < bounds.length
            && y < bounds[x].length && bounds[x][y] == 1) {
          menuComponent.this.mouseClicked(e);
        }
      }
    });
  }

  public abstract void mouseClicked(MouseEvent e);
}
