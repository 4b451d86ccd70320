/*
 * Plain state with no substates; it only sets its own element type name and defers to State.
 */
package UML.Semantic.BehavioralElements.StateMachines;

public class SimpleState extends State {

	public SimpleState(){
		super();
		setElementType("SimpleState");
	}

	public boolean check(){
		return super.check();
	}

}
