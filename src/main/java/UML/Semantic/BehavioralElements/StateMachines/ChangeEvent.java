/*
 * Event subtype that carries a change expression field; the constructor sets only the element
 * type, and checking is inherited from Event.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Foundation.DataTypes.BooleanExpression;

public class ChangeEvent extends Event {
	
	// ===== fields =====
	private BooleanExpression changeExpression;

	// ===== constructor =====
	public ChangeEvent(){
		super();
		setElementType("ChangeEvent");
	}


	// ===== methods =====
	
	public boolean check(){
		return super.check();
	}

}
