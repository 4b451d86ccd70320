package menu;

import static org.junit.Assert.*;
import static testpage.Displets.*;

import java.awt.Container;

import org.junit.Test;

public class MenuTest {

    static final String MENU = "<menu.XMI_2><menu.XMIContent name='M'><menu.ModelManagement>"
        + "<menu.Node name='pkg' type='Package' xmiId='p1' xmiUuid='U-p1'>"
        + "<menu.Node name='A' type='Class' xmiId='c1' xmiUuid='U-c1'/>"
        + "<menu.Node name='B' type='Class'/><menu.Node name='C' type='Class'/></menu.Node>"
        + "<menu.Node name='other' type='Class' xmiId='c2'/>"
        + "</menu.ModelManagement></menu.XMIContent></menu.XMI_2>";

    @Test
    public void aClickOnANodeIconReachesTheOtherDisplets() {
        Recording model = register("model"), code = register("code"), dictionary = register("dictionary");
        ModelManagement tree = (ModelManagement) find((Container) build(MENU), ModelManagement.class);
        Node pkg = (Node) tree.getComponent(0);
        click(pkg, 5, 5);
        assertEquals("[U-p1]", model.received.toString());
        assertEquals("[U-p1]", code.received.toString());
        assertEquals("[p1]", dictionary.received.toString());

        // Outside the icon's hit mask nothing is sent.
        click(pkg, 100, 5);
        assertEquals(1, model.received.size());
    }

    @Test
    public void switchesOpenNodesAndShowTheModel() {
        Container xmi = (Container) build(MENU);
        XMIContent header = (XMIContent) find(xmi, XMIContent.class);
        ModelManagement tree = (ModelManagement) find(xmi, ModelManagement.class);
        Node pkg = (Node) tree.getComponent(0);
        Node other = (Node) tree.getComponent(1);

        // The model switch is not mapped to a node: it shows and hides the whole model.
        menuSwitch modelSwitch = null;
        for (int i = 0; i < header.getComponentCount(); i++)
            if (header.getComponent(i) instanceof menuSwitch) modelSwitch = (menuSwitch) header.getComponent(i);
        assertFalse(tree.isVisible());
        click(modelSwitch, 3, 3);
        assertTrue(tree.isVisible());
        // A later layout, as after a resize, keeps the model shown.
        header.doLayout();
        assertTrue(tree.isVisible());

        // The node's switch opens it: three children make it 19 + 3 * 19 high, and the next node
        // moves down.
        menuSwitch nodeSwitch = pkg.getMenuSwitch();
        assertEquals(19, other.getY());
        click(nodeSwitch, 3, 3);
        assertFalse(pkg.isClosed());
        assertEquals(76, pkg.getHeight());
        assertEquals(76, other.getY());
        click(nodeSwitch, 3, 3);
        assertEquals(19, pkg.getHeight());

        click(modelSwitch, 3, 3);
        assertFalse(tree.isVisible());

        // A deleted node gives up its row, and its switch goes with it.
        tree.delComp(pkg);
        tree.doLayout();
        assertEquals(0, other.getY());
        assertEquals(1, tree.getComponentCount());
    }
}
