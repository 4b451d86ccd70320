package UML.Semantic.BehavioralElements.CommonBehavior;

import UML.Semantic.Foundation.Core.ModelElement;

/**
 * A sequence of actions, as the effect of a transition.
 */
public class ActionSequence extends ModelElement {

	public ActionSequence() {
		super();
		setElementType("ActionSequence");
	}
}
