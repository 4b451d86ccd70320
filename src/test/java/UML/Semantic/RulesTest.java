/*
 * Tests the consistency rules of UML.Semantic model elements and the keys kept in Dictionary. Each
 * test builds a model from shorthand XML with model(), looks elements up by id in the static
 * Dictionary and runs their check() through the check helper. Dictionary and Content's report
 * fields are static and shared by all tests. So each test uses its own id letter, and check clears
 * the report before every run. Expected strings give the verdict, the warning and error counts
 * and, on failure, the messages in the order they were listed.
 */
package UML.Semantic;

import static org.junit.Assert.*;
import static testpage.Displets.object;

import UML.Semantic.BehavioralElements.StateMachines.Transition;
import UML.Semantic.Foundation.Core.Class;
import UML.Semantic.Foundation.Core.ModelElement;
import UML.Semantic.Foundation.Core.Operation;
import UML.Semantic.ModelManagement.Model;

import XMI.Content;

import java.util.Arrays;

import org.junit.Test;

public class RulesTest {

    /** Builds a model with the engine; short prefixes stand for the metamodel packages. */
    static Model model(String body) throws Exception {
        // Dictionary.nextKey skips keys already in the table, so each model gets an id that no
        // earlier test used.
        String xml = "<m.Model id='" + Dictionary.nextKey() + "'>" + body + "</m.Model>";
        // "<c." never matches a closing tag, where '<' is followed by '/', so each prefix needs an
        // opening and a closing replace. The prefixes are lowercase, so full names such as
        // "<UML.Semantic.Foundation.AuxiliaryElements.Component" and "<XMI.Reference" pass through
        // unchanged.
        xml = xml.replace("<c.", "<UML.Semantic.Foundation.Core.").replace("</c.", "</UML.Semantic.Foundation.Core.")
            .replace("<m.", "<UML.Semantic.ModelManagement.").replace("</m.", "</UML.Semantic.ModelManagement.")
            .replace("<s.", "<UML.Semantic.BehavioralElements.StateMachines.")
            .replace("</s.", "</UML.Semantic.BehavioralElements.StateMachines.")
            .replace("<b.", "<UML.Semantic.BehavioralElements.CommonBehavior.")
            .replace("</b.", "</UML.Semantic.BehavioralElements.CommonBehavior.")
            .replace("<u.", "<UML.Semantic.BehavioralElements.UseCases.")
            .replace("</u.", "</UML.Semantic.BehavioralElements.UseCases.");
        return (Model) object(xml);
    }

    /** Checks the element: "ok" or "failed", warnings, errors and the listed messages. */
    static String check(String id) {
        // The report fields are static and filled by every check. They are emptied first so that
        // checkList holds only this element's messages.
        Content.check.setText("");
        Content.checkList.removeAll();
        ModelElement element = (ModelElement) Dictionary.get(id);
        boolean ok = element.check();
        // A pass gives "ok w0 e0". A failure with one error gives "failed w0 e1 [message]", with
        // the checkList items printed by Arrays.asList.
        return (ok ? "ok" : "failed") + " w" + element.getWarnings() + " e" + element.getErrors()
            + (ok ? "" : " " + Arrays.asList(Content.checkList.getItems()));
    }

    @Test
    public void classifierRules() throws Exception {
        // In K the attributes x and X clash, and so do the operations f and F, so names are
        // compared regardless of case. f and F also take the same parameter type, one in parameter
        // of type K. K2's single attribute x clashes with nothing in its own class.
        Model model = model("<c.Class id='k1' name='K' isAbstract='true' isOwned='true'>"
            + "<c.Attribute id='k1a' name='x'/><c.Attribute id='k1b' name='X'/>"
            + "<c.Operation id='k1o' name='f'><c.Parameter id='k1p' name='p' kind='in' type='k1'/></c.Operation>"
            + "<c.Operation id='k1q' name='F'><c.Parameter id='k1r' name='q' kind='in' type='k1'/></c.Operation>"
            + "</c.Class><c.Class id='k2' name='K2' isAbstract='true' isOwned='true'><c.Attribute id='k2a' name='x'/></c.Class>"
            + "<c.Class idref='k9' isOwned='true'/>");
        assertEquals("failed w0 e2 [! ERROR: feature 'f' and 'F' have same signature in Classifier 'K', "
            + "! ERROR: more than an attribute has been named 'x' in 'K']", check("k1"));
        assertEquals("ok w0 e0", check("k2"));
        // The namespace fails with the element it owns, though the last one passes; the idref to
        // nothing is skipped.
        assertFalse(model.check());
        // The two errors are K's two, and K2 adds none.
        assertEquals(2, model.getErrors());
    }

    @Test
    public void classRules() throws Exception {
        model("<c.Interface id='l0' name='I'><c.Operation id='l0o' name='g'/></c.Interface>"
            + "<c.Class id='l1' name='L' specification='l0'><c.Operation id='l1o' name='h'/>"
            + "<c.DataType id='l1d' name='D' isOwned='true'/></c.Class>"
            + "<c.Class id='l2' name='L2' isAbstract='true' specification='l0'><c.Operation id='l2o' name='g'/></c.Class>");
        // Two warnings and one error: the error alone makes the check fail. The messages keep the
        // order h, D, interface.
        assertEquals("failed w2 e1 [WARNING: The operation 'h' of the concrete class 'L' should have a realizing method., "
            + "! ERROR: Element 'D' can't be an owned element of class 'L', "
            + "WARNING: The class 'L' should have a matching operation for each interface operation.]", check("l1"));
        assertEquals("ok w0 e0", check("l2"));
    }

    @Test
    public void associationAndAssociationEndRules() throws Exception {
        // Association 'bad' has three ends, named e, E and d, and two of them aggregate (composite
        // and shared). 'good' has two ends, one of them composite.
        model("<c.Class id='n1' name='A' isOwned='true'/><c.Interface id='n2' name='I' isOwned='true'/>"
            + "<c.DataType id='n3' name='D' isOwned='true'/>"
            + "<c.Association id='n4' name='bad' isOwned='true'>"
            + "<c.AssociationEnd id='n4a' name='e' type='n1' aggregation='composite'/>"
            + "<c.AssociationEnd id='n4b' name='E' type='n2' aggregation='shared'/>"
            + "<c.AssociationEnd id='n4c' name='d' type='n3'/></c.Association>"
            + "<c.Association id='n5' name='good' isOwned='true'>"
            + "<c.AssociationEnd id='n5a' name='a' type='n1' aggregation='none'/>"
            + "<c.AssociationEnd id='n5b' name='b' type='n3' aggregation='composite'/></c.Association>");
        assertEquals("failed w0 e3 [! ERROR: more than an association end have been named 'e' in Association 'bad', "
            + "! ERROR: more than an aggregation or composition was declared in Association 'bad', "
            + "! ERROR: no aggregations or compositions can be declared in Association 'bad']", check("n4"));
        assertEquals("ok w0 e0", check("n5"));
        // An association end typed by an interface also fails when checked on its own.
        assertEquals("failed w0 e1 [! ERROR: role type of association end 'E' can't be interface 'I']", check("n4b"));
        // A data type as role type fails without aggregation. n5b has the same kind of type but is
        // composite, and it passes.
        assertEquals("failed w0 e1 [! ERROR: role type of association end 'd' can't be the data type'D' unless the role is composite]",
            check("n4c"));
        assertEquals("ok w0 e0", check("n5b"));
    }

    @Test
    public void generalizableElementRules() throws Exception {
        // The two generalizations make C a subtype of P and P a subtype of C, which is a cycle. C
        // is also marked root and P leaf.
        model("<c.Generalization id='q1' subtype='q3' supertype='q2'/>"
            + "<c.Generalization id='q4' subtype='q2' supertype='q3'/>"
            + "<c.Class id='q2' name='P' isAbstract='true' isLeaf='true'>"
            + "<XMI.Reference role='generalization' idref='q4'/></c.Class>"
            + "<c.Class id='q3' name='C' isAbstract='true' isRoot='true'>"
            + "<XMI.Reference role='generalization' idref='q1'/></c.Class>"
            + "<c.Class id='q5' name='S' isAbstract='true'><XMI.Reference role='generalization' idref='q9'/></c.Class>");
        String result = check("q3");
        // startsWith leaves open any text after the three messages.
        assertTrue(result, result.startsWith("failed w0 e3 [! ERROR: the root element 'C' can't have any generalization, "
            + "! ERROR: the leaf element 'P' can't be supertype of 'C', ! ERROR: circular inheritance in 'C'"));
        // A generalization missing from the dictionary is skipped.
        assertEquals("ok w0 e0", check("q5"));
    }

    @Test
    public void behavioralFeatureAndParameterRules() throws Exception {
        model("<c.Interface id='r0' name='I'/><c.Class id='r1' name='T'/>"
            + "<c.Operation id='r2' name='op'><c.Parameter id='r2a' name='a' kind='in' type='r1'/>"
            + "<c.Parameter id='r2b' name='A' kind='in' type='r0'/><c.Parameter id='r2c' kind='return' type='r1'/></c.Operation>"
            + "<c.Operation id='r3' name='op2'><c.Parameter id='r3a' kind='in' type='r1'/>"
            + "<c.Parameter id='r3b' name='b' type='r1'/><c.Parameter idref='r3z'/></c.Operation>");
        Operation op = (Operation) Dictionary.get("r2");
        // Each in parameter adds its type name followed by "+", and the return parameter goes into
        // Return[...] the same way.
        assertEquals("op( Parameters[T+I+] Return[T+] )", op.getSignature());
        // The list holds each parameter name with its type and leaves out the return parameter.
        // getReturnList holds only T.
        assertEquals("a : T, A : I", op.getParameterList());
        assertEquals("T", op.getReturnList());
        assertTrue(check("r2").startsWith("failed w0 e1 [! ERROR: more than a parameter has been named 'a' in 'op'"));
        assertTrue(check("r2b").startsWith("failed w0 e1 [! ERROR: Interface  'I' can't be used as the type of parameter 'A'"));
        assertEquals("ok w0 e0", check("r2a"));
        // No name, no kind, and an id with no parameter behind it.
        assertEquals("op2( Parameters[T+T+] Return[void] )", ((Operation) Dictionary.get("r3")).getSignature());
        assertEquals("ok w0 e0", check("r3"));
    }

    @Test
    public void stateMachineAndUseCaseElements() throws Exception {
        model("<s.SignalEvent id='w1'><b.Signal id='w2' name='go'>"
            + "<c.Parameter id='w2a' name='a' kind='in'/><c.Parameter id='w2b' name='b' kind='in'/></b.Signal></s.SignalEvent>"
            + "<s.Guard id='w3' expression='x&gt;0'/><s.TimeEvent id='w4' timeExpression='after 5s'/>"
            + "<s.Transition id='w5' trigger='w1' guard='w3'/><s.Transition id='w6' trigger='w4'/>"
            + "<u.UseCase id='w7' name='U'><c.Attribute id='w7a' name='n'/><c.Attribute id='w7b' name='n'/></u.UseCase>"
            + "<u.Actor id='w8' name='Student'/>");
        // Signal.getParameterList joins the names a and b with ", ". The guard's &gt; is read as
        // '>' and goes in brackets after the trigger.
        assertEquals("go(a, b) [x>0]", ((Transition) Dictionary.get("w5")).getLabel());
        // With a time event and no guard, the label is only the time expression.
        assertEquals("after 5s", ((Transition) Dictionary.get("w6")).getLabel());
        assertEquals("ok w0 e0", check("w5"));
        // The duplicate-attribute rule applies to a use case as well.
        assertEquals("failed w0 e1 [! ERROR: more than an attribute has been named 'n' in 'U']", check("w7"));
        assertEquals("ok w0 e0", check("w8"));
    }

    @Test
    public void dictionaryKeys() throws Exception {
        // v1 has both an id and a uuid, and the second Class refers to it by idref.
        model("<c.Class id='v1' uuid='V-1' name='A'/><c.Class idref='v1'/>"
            + "<c.Interface id='v2' name='I'/><c.Interface id='v3' name='J'/>"
            + "<UML.Semantic.Foundation.AuxiliaryElements.Component id='v4' name='K'/>");
        // Under its id and its uuid; a reference by idref registers nothing.
        assertSame(Dictionary.get("v1"), Dictionary.get("V-1"));
        assertEquals("A", ((Class) Dictionary.get("v1")).getName());
        // Component is built from its full class name, which no shorthand prefix covers.
        assertEquals("Component", ((ModelElement) Dictionary.get("v4")).getElementType());
        // Dictionary.get returns null for a null key before it touches the table.
        assertNull(Dictionary.get(null));
        assertNull(Dictionary.get("no such key"));
        int listed = 0;
        for (java.util.Enumeration e = Dictionary.elements(); e.hasMoreElements();)
            if (e.nextElement() == Dictionary.get("v1")) listed++;
        // Dictionary.put lists an element only if it is not already in the list, so v1, stored
        // under two keys, is listed once.
        assertEquals(1, listed);
        // Each interface's stereotype stands under a generated key of its own.
        ModelElement i = (ModelElement) Dictionary.get("v2"), j = (ModelElement) Dictionary.get("v3");
        assertNotEquals(i.getStereotype().getId(), j.getStereotype().getId());
        assertSame(i.getStereotype(), Dictionary.get(i.getStereotype().getId()));
        // nextKey loops until it finds a key absent from the table, so the key it returns maps to
        // nothing. The call also uses up that key.
        assertNull(Dictionary.get(Dictionary.nextKey()));
    }
}
