package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Foundation.Core.Classifier;

import java.util.Vector;

/**
 * Classifier with a component list that starts empty.
 */
public class Node extends Classifier {

	/************** ATTRIBUTES ****************/

	private Vector component;

	/************** COSTRUCTORS ****************/

	public Node() {

		super();
		this.component = new Vector();
		
		// Set after super() so this type string replaces the parent's.
		setElementType("Node");
	}
	
	/************** CHECK OPERATION ****************/
	
	public boolean check() {
		
		// uses similarity properties of Classifier class
		return super.check();
	}
}
