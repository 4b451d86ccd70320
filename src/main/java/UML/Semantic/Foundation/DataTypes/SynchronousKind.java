package UML.Semantic.Foundation.DataTypes;

/**
 * Describes the synchronous or asynchronous type of messages or operations
 * Synchronous values
 * asynchronous - The operation or signal must be handled asynchronously; this 
 *        kind applies only to signals and invocations.
 * synchronous - The operation or signal must be handled synchronously (the 
 *        invoker waits until the invoked operation completes).
 */
public class SynchronousKind extends Enumeration {
	
	public SynchronousKind() {
		// synchronous is listed first, so it is the fallback kind rather than asynchronous.
		super("synchronous, asynchronous");
		setElementType("SynchronousKind");
	}	


}
