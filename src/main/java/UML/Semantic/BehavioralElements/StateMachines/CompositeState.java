/*
 * State that can contain substates, kept as a list of key strings, and records whether they run
 * concurrently.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import java.util.Vector;

public class CompositeState extends State {
	
	// ===== fields =====
	private boolean isConcurrent;
	private boolean isRegion;
	private Vector substate;

	// ===== constructor =====
	public CompositeState(){
		super();
		substate = new Vector();
		setElementType("CompositeState");
	}

	/**
	 * Appends rather than replaces, so each call adds one substate key in call order, duplicates
	 * included.
	 */
	public void setSubstate( String s ){
		substate.addElement(s);
	}
	public Vector getSubstate(){
		return substate;
	}
	
	/**
	 * Boolean.valueOf gives true only for "true" in any letter case; any other text, or null,
	 * gives false.
	 */
	public void setIsConcurrent( String s ){
		isConcurrent = Boolean.valueOf(s).booleanValue();
	}
	public boolean getIsConcurrent(){
		return isConcurrent;
	}

	public boolean check(){
		return super.check();
	}

}
