/*
 * Models an interface as a classifier that carries its own interface stereotype from construction
 * on. Its check adds three rules after the Classifier checks: every feature must be an Operation,
 * no owned element may be present, and every operation with a visibility set must be public.
 * Findings go to Content.checkList with an index pushed onto Content.checkId, and error counts are
 * added to those already set by super.check().
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.ExtensionMechanisms.Stereotype;

import XMI.Content;

import java.util.Vector;

/**
 * Classifier that carries an "interface" stereotype.
 */

public class Interface extends Classifier {

    public Interface() {
        Stereotype s = new Stereotype("interface");
        s.setBaseClass("Interface");
        // The stereotype gets a fresh Dictionary key as its own id, separate from the interface's
        // id, which is not set in the constructor.
        s.setId(Dictionary.nextKey());
        add(s);
        setElementType("Interface");
    }

    /**
     * Overridden so the stereotype's extended element follows whatever id the interface is given,
     * including ids assigned after construction.
     */
    public void setId(String id) {
        super.setId(id);
        if (getStereotype() != null) {
            getStereotype().setExtendedElement(id);
        }
    }

    public boolean check() {
        boolean allOk = super.check();

        int w = getWarnings();
        int e = getErrors();

        // check 1
        int ok = 1;
        Content.check.append("Checking Interface[1]: Only operations in interfaces... ");
        Vector f = allFeatures();
        for (int i = 0; i < f.size(); i++) {
            Feature fe = (Feature) Dictionary.get(f.elementAt(i));
            // Null entries from Dictionary are skipped; the error is recorded against the
            // interface's index, not the feature's.
            if (!(fe instanceof Operation) && fe != null) {
                Content.checkList.add("! ERROR: interface '" + getIdentification() + "' can't contain feature '"
                        + fe.getIdentification() + "'");
                Content.checkId.addElement(new Integer(getIndex()));

                ok = 0;
                allOk = false;
                e++;
            }
        }

        if (ok != 0) {
            Content.check.append("OK!\n");
        } else {
            Content.check.append("failed!\n");
        }

        // check 2
        ok = 1;
        Content.check.append("Checking Interface[2]: No owned classifiers... ");
        Vector c = allOwnedElement();
        // Any owned element that resolves in Dictionary is an error, whether owned directly or
        // inherited through allOwnedElement.
        for (int i = 0; i < c.size(); i++) {
            ModelElement fe = (ModelElement) Dictionary.get(c.elementAt(i));
            if (fe != null) {
                Content.checkList.add("! ERROR: Interface '" + getIdentification() + "' can't contain element '"
                        + fe.getIdentification() + "'");
                Content.checkId.addElement(new Integer(getIndex()));

                ok = 0;
                allOk = false;
                e++;
            }
        }

        if (ok != 0) {
            Content.check.append("OK!\n");
        } else {
            Content.check.append("failed!\n");
        }

        // check 3
        ok = 1;
        Content.check.append("Checking Interface[1]: Only public features... ");
        Vector o = allOperations();
        for (int i = 0; i < o.size(); i++) {
            ModelElement fe = (Operation) Dictionary.get(o.elementAt(i));
            if (fe != null) {
                String se = ((Operation) fe).getVisibility();
                // An operation with no visibility set passes; only a set value other than public
                // fails.
                if (se != null && !se.equals("public")) {
                    Content.checkList.add("! ERROR: Operation '" + fe.getIdentification() + "' of interface '"
                            + getIdentification() + "'" + "should be public");
                    Content.checkId.addElement(new Integer(fe.getIndex()));

                    ok = 0;
                    allOk = false;
                    e++;
                }
            }
        }

        if (ok != 0) {
            Content.check.append("OK!\n");
        } else {
            Content.check.append("failed!\n");
        }

        ok = 1;

        setWarnings(w);
        setErrors(e);

        return allOk;
    }
}
