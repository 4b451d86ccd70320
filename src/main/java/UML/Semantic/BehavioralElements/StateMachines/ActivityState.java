/*
 * Submachine state subtype that only sets its own element type name and reuses the inherited
 * submachine lookup and check.
 */
package UML.Semantic.BehavioralElements.StateMachines;

public class ActivityState extends SubmachineState {

	public ActivityState(){
		super();
		setElementType("ActivityState");
	}

	public boolean check(){
		return super.check();
	}

}
