package UML.Semantic.BehavioralElements.UseCases;

import UML.Semantic.Foundation.Core.Classifier;

/**
 * Actor adds no state of its own and takes its checks unchanged from Classifier.
 */
public class Actor extends Classifier {

	/************** COSTRUCTORS ****************/

	public Actor() {

		super();
		// Set after super() so this type string replaces whatever the parent left.
		setElementType("Actor");
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// uses similarity properties of Classifier class
		return super.check();
	}
}
