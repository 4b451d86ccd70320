/*
 * Simple state subtype holding a classifier-in-state reference, which starts null; the constructor
 * sets only the element type.
 */
package UML.Semantic.BehavioralElements.StateMachines;

public class ObjectFlowState extends SimpleState {
	
	// ===== fields =====
	private ClassifierInState typeState;
	
	// ===== constructor =====
	public ObjectFlowState(){
		super();
		setElementType("ObjectFlowState");
	}
 
	// ===== methods =====
	
	public boolean check(){
		return super.check();
	}
}
