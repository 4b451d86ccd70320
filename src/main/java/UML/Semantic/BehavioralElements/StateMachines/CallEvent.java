/*
 * Event that points at an operation by its id string and resolves it through the shared Dictionary
 * only when asked.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.Core.Operation;

public class CallEvent extends Event {

	private String operation;

	public CallEvent(){
		super();
		setElementType("CallEvent");
	}

	/**
	 * An operation with its own id is a definition, so it is registered in the Dictionary under
	 * that id; one with only an idref is a reference, so only the key is kept. If both are null,
	 * the previous key stays unchanged.
	 */
	public void add( Operation c ) { 
		if (c.getId() != null){
			operation = c.getId();
			Dictionary.put(operation,c);
		}
		else if (c.getIdref() != null)
			operation = c.getIdref();
	}

	/**
	 * The cast assumes the key maps to an Operation; another type stored there would throw
	 * ClassCastException.
	 */
	public Operation getOperation(){
		if (operation != null)
			return (Operation) Dictionary.get(operation);
		return null;
	}

	public boolean check(){
		return super.check();
	}

}
