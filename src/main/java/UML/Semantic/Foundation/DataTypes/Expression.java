package UML.Semantic.Foundation.DataTypes;

/**
 * Class representing the use of an Expression as a ModelElement
 */
public class Expression {
	/**
	 * Created on the first setLanguage and reused afterwards; null until then.
	 */
	private Name language;
	private String body;
	private String elementType;


	/**
	 * Creates a new instance of <code>Expression</code>
	 */
	public Expression () {
		// Subclasses overwrite this with setElementType after this constructor runs.
		elementType = "Expression";
	}

	/**
	 * Creates a new instace of <code>Expression</code> and
	 * sets the language and its body form the given parameters
	 */
	public Expression ( String lang, String b) {
		elementType = "Expression";
		setLanguage( lang);
		setBody( b);
	}


	/**
	 * Sets the name of the language of the action expression.
	 * If language was null, a new Name is created
	 * @param lang specify the language used in the expression
	 */
	public void setLanguage( String lang) {
		if ( language == null)
			language = new Name();
		language.setBody( lang);
	}
	/**
	 * Returns the name of the language of the action expression.
	 */
	public String getLanguage() {
		// Returns null if no language was ever set.
		if ( language != null)
			return language.getBody();
		else
			return null;
	}

	/**
	 * Sets the value of the body attribute
	 * @param bo is used later to sets the value of the attribute body
	 */
	public void setBody( String bo) {
		body = bo;
	}
	/**
	 * Returns the value of the body attribute.
	 */
	public String getBody() {
		return body;
	}

	/**
	 * Sets the value of the type of this Expression.
	 * @param t to be set
	 */
	public void setElementType( String t) {
		elementType = t;
	}

	/**
	 * Returns the value of the type of this Expression.
	 */
	public String getElementType() {
		return elementType;
	}
}
