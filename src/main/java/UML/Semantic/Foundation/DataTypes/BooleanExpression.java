package UML.Semantic.Foundation.DataTypes;

/**
 * Class for a BooleanExpression
 */
public class BooleanExpression extends Expression {
	public BooleanExpression() {
		// Replaces the "Expression" type set by the implicit superclass constructor.
		setElementType("BooleanExpression");
	}
}
