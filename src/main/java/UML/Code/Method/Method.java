package UML.Code.Method;

import java.util.Enumeration;
import java.util.Vector;

/** Class describing a UML operation by giving set methods,
each corresponding to one of its atttributes */

public class Method  {

	private String name, typename, visibility, ownerScope;
	private boolean isAbstract;
	private Vector parameters = new Vector ();

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {return name;}

	/** the return type */
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
	public void setIsAbstract(boolean isAbstract) {
		this.isAbstract = isAbstract;
	}
	public void setOwnerScope(String ownerScope) {
		this.ownerScope = ownerScope;
	}
	//add a parameter
	public void add(Parameter p) { parameters.addElement(p); }

	/** Method to obtain Java source code corresponding to the operation
	in the form of a String: a constructor has no return type, an abstract
	method ends with ";", any other with an empty body */
	public String getCode(boolean constructor) {
		String code = visibility;
		if (isAbstract) code += " abstract";
		if (ownerScope != null && ownerScope.equals("classifier"))
			code += " static";
		if (!constructor) code += " " + typename;
		code += " " + name + "(";
		Enumeration e = parameters.elements();
		while (e.hasMoreElements()) {
			code += ((Parameter)e.nextElement()).getCode();
			if (e.hasMoreElements()) code += ", ";
		}
		return code + ((isAbstract)? ");" : ") { }");
	}
}
