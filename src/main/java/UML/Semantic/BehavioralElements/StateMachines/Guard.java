/*
 * Guard condition that stores its boolean expression text and the key of a single transition.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Foundation.Core.ModelElement;
import UML.Semantic.Foundation.DataTypes.BooleanExpression;

public class Guard extends ModelElement {

	// ===== fields =====
	private BooleanExpression expression;
	private String transition;  // only one transition!!

	// ===== constructor =====
	public Guard(){
		super();
		setElementType("Guard");
	}


	// ===== methods =====

	public void setExpression( String b ){
		// The expression object is created on the first call only, so later calls reuse it and
		// overwrite its body.
		if (expression == null)
			expression = new BooleanExpression();
		expression.setBody(b);
	}
	/**
	 * Returns null until setExpression has run at least once.
	 */
	public String getExpression(){
		if (expression != null)
			return expression.getBody();
		else
			return null;
	}

	public boolean check(){
		return super.check();
	}


}
