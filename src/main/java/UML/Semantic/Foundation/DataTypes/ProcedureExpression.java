package UML.Semantic.Foundation.DataTypes;

/**
 * Class representing a procedure expression.
 */
public class ProcedureExpression extends Expression {

	public ProcedureExpression() {
		super();
		// Overrides the "Expression" type set by the superclass constructor.
		setElementType("ProcedureExpression");
	}

}
