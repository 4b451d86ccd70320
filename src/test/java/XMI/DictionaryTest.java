/*
 * Drives the Content displet, built once from examples/dictionary.xml, through its AWT lists and
 * buttons as a user would. Selections, presses and clicks are simulated by dispatching the events
 * the listeners wait for, and the tests then read Content's static fields. Rows are found by
 * element id through Content.hashId, so the tests don't depend on where an element falls in the
 * list.
 */
package XMI;

import static org.junit.Assert.*;
import static testpage.Displets.*;

import java.awt.Button;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class DictionaryTest {

    /** Content's lists and Dictionary are static, so one dictionary serves the whole run. */
    static Content content;

    @BeforeClass
    public static void buildTheExample() throws Exception {
        content = (Content) build(new String(java.nio.file.Files.readAllBytes(
            java.nio.file.Paths.get("examples/dictionary.xml"))));
    }

    static int row(String id) {
        // hashId maps an element id to its Integer row in Content.list.
        return ((Integer) Content.hashId.get(id)).intValue();
    }

    static void select(List list, int row) {
        list.select(row);
        // List.select alone fires no ItemEvent, so the event is dispatched by hand with the row as
        // the item.
        list.dispatchEvent(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, new Integer(row), ItemEvent.SELECTED));
    }

    static void press(Button button) {
        // The event carries the button's own command, as a real press would.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
    }

    @Test
    public void theDictionaryListsSelectsAndWalksElements() throws Exception {
        assertEquals("+ Class Person", Content.list.getItem(row("c1")));
        assertTrue(Content.ta.getText().startsWith("Elements in dictionary: "));

        select(Content.list, row("c1"));
        assertTrue(Content.ta.getText().startsWith("name          : Person\nid            : c1"));
        assertTrue(Content.attributesBt.isEnabled());
        // Person has attributes but no parameters, so only the attributes button is enabled.
        assertFalse(Content.parametersBt.isEnabled());

        // Relations: a click on the "generalize : Student" row selects Student.
        press(Content.relationsBt);
        assertTrue(Content.relationsList.isVisible());
        assertEquals("generalize : Student", Content.relationsList.getItem(1));
        Content.relationsList.select(1);
        // The click lands on the relations row that is already selected.
        click(Content.relationsList, 5, 5);
        assertEquals(row("c2"), Content.list.getSelectedIndex());
        assertTrue(Content.ta.getText().startsWith("name          : Student"));
        // A second press toggles the relations again and leaves the selection on Student.
        press(Content.relationsBt);
        assertEquals(row("c2"), Content.list.getSelectedIndex());

        // The link of Person opens through the applet context, with the locator's title as target.
        select(Content.list, row("c1"));
        Content.linkList.select(0);
        click(Content.linkList, 5, 5);
        assertEquals("file:/base/person.html Person notes", shown.lastElement());

        // From the menu, nodeClicked(id) selects the element.
        content.nodeClicked("o1");
        assertEquals(row("o1"), Content.list.getSelectedIndex());
        assertTrue(Content.parametersBt.isEnabled());
        // o1 has parameters, and the first one is named other.
        press(Content.parametersBt);
        assertEquals("other", Content.parametersList.getItem(0));
    }

    @Test
    public void checkReportsSuccessOrTheFailedRules() throws Exception {
        select(Content.list, row("a1"));
        press(Content.checkBt);
        assertTrue(Content.check.getText().endsWith("OK!\nCheck successful!\n---\nWarnings: 0\nErrors: 0"));

        select(Content.list, row("c3"));
        press(Content.checkBt);
        // Course fails with two warnings and one error, the error coming from its two operations
        // named open.
        assertTrue(Content.check.getText().contains("Check failed!\n---\nWarnings: 2\nErrors: 1"));
        assertEquals("! ERROR: feature 'open' and 'open' have same signature in Classifier 'Course'",
            Content.checkList.getItem(0));
        // select on the main list fires no event, so only the click on the message brings the
        // selection back to c3.
        Content.list.select(row("a1"));
        Content.checkList.select(0);
        click(Content.checkList, 5, 5);
        assertEquals(row("c3"), Content.list.getSelectedIndex());
    }
}
