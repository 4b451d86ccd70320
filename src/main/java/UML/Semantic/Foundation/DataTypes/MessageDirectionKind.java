package UML.Semantic.Foundation.DataTypes;

/**
 * the types of the message
 * DirectionKind values
 * If kind == activation, the sender invokes the operation in the
 *         receiver and the operation executes.
 * If kind == return, the operation has already executed; the message is 
 *         a return of information to the invoker of the operation.
 */
public class MessageDirectionKind extends Enumeration {
	
	public MessageDirectionKind () {
		// activation comes first, so it is the default for an unrecognized kind.
		super("activation, return");
		setElementType("MessageDirectionKind");
	}
}
