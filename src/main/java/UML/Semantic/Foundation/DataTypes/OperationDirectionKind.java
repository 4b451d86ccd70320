package UML.Semantic.Foundation.DataTypes;

/**
 * Class for operation direction kind for ports and interfaces
 */
public class OperationDirectionKind extends Enumeration {
	public OperationDirectionKind() {
		// provide is listed first and becomes the fallback kind.
		super("provide, require");
		setElementType("OperationDirectionKind");
	}
	
}
