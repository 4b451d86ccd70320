/*
 * State vertex for pseudostates, whose kind is kept in a PseudostateKind created on first use.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Foundation.DataTypes.PseudostateKind;

public class Pseudostate extends StateVertex {
	
	// ===== fields =====
	private PseudostateKind kind; 

	// ===== constructor =====
	public Pseudostate(){
		super();
		setElementType("Pseudostate");
	}

	// ===== methods =====
	
	public void setKind( String s ){
		// The kind object is created lazily, so getKind returns null until setKind has been
		// called.
		if (kind == null)
			kind = new PseudostateKind();
		kind.setKind(s);
	}
	public String getKind(){
		if (kind != null)
			return kind.getKind();
		else
			return null;
	}

	public boolean check(){
		return super.check();
	}

}
