/*
 * State machine variant that adds a partition list, created empty by the constructor, and sets its
 * own element type name; checking is left entirely to StateMachine.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import java.util.Vector;

public class ActivityModel extends StateMachine {
	
	// ===== fields =====
	private Vector partition;

	// ===== constructor =====
	public ActivityModel(){
		super();
		partition = new Vector();
		setElementType("ActivityModel");
	}


	// ===== methods =====
	
	public boolean check(){
		return super.check();
	}

}
