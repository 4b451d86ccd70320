package UML.Semantic.Foundation.DataTypes;

/**
 * One literal of an Enumeration.
 */
public class EnumerationLiteral {
	private String name;

	public EnumerationLiteral( String n) {
		name = n;
	}

	public String getName() {
		return name;
	}
}
