/*
 * Abstract base for every state-like node, created with empty outgoing and incoming lists and
 * holding the key of its enclosing composite state.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.Core.ModelElement;

import java.util.Vector;

public abstract class StateVertex extends ModelElement {
 
	// ===== fields =====
	private Vector outgoing;
	private Vector incoming;
	private String parent;

	// ===== constructor =====
	public StateVertex(){
		super();
		outgoing = new Vector();
		incoming = new Vector();
		setElementType("StateVertex");
	}

	/**
	 * Stores the enclosing state's key; resolution happens in getParent.
	 */
	public void setParent( String s ){
		parent = s;
	}
	/**
	 * Returns null when no parent key is set; otherwise the key must map to a CompositeState, or
	 * the cast throws ClassCastException.
	 */
	public CompositeState getParent(){
		if (parent != null)
			return (CompositeState) Dictionary.get(parent);
		else
			return null;
	}
 
	public boolean check(){
		return super.check();
	}

}
