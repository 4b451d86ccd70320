package UML.Semantic.BehavioralElements.CommonBehavior;

import UML.Semantic.Foundation.Core.ModelElement;

/**
 * An entity with a state that reflects the effects of its operations.
 */
public class Instance extends ModelElement {

	public Instance() {
		super();
		setElementType("Instance");
	}
}
