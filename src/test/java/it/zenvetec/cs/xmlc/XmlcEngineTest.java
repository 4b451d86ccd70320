/*
 * Tests the xmlc engine. It covers documents turned into object trees, reflective calls and
 * listeners through DynamicObject, the DOM that mirrors live AWT objects, and the Avl and XMLCList
 * containers. The Events helper serves both as a DynamicListener and as a DOM EventListener and
 * collects what it receives in names, so the order of delivery can be asserted. Each test makes
 * its own objects.
 */
package it.zenvetec.cs.xmlc;

import static org.junit.Assert.*;

import it.zenvetec.cs.xmlc.container.Avl;
import it.zenvetec.cs.xmlc.container.AvlElement;
import it.zenvetec.cs.xmlc.container.ListElement;
import it.zenvetec.cs.xmlc.container.XMLCList;
import it.zenvetec.cs.xmlc.dom.DOMImplementationImpl;
import it.zenvetec.cs.xmlc.dom.ObjectBuilder;
import it.zenvetec.cs.xmlc.dynamic.DynamicListener;
import it.zenvetec.cs.xmlc.dynamic.DynamicObject;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.EventObject;
import java.util.Vector;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class XmlcEngineTest {

    /** Records the names of the events it receives. */
    static class Events implements DynamicListener, EventListener {
        /**
         * The received event names in order. A test may replace this vector with another
         * listener's so that both record into one sequence.
         */
        Vector names = new Vector();
        /**
         * The currentTarget of the last DOM event received.
         */
        Object current;
        final String tag;
        Events(String tag) { this.tag = tag; }
        public void handleEvent(String event, EventObject eo) { names.addElement(event); }
        /**
         * DOM events are stored as tag:type, so two listeners that share one names vector can be
         * told apart.
         */
        public void handleEvent(Event evt) { names.addElement(tag + ":" + evt.getType()); current = evt.getCurrentTarget(); }
    }

    /** An element that a list links in directly. */
    static class Link implements ListElement {
        ListElement prev, next;
        public ListElement getNext() { return next; }
        public void setNext(ListElement n) { next = n; }
        public ListElement getPrev() { return prev; }
        public void setPrev(ListElement p) { prev = p; }
    }

    @Test
    public void documentTextBuildsTheObjectTree() {
        Xmlc applet = new Xmlc();
        // Each tag names a class and each attribute a property. background '#ff0000' becomes the
        // color (255, 0, 0), which equals Color.red.
        applet.display("<it.zenvetec.cs.xmlc.Recorder background='#ff0000'>"
            + "<java.awt.Button label='B'/><java.awt.TextField columns='7'/>some &lt;text&gt;"
            + "</it.zenvetec.cs.xmlc.Recorder>");
        Recorder root = (Recorder) applet.getComponent(0);
        assertEquals(Color.red, root.getBackground());
        // The Button reaches Recorder.add(Button), which records it and also adds it to the panel,
        // so it is child 0 and the TextField is child 1.
        assertEquals("Button:B", root.calls.elementAt(0));
        // The TextField reaches Container.add(Component), more specific than add(Object).
        assertEquals(7, ((TextField) root.getComponent(1)).getColumns());
        // One text run reaches add once, though the parser splits it at the entity references.
        assertEquals("[Button:B, some <text>]", root.calls.toString());
    }

    @Test
    public void dynamicListenersGoThroughReadyAndGeneratedAdapters() throws Exception {
        Button button = new Button();
        DynamicObject dynamic = new DynamicObject(button);
        Events events = new Events("");
        // The first listener for an event makes the adapter, whose DynamicAdapter count starts at
        // 1.
        dynamic.addListener("actionPerformed", events);
        // The ready adapter is named after the listener interface, with dots replaced by
        // underscores.
        assertEquals("it.zenvetec.cs.xmlc.dynamic.adapter.java_awt_event_ActionListener",
            button.getActionListeners()[0].getClass().getName());
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "go"));
        assertEquals("actionPerformed", events.names.elementAt(0));
        dynamic.removeListener("actionPerformed", events);
        // With its only listener gone, the adapter is expected to be detached from the button.
        assertEquals(0, button.getActionListeners().length);

        // HierarchyListener has no ready adapter: one is generated.
        dynamic.addListener("hierarchyChanged", events);
        // A generated adapter is loaded by a class loader other than the test's own.
        assertNotSame(getClass().getClassLoader(),
            button.getHierarchyListeners()[0].getClass().getClassLoader());
        // Adding the button to a panel changes its hierarchy, and that event is recorded after
        // actionPerformed, at index 1.
        new Panel().add(button);
        assertEquals("hierarchyChanged", events.names.elementAt(1));
    }

    @Test
    public void invokePicksTheMostSpecificOverloadAndReportsUnknownMethods() throws Exception {
        DynamicObject recorder = new DynamicObject("it.zenvetec.cs.xmlc.Recorder");
        // A Button argument matches add(Button) most specifically, while the String only fits
        // add(Object).
        recorder.invoke("add", new Object[]{new Button("x")});
        recorder.invoke("add", new Object[]{"y"});
        Vector calls = ((Recorder) recorder.getObject()).calls;
        assertEquals("Button:x", calls.elementAt(0));
        assertEquals("y", calls.elementAt(1));
        // Boxed arguments reach primitive parameters.
        DynamicObject button = new DynamicObject(new Button());
        // setSize(int, int) receives the two Integer values unboxed.
        button.invoke("setSize", new Object[]{new Integer(30), new Integer(20)});
        assertEquals(new Dimension(30, 20), ((Button) button.getObject()).getSize());
        try {
            // An unknown method name throws NoSuchMethodException rather than being ignored.
            recorder.invoke("noSuchMethod", new Object[0]);
            fail();
        } catch (NoSuchMethodException expected) {
        }
    }

    @Test
    public void domCallsReachTheObjects() {
        Document doc = new DOMImplementationImpl().createDocument(null, "java.awt.Panel", null);
        Element root = doc.getDocumentElement();
        ((ObjectBuilder) root).setObjectMode(true);
        // The root element's name is a class name, and in object mode getObject returns a live
        // Panel.
        Panel panel = (Panel) ((ObjectBuilder) root).getObject();

        Element element = doc.createElement("java.awt.Button");
        root.appendChild(element);
        // Appending the element added a Button to the panel, at index 0.
        Button button = (Button) panel.getComponent(0);
        element.setAttribute("label", "OK");
        element.setAttribute("id", "b1");
        assertEquals("OK", button.getLabel());
        // Setting the id attribute makes the element reachable by getElementById.
        assertSame(element, doc.getElementById("b1"));
        // A namespaced attribute is found by its local name and namespace.
        element.setAttributeNS("urn:x", "x:width", "5");
        // The qualified name x:width is stored under namespace urn:x and local name width, so a
        // lookup in urn:y does not find it.
        assertEquals("5", element.getAttributeNS("urn:x", "width"));
        assertFalse(element.hasAttributeNS("urn:y", "width"));
        element.removeAttributeNS("urn:x", "width");
        assertFalse(element.hasAttributeNS("urn:x", "width"));

        // A change that the object makes itself reaches its attribute.
        element.setAttribute("name", "n1");
        ((EventTarget) element).addEventListener("propertyChange", new Events("p"), false);
        // setName on the button itself writes back to the name attribute. With a null name, the
        // attribute is expected to read as null.
        button.setName("n2");
        assertEquals("n2", element.getAttribute("name"));
        button.setName(null);
        assertNull(element.getAttribute("name"));

        Events events = new Events("capture");
        Events bubble = new Events("bubble");
        // Each event type is enabled once, whatever other types come first.
        ((EventTarget) root).addEventListener("mouseClicked", events, true);
        ((EventTarget) root).addEventListener("actionPerformed", bubble, false);
        ((EventTarget) root).addEventListener("actionPerformed", events, true);
        // Sharing one vector puts the capture and bubble records in one sequence, which shows that
        // the capture listener ran first.
        bubble.names = events.names;
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "go"));
        assertEquals("[capture:actionPerformed, bubble:actionPerformed]", events.names.toString());
        // For the bubbling listener the current target is the root, not the button.
        assertSame(root, bubble.current);

        // Siblings in document order; a null reference child appends, and an insert keeps the rest.
        Element label = doc.createElement("java.awt.Label"), field = doc.createElement("java.awt.TextField");
        root.appendChild(label);
        // With null as the reference child, insertBefore appends, giving the order element, label,
        // field.
        root.insertBefore(field, null);
        assertSame(label, element.getNextSibling());
        assertSame(label, field.getPreviousSibling());
        assertNull(element.getPreviousSibling());
        Element checkbox = doc.createElement("java.awt.Checkbox");
        // Inserting before label gives element, checkbox, label, field: the checkbox sits at index
        // 1 of four children.
        root.insertBefore(checkbox, label);
        assertSame(checkbox, root.getChildNodes().item(1));
        assertEquals(4, root.getChildNodes().getLength());
        root.removeChild(label);
        root.removeChild(field);
        root.removeChild(checkbox);

        root.removeChild(element);
        // Removing the element takes its Button out of the panel as well.
        assertEquals(0, panel.getComponentCount());
    }

    @Test
    public void containersKeepOrderAndLinks() {
        Avl avl = new Avl();
        avl.add("a");
        AvlElement c = avl.add("c");
        avl.add("e");
        avl.insertBefore("b", c);
        avl.insertAfter("d", c);
        String order = "";
        // Items are read by position: b inserted before c and d after it give a, b, c, d, e.
        for (int i = 0; i < avl.size(); i++) order += avl.item(i).getElementValue();
        assertEquals("abcde", order);
        // check gives the named node whose child is on the wrong side, and null for a sound tree.
        Avl named = new Avl();
        XMLCList m = new XMLCList("m");
        named.addNamed(m);
        named.insertBefore(new XMLCList("z"), m);
        // z placed before m is on m's wrong side by name, so check returns m.
        assertSame(m, named.check());
        named.remove(named.item(0));
        named.insertAfter(new XMLCList("a"), m);
        // item(0) was z. Now a placed after m is on the wrong side, so m is returned again.
        assertSame(m, named.check());
        named.remove(named.item(1));
        named.addNamed(new XMLCList("z"));
        // item(1) was a. addNamed puts z where its name belongs, so the tree is sound.
        assertNull(named.check());

        XMLCList list = new XMLCList();
        list.add("a");
        list.add("b");
        // remove() with no argument takes the first element, "a".
        assertEquals("a", list.remove());
        // c goes before b, which is the only element left.
        list.insertBefore("c", "b");
        assertEquals("[c, b]", Collections.list(list.elements()).toString());
        // Two removals from the end empty the list.
        list.remove(XMLCList.LAST);
        list.remove(XMLCList.LAST);
        assertTrue(list.isEmpty());
        list.add("d");
        list.clear();
        assertEquals(0, list.size());
        Link x = new Link(), y = new Link();
        list.add(x);
        list.add(y);
        list.remove(x);
        // x, removed and added again, goes to the end after y, and the enumeration stops after the
        // two elements.
        list.add(x);
        java.util.Enumeration e = list.elements();
        assertSame(y, e.nextElement());
        assertSame(x, e.nextElement());
        assertFalse(e.hasMoreElements());
    }

    @Test
    public void propertyEditorsAndAdapterUseCount() throws Exception {
        DynamicObject label = new DynamicObject("java.awt.Label");
        // The font string follows the family-style-size form, and the label is expected to get
        // size 14.
        label.set("font", "Serif-BOLD-14");
        label.set("text", "t");
        assertEquals(14, ((java.awt.Label) label.getObject()).getFont().getSize());
        assertEquals("t", label.get("text"));
        // A null from a property with no editor is read as null.
        assertNull(new DynamicObject(new Button()).get("parent"));
        try {
            // An unknown property throws NoSuchFieldException on both set and get.
            label.set("noSuchField", "1");
            fail();
        } catch (NoSuchFieldException expected) {
        }
        try {
            label.get("noSuchField");
            fail();
        } catch (NoSuchFieldException expected) {
        }

        // Two listeners share one adapter, which stays until the last is removed.
        Button button = new Button();
        DynamicObject dynamic = new DynamicObject(button);
        Events one = new Events(""), two = new Events("");
        dynamic.addListener("actionPerformed", one);
        dynamic.addListener("actionPerformed", two);
        // The second listener shares the adapter and takes its count from 1 to 2, so the button
        // still has one ActionListener.
        assertEquals(1, button.getActionListeners().length);
        dynamic.removeListener("actionPerformed", one);
        // Removing one listener brings the count back to 1 and the adapter stays. Removing the
        // second brings it to 0 and the adapter goes.
        assertEquals(1, button.getActionListeners().length);
        dynamic.removeListener("actionPerformed", two);
        assertEquals(0, button.getActionListeners().length);

        // An event the class has no listener for attaches nothing.
        dynamic.addListener("noSuchEvent", one);
        assertEquals(0, button.getListeners(java.util.EventListener.class).length);
    }
}
