package UML.Semantic.Foundation.DataTypes;

/**
 * Pseudostates that are allowed in UML.
 */
public class PseudostateKind extends Enumeration {

	public PseudostateKind() {
		// initial is first, so it becomes the kind an unknown value falls back to.
		super("initial, deepHistory, shallowHistory, join, fork, branch, final");
		setElementType("PseudostateKind");
	}

}
