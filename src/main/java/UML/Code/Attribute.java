package UML.Code;

/** Class describing a UML attribute by giving set methods,
each corresponding to one of its atttributes */

public class Attribute  {
	
	private String name, type, typename, visibility, changeability, ownerScope;
	private int multiplicity;
	

	public void setName(String name) {
		this.name = name;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
	public void setMultiplicity(int multiplicity) {
		this.multiplicity = multiplicity;
	}
	public void setChangeability(String changeability) {
		this.changeability = changeability;
	}
	public void setOwnerScope(String ownerScope) {
		this.ownerScope = ownerScope;
	}
	public void setType(String type) {
		this.type = type;
	}

	/** Method to obtain Java source code corresponding to the attribute
	in the form of a String*/
	public String getCode() {
		// Modifiers are added in a fixed order: visibility, then final for frozen changeability,
		// then static for classifier scope. For example, "private" with frozen and classifier and
		// int n gives "private final static int n;".
		String code = visibility;
		if (changeability != null && changeability.equals("frozen"))
			code += " final";
		if (ownerScope != null && ownerScope.equals("classifier"))
			code += " static";
		// The declared type comes from typename. The type field set above is not read here.
		return code += " " + typename + " " + name +  ";";
		}
}
