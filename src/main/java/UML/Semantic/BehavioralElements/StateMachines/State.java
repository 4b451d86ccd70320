/*
 * State vertex holding entry and exit references, a containing state machine key, and lists of
 * internal transition, deferred event and classifier-in-state keys. Except for entry and exit, the
 * setters named set* append one key to a list instead of replacing it.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import java.util.Vector;

public class State extends StateVertex {
	
	// ===== fields =====
	private Vector internalTransition;
	private String stateMachine;
	private String entry;
	private String exit;
	private Vector deferredEvent;
	private Vector classifierInState;

	// ===== constructor =====
	public State(){
		super();
		internalTransition = new Vector();
		deferredEvent = new Vector();
		classifierInState = new Vector();
		setElementType("State");
	}

	/**
	 * Appends one deferred event key per call, keeping call order and duplicates.
	 */
	public void setDeferredEvent( String s ){
		deferredEvent.addElement(s);
	}
	/**
	 * Hands out the live vector, so callers can change this state's list.
	 */
	public Vector getDeferredEvent(){
		return deferredEvent;
	}

	/**
	 * Appends one internal transition key per call; the key is not checked against the Dictionary.
	 */
	public void setInternalTransition( String s ){
		internalTransition.addElement(s);
	}
	public Vector getInternalTransition(){
		return internalTransition;
	}

	/**
	 * Replaces the entry value each time; a later call overwrites the earlier one.
	 */
	public void setEntryEvent( String s ){
		this.entry = s;
	}
	public String getEntry(){
		return entry;
	}
	/**
	 * Replaces the exit value, the same way setEntryEvent replaces entry.
	 */
	public void setExitEvent( String s ){
		this.exit = s;
	}
	public String getExit(){
		return exit;
	}

	public boolean check(){
		return super.check();
	}

}
