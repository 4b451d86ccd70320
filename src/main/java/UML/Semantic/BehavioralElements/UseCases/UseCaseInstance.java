package UML.Semantic.BehavioralElements.UseCases;

import UML.Semantic.BehavioralElements.CommonBehavior.Instance;

/**
 * Instance of a use case; it adds nothing beyond Instance.
 */
public class UseCaseInstance extends Instance {

	/************** COSTRUCTORS ****************/

	public UseCaseInstance() {

		super();
		// Set after super() so this type string replaces the parent's.
		setElementType("UseCaseInstance");
	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// uses similarity properties of Instance class
		return super.check();
	}
}
