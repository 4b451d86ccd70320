/*
 * Simple state subtype that only sets its own element type name and otherwise relies on
 * SimpleState for all state and checking.
 */
package UML.Semantic.BehavioralElements.StateMachines;

public class ActionState extends SimpleState {

	public ActionState(){
		super();
		setElementType("ActionState");
	}

	public boolean check(){
		return super.check();
	}

}
