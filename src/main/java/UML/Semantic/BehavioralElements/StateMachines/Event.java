/*
 * Base event type whose transition and state lists are created empty by the constructor; the shown
 * subclasses add their own referenced element or expression on top.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Foundation.Core.ModelElement;

import java.util.Vector;

public class Event extends ModelElement {
	
	// ===== fields =====
	private Vector transition;
	private Vector state;

	// ===== constructor =====
	public Event(){
		super();
		transition = new Vector();
		state = new Vector();
		setElementType("Event");
	}

	public boolean check(){
		return super.check();
	}


}
