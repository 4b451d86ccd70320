package UML.Semantic.BehavioralElements.Collaborations;

import UML.Semantic.Foundation.Core.GeneralizableElement;

/**
 * A collaboration of roles that together perform a behaviour.
 */
public class Collaboration extends GeneralizableElement {

	public Collaboration() {
		super();
		setElementType("Collaboration");
	}
}
