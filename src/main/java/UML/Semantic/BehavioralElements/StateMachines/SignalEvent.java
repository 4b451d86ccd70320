/*
 * Event that refers to a signal by its id string and resolves it through the shared Dictionary on
 * demand.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import UML.Semantic.BehavioralElements.CommonBehavior.Signal;
import UML.Semantic.Dictionary;

public class SignalEvent extends Event {

	private String signal;

	public SignalEvent(){
		super();
		setElementType("SignalEvent");
	}

	/**
	 * A signal with its own id is registered in the Dictionary under that id; one with only an
	 * idref keeps just the key. If neither is set, the earlier key remains.
	 */
	public void add( Signal s ) { 
		if (s.getId() != null){
			signal = s.getId();
			Dictionary.put(s.getId(),s);
		}
		else if (s.getIdref() != null)
			signal = s.getIdref();
	}

	/**
	 * The cast requires the key to map to a Signal.
	 */
	public Signal getSignal(){
		if (signal != null)
			return (Signal) Dictionary.get(signal);
		return null;
	}

	public boolean check(){
		return super.check();
	}

}
