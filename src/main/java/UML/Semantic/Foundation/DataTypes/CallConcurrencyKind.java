package UML.Semantic.Foundation.DataTypes;

/**
 * the kinds of concurrency semantics
 * Concurrency values
 * sequential - Instances of the active classifier locks up the target objects. 
 *    - No other instances may have their state machines invoked during the dynamic 
 *      behavior triggered by the state machine of the current object. 
 *      This treatment provides guarded semantics.
 * guarded - Instances of the active classifier queue up at the target objects. 
 *    - No other instances may have their state machines invoked during the dynamic 
 *      behavior triggered by the state machine of the current object. 
 *      This treatment provides guarded semantics.
 * concurrent - Multiple instances of the active classifier can be dispatched simultaneously.
 * 	- sequential and guarded have different semantics in the case of nested dynamic 
 *    behavior calls (calls that are linked to form a new thread). 
 *	This matters only if recursive locking or recursive queueing is used.
 */
public class CallConcurrencyKind extends Enumeration {
	
	/**
	 * Creates a new instance of the <code>CallConcurrencyKind</code> setting its kind attribute.
	 */
	public CallConcurrencyKind() {
		// Order matters: sequential comes first, so it is the fallback when setKind rejects a
		// value.
		super("sequential, guarded, concurrent");
		setElementType("CallConcurrencyKind");
	}
	
	/**
	 * Creates a new instance of the <code>CallConcurrencyKind</code> setting values
	 * for the kind attribute and an initial kind value.
	 * @param kind The value for the kind attribute.
	 */
	public CallConcurrencyKind(String kind) {
		// this() must run first so the literals exist before setKind matches against them; an
		// unknown kind prints a message and yields sequential.
		this();
		setKind(kind);
	}
}
