package UML.Semantic.Foundation.Core;

import UML.Semantic.BehavioralElements.CommonBehavior.Signal;
import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.DataTypes.Expression;
import UML.Semantic.Foundation.DataTypes.ParameterDirectionKind;

import XMI.Content;

// the Parameter metaclass

/** The Parameter (in Core) describes an argument that can be passed to/from 
 *  a BehavioralFeature (Operation, Method, Signal etc.) when it is invoked. 
 *
 *  The name of the parameter is unique within the scope of
 *  Feature. The type of the parameter denotes the class of the actual
 *  argument for that parameter. No order is implied in the parameterSet.
 */
public class Parameter extends ModelElement {
    
    // ATTRIBUTES AND LINKS
    
    /** The default value. */
    private Expression defaultValue;
    /** The kind. */
    private ParameterDirectionKind kind;
    /** The type. */
    private String type;
	
	/** Signal. */
	private Signal signal;
	
	// OPERATIONS IMPLEMENTATION
	
	public Parameter() {
	    setElementType("Parameter");
	}
	
	/**
	 * Sets the kind.
	 *
	 * @param s the new kind
	 */
	public void setKind(String s) {
	    // Created on the first set, so getKind is null until a direction is given.
	    if (kind == null)
		kind = new ParameterDirectionKind();
	    kind.setKind(s);
	}
	
	/**
	 * Gets the kind.
	 *
	 * @return the kind
	 */
	public String getKind() {
	    if (kind != null)
		return kind.getKind();
	    return null;
	}
	
	/**
	 * Sets the default value.
	 *
	 * @param s the new default value
	 */
	public void setDefaultValue(String s) {
	    if (defaultValue == null)
		defaultValue = new Expression();
	    defaultValue.setBody(s);
	}
	
	/**
	 * Gets the default value.
	 *
	 * @return the default value
	 */
	public String getDefaultValue() {
	    if (defaultValue != null)
		return defaultValue.getBody();
	    return null;
	}
	
	/**
	 * Sets the type.
	 *
	 * @param t the new type
	 */
	public void setType(String t) {
	    type = t;
	}
	
	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public Classifier getType() {
	    // The key is resolved on each call, so the type may be registered after setType.
	    if (type != null)
		return (Classifier)Dictionary.get(type);
	    return null;
	}
	
	// utilities
	public boolean check() {
	    // Rule PARAME1: an Interface type is an error. The progress line goes to Content.check,
	    // and the detail goes to checkList. checkId holds the type's index at the matching
	    // position.
	    boolean bool = true;
	    boolean ok = true;
	    bool = super.check();
	    int warnings = getWarnings();
	    // These start at zero, because super.check resets the counters.
	    int errors = getErrors();
	    
	    // in UML the type of a parameter can't be an interface if it is used as an operation parameter !
	    
	    // PARAME1 - NO INTERFACE AS TYPE
	    Content.check.append("Checking Parameter[1]: No interfaces as type... ");
	    ModelElement type = getType();
	    if (type != null && type instanceof Interface) {
		Content.checkList.add("! ERROR: Interface  '"+type.getIdentification()+"' "+
				      "can't be used as the type of parameter '"+
				      getIdentification()+"'");
		Content.checkId.addElement(new Integer(type.getIndex()));
		ok = false;
		errors++;
		bool = false;
	    }
	    if (ok)
		Content.check.append("OK!\n"); else Content.check.append("failed!\n");
	    // ok tracks a single rule, so it is reset before any further one.
	    ok = true;
	    setWarnings(warnings);
	    setErrors(errors);
	    return bool;
	}
	
	public void getInfo() {
	    super.getInfo();
	    ModelElement t = getType();
	    if (t != null) {
		Content.ta.append("type          : "+t.getIdentification()+"\n");
	    } else Content.ta.append("type          : undefined ?\n");
	    // An unset kind prints as "null".
	    Content.ta.append("kind          : "+getKind()+"\n");
	    String dv = getDefaultValue();
	    if (dv != null) {
		Content.ta.append("default value : "+dv+"\n");
	    } else Content.ta.append("default value : none\n");
	    Content.ta.append("\n");
	    if (t != null) {
		Content.relationsList.add("type       : "+t.getIdentification());
		Content.relationsId.addElement(new Integer(t.getIndex()));
	    }
	    Content.ta.setCaretPosition(0);     
	}
}
