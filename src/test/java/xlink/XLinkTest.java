/*
 * Builds an extended XLink with one locator and checks that choosing its popup label calls show on
 * the registered "rec" displet, with the quoted 'a,b' split into two arguments and recorded as
 * "a+b".
 */
package xlink;

import static org.junit.Assert.*;
import static testpage.Displets.*;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;

import org.junit.Test;

public class XLinkTest {

    @Test
    public void choosingALabelCallsTheDispletMethodOfItsJavaLocator() {
        Recording displet = register("rec");
        XLink link = (XLink) build("<xlink.XLink type='extended'>"
            + "<XMI.Locator label='L' href=\"java:rec.show('a,b')\"/>go</xlink.XLink>");
        MenuItem item = link.popup.getItem(0);
        assertEquals("L", item.getLabel());
        item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "L"));
        assertEquals("[a+b]", displet.received.toString());
        // Only the text area is marked for the hand cursor.
        assertEquals(1, link.bounds[0][0]);
        assertEquals(0, link.bounds[link.bounds.length - 1][0]);
    }
}
