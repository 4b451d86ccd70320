package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.DataTypes.ChangeableKind;
import UML.Semantic.Foundation.DataTypes.Multiplicity;
import UML.Semantic.Foundation.DataTypes.ScopeKind;

import XMI.Content;

/** The StructuralFeature.
 * 
 *  (in Core) is a Feature that specifies the cardinality (that is the multiplicity) 
 *  of its destination, as well as whether the connection is
 *  modifiable or changeable.
 *
 *  The multiplicity is the set of integers that denotes the allowable
 *  cardinalities of the set of links. This attribute is derived from
 *  the Multiplicity.
 */
public abstract class StructuralFeature extends Feature {
    
    // ATTRIBUTES AND LINKS
    
    /** multiplicity. */
    protected Multiplicity multiplicity;
    /** The changeable. */
    private ChangeableKind changeable;
    /** The target scope. */
    private ScopeKind targetScope;
    /** The type. */
    private String type;
    
    // STRUCTORS
    
    /**
     * Instantiates a new structural feature.
     */
    public StructuralFeature() {
	// Concrete subclasses run after this and may replace the element type.
	setElementType("StructuralFeature");
    }
    
    // OPERATIONS IMPLEMENTATION
    
    /**
     * Sets the changeable.
     *
     * @param s the new changeable
     */
    public void setChangeable(String s) {
	if (changeable == null)
	    changeable = new ChangeableKind();
	changeable.setKind(s);
    }
    
    /**
     * Gets the changeable.
     *
     * @return the changeable
     */
    public String getChangeable() {
	if (changeable != null)
	    return changeable.getKind();
	return null;
    }
    
    /**
     * Sets the target scope.
     *
     * @param s the new target scope
     */
    public void setTargetScope(String s) {
	if (targetScope == null)
	    targetScope = new ScopeKind();
	targetScope.setKind(s);
    }
    
    /**
     * Gets the target scope.
     *
     * @return the target scope
     */
    public String getTargetScope() {
	if (targetScope != null)
	    return targetScope.getKind();
	return null;
    }
    
    /**
     * Sets the multiplicity.
     *
     * @param s the new multiplicity
     */
    public void setMultiplicity(String s) {
	if (multiplicity == null)
	    multiplicity = new Multiplicity();
	// The body is stored as text and is not parsed here.
	multiplicity.setBody(s);
    }
    
    /**
     * Gets the multiplicity.
     *
     * @return the multiplicity
     */
    public String getMultiplicity() {
	if (multiplicity != null)
	    return multiplicity.getBody();
	return null;
    }
    
    /**
     * Sets the type.
     *
     * @param s the new type
     */
    public void setType(String s) {
	type = s;
    }
    
    /**
     * Gets the type.
     *
     * @return the type
     */
    public Classifier getType() {
	if (type != null)
	    return (Classifier)Dictionary.get(type);
	return null;
    }
    
    
    // utilities
    
    /**
     * Check.
     *
     * @return true, if successful
     */
    public boolean check() {
	boolean bool = true;
	boolean ok = true;
	bool = super.check();
	int warnings = getWarnings();
	int errors = getErrors();
	
	// in UML The Feature's type should be local (in its owner's namespace)
	
	// STREA1 - TYPE VISIBILITY
	
	Content.check.append("Checking StructuralFeature[1]: Correct visibility of type... ");
	// Rule STREA1: the type must be among the recursive contents of the owner's namespace. The
	// rule is skipped when the type, the owner or the namespace is missing.
	ModelElement type = getType();
	Namespace ns = null;
	if (getOwner() != null) 
	    ns = getOwner().getNamespace();
	if (type != null && ns != null) {
	    // allContents holds keys, so the type is matched by its id. A type with no id never
	    // matches. The contents are rebuilt on every check.
	    if (!ns.allContents().contains(type.getId())) {
		Content.checkList.add("! ERROR: Type  '"+type.getIdentification()+"' "+
				      "' is not in the same namespace of feature '"+
				      getIdentification()+"'");
		Content.checkId.addElement(new Integer(type.getIndex()));
		ok = false;
		errors++;
		bool = false;
	    }
	}
	if (ok)
	    Content.check.append("OK!\n"); else Content.check.append("failed!\n");
	// ok tracks a single rule, so it is reset before any further one.
	ok = true; 
	setWarnings(warnings);
	setErrors(errors);
	return bool;
    }
}
