/*
 * Use-case classifier: the constructor tags the element type as UseCase and starts an empty
 * extension-point list, and check adds nothing beyond Classifier's checks.
 */
package UML.Semantic.BehavioralElements.UseCases;

import UML.Semantic.Foundation.Core.Classifier;

import java.util.Vector;

public class UseCase extends Classifier {

	/************** ATTRIBUTES ****************/

	private Vector extensionPoint;

	/************** COSTRUCTORS ****************/

	public UseCase() {

		super();
		this.extensionPoint = new Vector();
		// Set after super() so this tag replaces whatever type the Classifier constructor left.
		setElementType("UseCase");
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// uses similarity properties of Classifier class
		return super.check();
	}
}
