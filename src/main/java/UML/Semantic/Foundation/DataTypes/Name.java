package UML.Semantic.Foundation.DataTypes;

/**
 * A name, held as its body text.
 */
public class Name {
	private String body;

	public Name() {
	}

	public Name( String b) {
		setBody( b);
	}

	public void setBody( String b) {
		body = b;
	}

	public String getBody() {
		return body;
	}
}
