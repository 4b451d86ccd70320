package UML.Semantic.Foundation.DataTypes;

/**
 * Class for a Time expression
 */
public class TimeExpression extends Expression {
	public TimeExpression() {
		// Replaces the "Expression" type set by the implicit superclass constructor.
		setElementType("TimeExpression");
	}
}
