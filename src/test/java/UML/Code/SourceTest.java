/*
 * Tests the Source displet and the Java code that UML.Code classes and interfaces produce, each
 * built from XML text by the testpage helpers build and object. The shared CODE text holds one
 * class, Person, and one interface, Greeter, inside a Source. The first test drives the displet's
 * list. The other two either cut single elements out of CODE or build one element directly, then
 * look for expected lines in getCode.
 */
package UML.Code;

import static org.junit.Assert.*;
import static testpage.Displets.*;

import java.awt.List;

import org.junit.Test;

public class SourceTest {

    /**
     * Person's xmiUuid is U-c1 and Greeter's is U-i1. nodeClicked is later called with these
     * uuids, not with the names.
     */
    static final String CODE = "<UML.Code.Source>"
        + "<UML.Code.Class name='Person' xmiUuid='U-c1' visibility='public'>"
        + "<UML.Code.Attribute name='name' typename='String' visibility='private'/>"
        + "<UML.Code.Method.Method name='greet' typename='void' visibility='public'>"
        + "<UML.Code.Method.Parameter name='other' typename='Person'/></UML.Code.Method.Method>"
        + "</UML.Code.Class>"
        + "<UML.Code.Interface name='Greeter' xmiUuid='U-i1'>"
        + "<UML.Code.Method.Method name='greet' typename='void' visibility='public' isAbstract='true'/>"
        + "</UML.Code.Interface></UML.Code.Source>";

    @Test
    public void nodeClickedSelectsTheClassAndShowsItsCode() {
        Source source = (Source) build(CODE);
        // Rows follow document order: Person at 0, Greeter at 1.
        List list = (List) find(source, List.class);
        assertEquals("Person", list.getItem(0));
        assertEquals("Greeter", list.getItem(1));
        // U-i1 is Greeter's uuid, so row 1 is expected to be selected.
        source.nodeClicked("U-i1");
        assertEquals(1, list.getSelectedIndex());

        // A class whose name is taken is listed once, and the rows after it keep their place.
        source = (Source) build("<UML.Code.Source><UML.Code.Class name='A' xmiUuid='U-a1'/>"
            + "<UML.Code.Class name='A' xmiUuid='U-a2'/><UML.Code.Class name='B' xmiUuid='U-b'/></UML.Code.Source>");
        list = (List) find(source, List.class);
        source.nodeClicked("U-b");
        // Two classes named A and one named B give only two rows, so B sits at row 1.
        assertEquals(2, list.getItemCount());
        assertEquals(1, list.getSelectedIndex());
    }

    @Test
    public void classAndInterfaceCode() throws Exception {
        // 17 is the length of "<UML.Code.Source>", so the substring starts at the Class tag and
        // stops just before the Interface, leaving the Person element alone. Class here is
        // UML.Code.Class, since a type in the same package shadows java.lang.Class.
        String person = ((Class) object(CODE.substring(17, CODE.indexOf("<UML.Code.Interface")))).getCode();
        assertTrue(person.contains("public class Person  {"));
        assertTrue(person.contains("\tprivate String name;"));
        // Traced through Method.getCode: "public", no abstract, no classifier scope, then " void",
        // " greet(", the parameter as "Person other" and ") { }".
        assertTrue(person.contains("\tpublic void greet(Person other) { }"));
        String greeter = ((Interface) object(CODE.substring(CODE.indexOf("<UML.Code.Interface"),
            CODE.indexOf("</UML.Code.Source>")))).getCode();
        assertTrue(greeter.contains("public interface Greeter  {"));
        // isAbstract='true' adds " abstract" after the visibility and ends the declaration with
        // ");" instead of an empty body.
        assertTrue(greeter.contains("\tpublic abstract void greet();"));
    }

    @Test
    public void supertypesConstructorsModifiersAndImports() throws Exception {
        Class c = (Class) object("<UML.Code.Class name='C' visibility='public' isAbstract='true'>"
            + "<UML.Code.Package name='java'><UML.Code.Package name='awt'>"
            + "<UML.Code.Package name='event'/><UML.Code.Package name='image'/></UML.Code.Package>"
            + "<UML.Code.Package name='util'/></UML.Code.Package>"
            + "<UML.Code.Package name='lonely'/>"
            + "<UML.Code.Generalization type='class' typename='A'/><UML.Code.Generalization type='class' typename='B'/>"
            + "<UML.Code.Generalization type='interface' typename='I'/><UML.Code.Generalization type='interface' typename='J'/>"
            + "<UML.Code.Attribute name='n' typename='int' visibility='private' ownerScope='classifier' changeability='frozen'/>"
            + "<UML.Code.Method.Method name='m' typename='int' visibility='public' isAbstract='true'/>"
            + "<UML.Code.Method.Method name='C' visibility='public'><UML.Code.Method.Parameter name='x' typename='int'/>"
            + "<UML.Code.Method.Parameter name='y' typename='int'/></UML.Code.Method.Method>"
            + "<UML.Code.Method.Method name='s' typename='void' visibility='protected' ownerScope='classifier'/>"
            + "</UML.Code.Class>");
        String code = c.getCode();
        // Shown again, the class gives the same code, constructors included.
        assertEquals(code, c.getCode());
        // Only the innermost packages under java become wildcard imports, each ended by "\r\n".
        // java and java.awt get no import line of their own.
        assertTrue(code.contains("import java.awt.event.*;\r\nimport java.awt.image.*;\r\nimport java.util.*;\r\n"));
        assertFalse(code.contains("lonely"));
        assertTrue(code.contains("public abstract class C extends A,B implements I,J {"));
        // ownerScope 'classifier' gives static and changeability 'frozen' gives final, expected in
        // the order final static.
        assertTrue(code.contains("\tprivate final static int n;"));
        // Method C has no typename and is printed as a constructor, so getCode(true) skips the
        // return type and keeps the empty body.
        assertTrue(code.contains("//constructor:  \r\n\tpublic C(int x, int y) { }"));
        assertTrue(code.contains("//methods:\r\n\tpublic abstract int m();"));
        // Method.getCode adds " static" after the visibility for ownerScope 'classifier', and the
        // body stays empty because s is not abstract.
        assertTrue(code.contains("\tprotected static void s() { }"));
    }
}
