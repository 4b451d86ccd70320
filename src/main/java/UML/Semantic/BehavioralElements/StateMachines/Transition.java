/*
 * Transition that stores its source, target, trigger, effect and guard as id strings and resolves
 * each one through the shared Dictionary when its getter runs. getLabel builds display text from
 * the resolved trigger and guard. Each getter casts to a fixed type, so every key has to map to an
 * element of that type.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.BehavioralElements.CommonBehavior.ActionSequence;
import UML.Semantic.BehavioralElements.CommonBehavior.Signal;
import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.Core.ModelElement;

public class Transition extends ModelElement {

	// ===== fields =====
	private String guard;
	private String stateMachine;
	private String effect;
	private String source;
	private String target;
	private String state;
	private String trigger;

	// ===== constructor =====
	public Transition(){
		super();
		setElementType("Transition");
	}

	/**
	 * Stores only the key; getSource resolves it on each call.
	 */
	public void setSource( String s ){
		source = s;
	}
	public StateVertex getSource(){
		if (source != null)
			return (StateVertex) Dictionary.get(source);
		else
			return null;
	}

	public void setTarget( String s ){
		target = s;
	}
	public StateVertex getTarget(){
		if (target != null)
			return (StateVertex) Dictionary.get(target);
		else
			return null;
	}
	/**
	 * Stores the trigger key; getLabel looks up the event's type through it.
	 */
	public void setTrigger( String s ){
		trigger = s;
	}
	public Event getTrigger(){
		if (trigger != null)
			return (Event) Dictionary.get(trigger);
		else
			return null;
	}
	public void setEffect( String s ){
		effect = s;
	}
	public ActionSequence getEffect(){
		if (effect != null)
			return (ActionSequence) Dictionary.get(effect);
		else
			return null;
	}
	public void setGuard( String s ){
		guard = s;
	}
	public Guard getGuard(){
		if (guard != null)
			return (Guard) Dictionary.get(guard);
		else
			return null;
	}

	/**
	 * Only signal and time triggers add text, and the guard is added last in brackets. Example: a
	 * signal named "go" whose getParameterList gives "a", with guard "x > 0", yields "go(a) [x >
	 * 0]"; a time trigger with body "5s" and no guard yields "5s". With no trigger and no guard,
	 * the result is the empty string.
	 */
	public String getLabel(){
		String label = "";

		if (trigger != null){
			// A trigger of another event type, such as CallEvent or ChangeEvent, adds nothing to
			// the label.
			if (Dictionary.get(trigger) instanceof SignalEvent){
				Signal signal = 
					((SignalEvent) Dictionary.get(trigger)).getSignal();
				if (signal != null){
					label += signal.getName();
					if (signal.getParameter().size() > 0){
						// The trailing space separates the parameter list from a following guard;
						// it stays at the end when there is no guard.
						label += "("+signal.getParameterList()+") ";
					}
				}
			}
			else if (Dictionary.get(trigger) instanceof TimeEvent){
				if (((TimeEvent) Dictionary.get(trigger)).getDuration() != null)
					label += ((TimeEvent) Dictionary.get(trigger)).getDuration().getBody();
			}
		}
		// getGuard does a fresh Dictionary lookup on each of its up to three calls; a guard
		// without an expression adds no brackets.
		if (getGuard() != null && getGuard().getExpression() != null)
			label += "["+getGuard().getExpression()+"]";
		return label;
	}

	public boolean check(){
		return super.check();
	}

}
