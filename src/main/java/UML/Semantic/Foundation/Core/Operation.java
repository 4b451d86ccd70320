package UML.Semantic.Foundation.Core;

import UML.Semantic.BehavioralElements.CommonBehavior.Request;
import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.DataTypes.CallConcurrencyKind;
import UML.Semantic.Foundation.DataTypes.Expression;

import XMI.Content;

import java.util.Vector;

/** The Operation
 *  
 *  (in Core) is a Request to an object. It has a name and may have a parameter list
 *  whose values are defined by expressions.
 */
public class Operation extends BehavioralFeature 
                       implements Request {
    
    // ATTRIBUTES
    
    /** The specification. */
    private Expression specification;
    
    /** is polymorphic. */
    private boolean isPolymorphic;
    
    /** The concurrency. */
    private CallConcurrencyKind concurrency;
    
    // LINKS
    
    /** The message instance. */
    private Vector messageInstance = new Vector();
    
    /** The collaboration. */
    private Vector collaboration = new Vector();
    
    /** The occurrence. */
    private Vector occurrence = new Vector();
    
    // STRUCTORS
    
    /**
     * Instantiates a new operation.
     */
    public Operation() {
	setElementType("Operation");
    }
    
    // OPERATIONS IMPLEMENTATION
    
    /**
     * Sets the is polymorphic.
     *
     * @param s the new is polymorphic
     */
    public void setIsPolymorphic(String s) {
	// Boolean parses "true" case-insensitively; anything else, including null, gives false.
	isPolymorphic = (new Boolean(s)).booleanValue();
    }
    
    /**
     * Gets the is polymorphic.
     *
     * @return the is polymorphic
     */
    public boolean getIsPolymorphic() {
	return isPolymorphic;
    }
    
    /**
     * Stays false until setIsAbstract parses a value.
     */
    private boolean isAbstract = false;
    
    /**
     * Sets the is abstract.
     *
     * @param s the new is abstract
     */
    public void setIsAbstract(String s) {
	isAbstract = (new Boolean(s)).booleanValue();
    }
    
    /**
     * Gets the is abstract.
     *
     * @return the is abstract
     */
    public boolean getIsAbstract() {
	return isAbstract;
    }
    
    /**
     * Sets the concurrency.
     *
     * @param s the new concurrency
     */
    public void setConcurrency(String s) {
	// Created on the first set, so getConcurrency is null until a kind is given.
	if (concurrency == null)
	    concurrency = new CallConcurrencyKind();
	concurrency.setKind(s);
    }
    
    /**
     * Gets the concurrency.
     *
     * @return the concurrency
     */
    public String getConcurrency() {
	if (concurrency != null)
	    return concurrency.getKind();
	return null;
    }
    
    /**
     * Sets the specification.
     *
     * @param s the new specification
     */
    public void setSpecification(String s) {
	if (specification == null)
	    specification = new Expression();
	specification.setBody(s);
    }
    
    /**
     * Gets the specification.
     *
     * @return the specification
     */
    public String getSpecification() {
	if (specification != null)
	    return specification.getBody();
	return null;
    }
    
    // method
    private Vector method = new Vector();
   
    /**
     * Adds a method implementing this operation.
     *
     * @param m the method
     */
    public void add(Method m) {
	// A method with an id is registered and linked under it. One with only an idref is linked by
	// that key. One with neither is dropped, whereas ModelElement.add would generate a key for it.
	if (m.getId() != null) {
	    method.addElement(m.getId());
	    Dictionary.put(m.getId(), m);
	}
	else
	    if (m.getIdref() != null) {
		method.addElement(m.getIdref());
	    }
    }

    /**
     * Gets the method.
     *
     * @return the method
     */
    public Vector getMethod() {
	return method;
    }

    /**
     * Gets the method.
     *
     * @param i the index of the method
     * @return the method
     */
    public Method getMethod(int i) {
	// An index past the end yields null. A negative index still throws
	// ArrayIndexOutOfBoundsException from Vector.elementAt.
	if (method.size() > i)
	    return (Method)Dictionary.get((String)method.elementAt(i));
	return null;
    }

    
    // utilities
    
    /**
     * Check.
     *
     * @return true, if successful
     */
    public boolean check() {
	// No operation-specific rules; the counts come from the inherited checks.
	return super.check();
    }
    
    /**
     * Shows the operation's info in the content panel.
     */
    public void getInfo() {
	// The base method resets the panel and clears the lists; these lines are appended after its
	// output.
	super.getInfo();
	Content.parametersBt.setEnabled(true);
	Content.ta.append("return type   : "+getReturnList()+"\n");
	Content.ta.append("\n");
	if (getOwnerScope() != null) {
	    Content.ta.append("ownerscope    : "+getOwnerScope()+"\n");
	} else {
	    Content.ta.append("ownerscope    : undefined ?\n");
	}
	Content.ta.append("query         : "+getIsQuery()+"\n");
	Content.ta.append("polymorphic   : "+getIsPolymorphic()+"\n");
	if (getConcurrency() != null) {
	    Content.ta.append("concurrency   : "+getConcurrency()+"\n"); 
	} else {
	    Content.ta.append("concurrency   : undefined ?\n"); 
	}
	ModelElement owner = getOwner();
	if (owner != null) {
	    Content.relationsList.add("owned by   : "+owner.getIdentification());
	    Content.relationsId.addElement(new Integer(owner.getIndex()));
	}
	Vector parameter = getParameter();
	// Parameter keys are resolved here, and each must map to a registered element.
	for (int i=0; i<parameter.size(); i++) {
	    ModelElement me = (Parameter)Dictionary.get(parameter.elementAt(i));
	    Content.parametersList.add(me.getIdentification());
	    Content.parametersId.addElement(new Integer(me.getIndex()));
	}
	
	Content.ta.setCaretPosition(0);                 
    }
}
