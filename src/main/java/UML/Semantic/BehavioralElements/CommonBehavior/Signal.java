package UML.Semantic.BehavioralElements.CommonBehavior;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.Core.Classifier;
import UML.Semantic.Foundation.Core.Parameter;

import java.util.Vector;

/**
 * A stimulus sent asynchronously from one instance to another, with its parameters.
 */
public class Signal extends Classifier implements Request {

	private Vector parameters = new Vector();

	public Signal() {
		super();
		setElementType("Signal");
	}

	/**
	 * Kept as BehavioralFeature keeps its parameters: a parameter with an id is registered, one
	 * with an idref is only referenced, one with neither is dropped.
	 */
	public void add( Parameter param ) {
		if( param.getId() != null ) {
			parameters.addElement(param.getId());
			Dictionary.put(param.getId(), param);
		}
		else if( param.getIdref() != null ) {
			parameters.addElement(param.getIdref());
		}
	}

	public Vector getParameter() {
		return parameters;
	}

	/**
	 * The names of the parameters, joined with ", ".
	 */
	public String getParameterList() {
		String list = "";
		for( int i = 0; i < parameters.size(); i++ ) {
			Parameter param = (Parameter) Dictionary.get(parameters.elementAt(i));
			if( i != 0 ) list += ", ";
			if( param != null && param.getName() != null ) list += param.getName();
		}
		return list;
	}
}
