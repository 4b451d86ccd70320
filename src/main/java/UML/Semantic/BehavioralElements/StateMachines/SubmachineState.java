/*
 * State that refers to a nested state machine by key and resolves it through the Dictionary on
 * request.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Dictionary;

public class SubmachineState extends State {
	
	// ===== fields =====
	private String submachine;

	// ===== constructor =====
	public SubmachineState(){
		super();
		setElementType("SubmachineState");
	}

	/**
	 * Stores only the key, so the machine can be registered before or after this call as long as
	 * that happens before getSubmachine.
	 */
	public void setSubmachine( String s ){
		submachine = s;
	}
	/**
	 * The key must map to a StateMachine or one of its subclasses, such as ActivityModel.
	 */
	public StateMachine getSubmachine(){
		if (submachine != null)
			return (StateMachine) Dictionary.get(submachine);
		else
			return null;
	}

	public boolean check(){
		return super.check();
	}

}
