/*
 * State machine that holds its top state and transitions as id strings. Transition definitions are
 * registered in the shared Dictionary as they are added, and getTop resolves the top key through
 * it, so an element must be registered before it can be looked up. Its context and submachine
 * state list are not exposed by any method.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.Core.ModelElement;

import java.util.Vector;

public class StateMachine extends ModelElement {
	
	// ===== fields =====
	private String context;
	private Vector transitions;
	private String top;
	private Vector submachineState;

	// ===== constructor =====
	public StateMachine(){
		super();
		transitions = new Vector();
		submachineState = new Vector();
		setElementType("StateMachine");
	}

	/**
	 * Stores only the key; the State itself is found later by getTop.
	 */
	public void setTopState( String s ){
		top = s;
	}
	/**
	 * The key must map to a State or a subclass of it, or the cast throws ClassCastException.
	 */
	public State getTop(){
		if (top != null)
			return (State) Dictionary.get(top);
		else
			return null;
	}

	/**
	 * A transition with an id is both listed and registered, so getSource and getTarget can later
	 * find it through the Dictionary; an idref-only transition is only listed by key. If both are
	 * null, nothing is added.
	 */
	public void add( Transition s ) { 
		if (s.getId() != null){
			transitions.addElement(s.getId());
			Dictionary.put(s.getId(),s);
		}
		else if (s.getIdref() != null)
			transitions.addElement(s.getIdref());
	}
	/**
	 * Returns the live vector of keys, not Transition objects.
	 */
	public Vector getTransitions(){
		return transitions;
	}

	public boolean check(){
		return super.check();
	}

}
