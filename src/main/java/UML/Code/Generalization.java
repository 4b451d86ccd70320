package UML.Code;

/** Class describing a UML generalization of a class: the supertype's
name and its type, "class" for extends and any other for implements */

public class Generalization  {

	private String type, typename;

	public void setType(String type) {
		this.type = type;
	}
	public String getType() {return type;}

	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getTypename() {return typename;}
}
