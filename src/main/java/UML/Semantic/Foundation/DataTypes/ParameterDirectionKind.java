package UML.Semantic.Foundation.DataTypes;

/**
 * the kinds of direction of the parameter
 * Direction values
 * in - The parameter is for input only
 * inout - The parameter is both for input and output
 * out - The parameter is for output only
 * return - The parameter is for output only and returns the parameter of a call
 */
public class ParameterDirectionKind extends Enumeration {
	
	public ParameterDirectionKind() {
		// in comes first, so setKind falls back to in for unknown values.
		super("in, inout, out, return");
		setElementType("ParameterDirectionKind");
	}	


}
