package UML.Semantic.Foundation.DataTypes;

/**
 * Class representing an object set expression.
 */
public class ObjectSetExpression extends Expression {

	public ObjectSetExpression() {
		super();
		// Overrides the "Expression" type set by the superclass constructor.
		setElementType("ObjectSetExpression");
	}

}
