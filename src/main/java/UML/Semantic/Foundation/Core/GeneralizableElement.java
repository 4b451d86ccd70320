/*
 * Adds generalization handling to a namespace: abstract, leaf and root flags, plus lists of ids
 * for generalizations in which this element is subtype or supertype, filled by add(Reference)
 * while the model is read. Supertypes and owned elements are collected transitively through
 * Dictionary lookups of those generalizations, and both walks pass along the starting element so
 * they stop when they reach it again. check() runs the Namespace checks, then four inheritance
 * rules over allSupertype(), and getInfo() lists inherited owned elements, supertypes and subtypes
 * as relation lines.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;

import XMI.Content;
import XMI.Reference;

import java.util.Enumeration;
import java.util.Vector;

/*
 * Class GeneralizableElement stands for condition verify of in the Generalizable Element of the metamodel
 */

public class GeneralizableElement extends Namespace {

    private boolean isAbstract;
    private boolean isLeaf;
    private boolean isRoot;

    private Vector generalization = new Vector();
    private Vector specialization = new Vector();

    public GeneralizableElement() {
        setElementType("Generalization");
    }

    /**
     * Boolean.valueOf yields true only for "true" in any case; null or any other text gives false.
     * The other two flag setters work the same way.
     */
    public void setIsAbstract(String str) {
        isAbstract = Boolean.valueOf(str).booleanValue();
    }

    public boolean getIsAbstract() {
        return isAbstract;
    }

    public void setIsLeaf(String str) {
        isLeaf = Boolean.valueOf(str).booleanValue();
    }

    public boolean getIsLeaf() {
        return isLeaf;
    }

    public void setIsRoot(String str) {
        isRoot = Boolean.valueOf(str).booleanValue();
    }

    public boolean getIsRoot() {
        return isRoot;
    }

    /**
     * Routes a reference by its role: generalization ids go to generalization, specialization ids
     * to specialization; a null reference, a null role or any other role is ignored.
     */
    public void add(Reference ref) {
        if (ref == null) {

            return;
        }
        if (ref.getRole() == null) {

            return;
        }
        if (ref.getRole().equals("generalization")) {
            generalization.addElement(ref.getIdref());
        } else if (ref.getRole().equals("specialization")) {
            specialization.addElement(ref.getIdref());
        }
    }

    public Vector getGeneralization() {
        return generalization;
    }

    public Vector getSpecialization() {
        return specialization;
    }

    /**
     * Returns only direct supertypes, as element ids, by resolving each generalization in
     * Dictionary; generalizations or supertypes that do not resolve are left out.
     */
    public Vector getSupertype() {
        Vector gen = new Vector();
        for (Enumeration e = generalization.elements(); e.hasMoreElements();) {
            Generalization g = (Generalization) Dictionary.get(e.nextElement());
            if (g != null) {
                if (g.getSupertype() != null) {
                    gen.addElement(g.getSupertype().getId());
                }
            }
        }
        return gen;
    }

    /**
     * ge is the element the walk started from. The recursion is not entered for a supertype that
     * is ge itself, so a chain leading back to the start does not recurse forever. Generalizations
     * missing from Dictionary are skipped, as in getSupertype.
     */
    private Vector inheritedSupertype(GeneralizableElement ge) {
        Vector supertype = new Vector();
        for (int i = 0; i < generalization.size(); i++) {
            Generalization gen = (Generalization) Dictionary.get(generalization.elementAt(i));
            if (gen != null && gen.getSupertype() != null && gen.getSupertype() != ge) {
                Vector allsuper = gen.getSupertype().allSupertype(ge);
                for (int s = 0; s < allsuper.size(); s++) {
                    supertype.addElement(allsuper.elementAt(s));
                }
            }
        }
        return supertype;
    }

    public Vector inheritedSupertype() {
        return inheritedSupertype(this);
    }

    /**
     * Direct supertypes come first, then inherited ones not already in the list, so shared
     * ancestors appear once. For A→B→C, A gives [B] and the walk into B adds C, giving [B, C]. For
     * a cycle A→B→A, the walk into B returns [A] because B does not recurse into A, so A's result
     * is [B, A], which holds A's own id.
     */
    private Vector allSupertype(GeneralizableElement ge) {
        Vector st = (Vector) getSupertype().clone();
        if (st == null) {
            st = new Vector();
        }
        Vector inh = inheritedSupertype(ge);
        for (Enumeration ee = inh.elements(); ee.hasMoreElements();) {
            String supid = (String) ee.nextElement();
            if (!st.contains(supid)) {
                st.addElement(supid);

            }
        }
        return st;
    }

    public Vector allSupertype() {
        return allSupertype(this);
    }

    /**
     * Walks direct supertypes and gathers each one's full owned-element list, skipping entries
     * missing from Dictionary and the starting element ge, which ends the walk on a cycle.
     */
    private Vector inheritedOwnedElement(GeneralizableElement ge) {
        Vector ownedElement = new Vector();
        Vector st = getSupertype();
        for (int i = 0; i < st.size(); i++) {
            GeneralizableElement gen = (GeneralizableElement) Dictionary.get(st.elementAt(i));
            if (gen != null && gen instanceof GeneralizableElement && gen != ge) {
                Vector allOe = gen.allOwnedElement(ge);
                for (int s = 0; s < allOe.size(); s++) {
                    ownedElement.addElement(allOe.elementAt(s));
                }
            }
        }
        return ownedElement;
    }

    public Vector inheritedOwnedElement() {
        return inheritedOwnedElement(this);
    }

    /**
     * Own contents come from allContents(ge) and inherited ones are appended without removing
     * duplicates, so an element reachable through two supertypes is listed twice.
     */
    private Vector allOwnedElement(GeneralizableElement ge) {
        Vector oe = allContents(ge);
        if (oe == null) {
            oe = new Vector();
        }
        Vector inh = inheritedOwnedElement(ge);
        for (Enumeration ee = inh.elements(); ee.hasMoreElements();) {
            oe.addElement(ee.nextElement());
        }
        return oe;
    }

    public Vector allOwnedElement() {
        return allOwnedElement(this);
    }

    public boolean check() {
        boolean allOk = super.check();

        // Counts set by super.check() are read here and written back with this method's errors
        // added; w is written back unchanged since no warnings are raised here.
        int w = getWarnings();
        int e = getErrors();

        // check 1
        int ok = 1;
        Content.check.append("Checking GeneralizableElement[1]: No generalizations for root elements... ");
        // Only fires when the element is marked root and also has at least one generalization as
        // subtype.
        if (isRoot && generalization.size() > 0) {
            Content.checkList
                    .add("! ERROR: the root element '" + getIdentification() + "' can't have any generalization");
            Content.checkId.addElement(new Integer(getIndex()));

            ok = 0;
            allOk = false;
            e++;
        }
        if (ok != 0) {
            Content.check.append("OK!\n");
        } else {
            Content.check.append("failed!\n");
        }

        // check 2
        ok = 1;
        Content.check.append("Checking GeneralizableElement[2]: No leaf supertypes... ");
        // Computed once and reused by checks 2, 3 and 4.
        Vector allst = allSupertype();
        for (int i = 0; i < allst.size(); i++) {
            GeneralizableElement ge = (GeneralizableElement) Dictionary.get(allst.elementAt(i));
            // Each supertype reached directly or through inheritance is checked; the error is
            // recorded against the leaf supertype's index.
            if (ge.getIsLeaf()) {
                Content.checkList.add("! ERROR: the leaf element '" + ge.getIdentification()
                        + "' can't be supertype of '" + getIdentification() + "'");
                Content.checkId.addElement(new Integer(ge.getIndex()));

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
        Content.check.append("Checking GeneralizableElement[3]: No circular inheritance... ");
        for (int i = 0; i < allst.size(); i++) {
            // Entries are compared by reference (==) with this element's id; a cycle back to the
            // start puts that id in the list, as traced in allSupertype.
            if (allst.elementAt(i) == getId()) {
                Content.checkList.add("! ERROR: circular inheritance in '" + getIdentification() + "'");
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

        // check 4
        ok = 1;
        Content.check.append("Checking GeneralizableElement[4]: Correct visibility of supertypes... ");
        Namespace np = getNamespace();
        // With no namespace, or no contents, the rule is skipped and reports OK.
        Vector nm = (np != null) ? np.allContents() : null;
        if (nm != null) {
            for (int i = 0; i < allst.size(); i++) {
                ModelElement me = (GeneralizableElement) Dictionary.get(allst.elementAt(i));
                // Each supertype's id must be among the namespace's contents as returned by
                // allContents().
                if (!nm.contains(me.getId())) {
                    Content.checkList.add("! ERROR: supertype '" + me.getIdentification()
                            + "' is not in the same namespace of subtype '" + getIdentification() + "'");
                    Content.checkId.addElement(new Integer(me.getIndex()));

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

    public void getInfo() {
        super.getInfo();
        // Inherited owned elements are listed first, then supertypes via generalization, then
        // subtypes via specialization; each relation line is paired with an index so the list and
        // the index vector stay aligned.
        Vector allInhOeId = inheritedOwnedElement();
        for (int i = 0; i < allInhOeId.size(); i++) {
            ModelElement re = (ModelElement) Dictionary.get(allInhOeId.elementAt(i));
            if (re != null) {
                Content.relationsList.add("owns       : " + re.getIdentification() + " (inherited)");
                Content.relationsId.addElement(new Integer(re.getIndex()));
            }
        }
        Vector allGen = getGeneralization();
        for (int i = 0; i < allGen.size(); i++) {
            Generalization g = (Generalization) Dictionary.get(allGen.elementAt(i));
            if (g != null) {
                ModelElement re = g.getSupertype();
                if (re != null) {
                    Content.relationsList.add("specialize : " + re.getIdentification());
                    Content.relationsId.addElement(new Integer(re.getIndex()));
                }
            }
        }
        Vector allSpecGen = getSpecialization();
        for (int i = 0; i < allSpecGen.size(); i++) {
            Generalization g = (Generalization) Dictionary.get(allSpecGen.elementAt(i));
            if (g != null) {
                ModelElement re = g.getSubtype();
                if (re != null) {
                    Content.relationsList.add("generalize : " + re.getIdentification());
                    Content.relationsId.addElement(new Integer(re.getIndex()));
                }
            }
        }
        // Returns the info text area's view to its top.
        Content.ta.setCaretPosition(0);

    }

}
