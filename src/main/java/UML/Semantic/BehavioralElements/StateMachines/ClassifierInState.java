/*
 * Classifier that holds a type, a state and a list of object flow states. Only the list is created
 * up front; the type and the state start null.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Foundation.Core.Classifier;

import java.util.Vector;

public class ClassifierInState extends Classifier {
	
	// ===== fields =====
	private Classifier type;
	private State instate;
	private Vector objectFlowState;

	// ===== constructor =====
	public ClassifierInState(){
		super();
		objectFlowState = new Vector();
		setElementType("ClassifierInState");
	}


	// ===== methods =====
	
	public boolean check(){
		return super.check();
	}

}
