package UML.Semantic.BehavioralElements.CommonBehavior;

import UML.Semantic.Foundation.Core.BehavioralFeature;

/**
 * A declaration that a classifier is prepared to react to the receipt of a signal.
 */
public class Reception extends BehavioralFeature {

	public Reception() {
		super();
		setElementType("Reception");
	}
}
