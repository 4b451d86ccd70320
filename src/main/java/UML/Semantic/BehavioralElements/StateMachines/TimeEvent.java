/*
 * Event that fires after a duration, whose TimeExpression is created on the first call that sets
 * its body.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Foundation.DataTypes.TimeExpression;

public class TimeEvent extends Event {

	// ===== fields =====
	private TimeExpression duration;

	// ===== constructor =====
	public TimeEvent(){
		super();
		setElementType("TimeEvent");
	}

	/**
	 * The expression object is created once and then reused; each call overwrites its body.
	 */
	public void setTimeExpression( String s ){
		if (duration == null)
			duration = new TimeExpression();
		duration.setBody(s);
	}
	/**
	 * Returns the expression object itself, or null if setTimeExpression was never called.
	 */
	public TimeExpression getDuration(){
		if (duration != null)
			return duration;
		else
			return null;
	}

	// ===== methods =====
	
	public boolean check(){
		return super.check();
	}

}
