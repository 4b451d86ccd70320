/*
 * Models a method with a procedure body and the id of the operation it specifies.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.DataTypes.ProcedureExpression;

public class Method extends BehavioralFeature
{
	private ProcedureExpression	body;
	private String specification;

	public Method()
	{
		setElementType("Method");
	}

	//------------------------- ELEMENTS OF METHOD ---------------

	public void add (ProcedureExpression exp)
	{
		body = exp;
	}

	/**
	 * Inline operations with an id are registered in Dictionary; ones with only an idref are just
	 * referenced; with neither, specification is unchanged.
	 */
	public void add (Operation op)
	{
		if (op.getId() != null)
		{
			specification = op.getId();
			Dictionary.put(op.getId(), op);
		}
		else if (op.getIdref() != null)
			specification = op.getIdref();
	}

	public String getSpecification()
	{
		return specification;
	}

	public boolean check()
	{
		boolean allOk = super.check();
		return allOk;
	}

}
