package UML.Code.Method;

/** Class describing a parameter of a UML operation */

public class Parameter  {

	private String name, typename;

	public void setName(String name) {
		this.name = name;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}

	/** the parameter as it stands in a Java parameter list */
	public String getCode() {
		return typename + " " + name;
	}
}
