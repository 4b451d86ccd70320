package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;

import XMI.Content;

import java.util.Enumeration;
import java.util.Vector;

// the Namespace metaclass

/** The Namespace.
 *
 *  Namespace depends on ModelElement. The extensional contents of a
 *  Namespace is the set of all ModelElements that are defined as
 *  members of that Namespace. This is modeled as a composite
 *  association between Namespace and ModelElement. Each ModelElement
 *  is defined as part of one container Namespace.
 */


public abstract class Namespace extends ModelElement {
    
    // OPERATIONS UNION
    
    private Vector ownedElement = new Vector();
    
    // OPERATIONS IMPLEMENTATION
    
    public Namespace() {
	// Subclass constructors run after this one and may replace the element type.
	setElementType("Namespace");
    }
    
    public void add(ModelElement me) {
	// Registration and kind-specific linking happen first. Ownership is recorded only for elements
	// flagged as owned.
	super.add(me);
	if (me.getIsOwned()==true) {
	    if (me.getId()!=null) {
		// A namespace the element already names is kept; only a missing one is set to this id.
		// Elements known only by idref are listed, but their namespace is left alone.
		if (me.getNamespaceId() == null)
		    me.setNamespace(getId());
		ownedElement.addElement(me.getId());
	    }
	    else
		if (me.getIdref() != null)
		    ownedElement.addElement(me.getIdref());
	}
    }
    
    public Vector getOwnedElement() {
	return ownedElement;
    }
    
    
    /**
     * Descends into owned namespaces and skips root, so a walk that loops back to its starting
     * namespace stops there.
     */
    private Vector subContents(ModelElement root) {
	Vector v = new Vector();
	for (int i=0; i<ownedElement.size(); i++) {
	    ModelElement m = (ModelElement)Dictionary.get(ownedElement.elementAt(i));
	    if (m != null && m!=root && m instanceof Namespace) {
		Vector o = ((Namespace)m).allContents(root);
		for (int j=0; j<o.size(); j++) {
		    v.addElement(o.elementAt(j));
		}
	    }
	}
	return v;
    }
    
     public Vector subContents() {
	 return subContents(this);
     }
    
    protected Vector allContents(ModelElement root) {
	// Works on a copy so that appending nested contents does not grow ownedElement. Own keys come
	// first, then nested keys, depth-first.
	Vector v = (Vector)getOwnedElement().clone();
	if (v == null)
	    v = new Vector();
	Enumeration k = subContents(root).elements();
	while (k.hasMoreElements())
	    v.addElement(k.nextElement());
	return v;
    }
    
    public Vector allContents() {
	return allContents(this);
    }
    
    // check
    public boolean check() {
	// The totals are this namespace's own counts plus those of each directly owned element, whose
	// check descends further. The result fails when its own check or any owned element's fails.
	boolean b = super.check();
	int warnings = getWarnings();
	int errors = getErrors();
	Vector ownedElement = getOwnedElement();
	
	for (int i=0;i<ownedElement.size();i++) {
	    ModelElement me = (ModelElement)Dictionary.get(ownedElement.elementAt(i));
	    // A key with no registered element, such as an idref to nothing, is skipped.
	    if (me == null) continue;
	    b &= me.check();
	    warnings += me.getWarnings();
	    errors += me.getErrors();
	}
	
      	setWarnings(warnings);
	setErrors(errors);
	return b;
    }
    
    
    // getInfo
    public void getInfo() {
	super.getInfo();
	// allContents holds keys. Keys that do not resolve to an element are skipped.
	Vector allContents = allContents();
	for (int i=0; i<allContents.size(); i++) {
	    ModelElement me = (ModelElement)Dictionary.get(allContents.elementAt(i));
	    if (me != null) {
		Content.relationsList.add("owns       : "+me.getIdentification());
		Content.relationsId.addElement(new Integer(me.getIndex()));
	    }
	}
	Content.ta.setCaretPosition(0);
    }
    
}
