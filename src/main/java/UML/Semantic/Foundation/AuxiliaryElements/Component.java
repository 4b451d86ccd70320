/*
 * Component classifier: the constructor tags the element type and starts an empty deployment list,
 * and check relies entirely on Classifier.
 */
package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Foundation.Core.Classifier;

import java.util.Vector;

public class Component extends Classifier {

	/************** ATTRIBUTES ****************/

	private Vector deployment;

	/************** COSTRUCTORS ****************/

	public Component() {

		super();
		this.deployment = new Vector();
		// Set after super() so it replaces the type the Classifier constructor left.
		setElementType("Component");
	}
	
	/************** CHECK OPERATION ****************/

	public boolean check() {
		
		// uses similarity properties of Classifier class
		return super.check();
	}
}
