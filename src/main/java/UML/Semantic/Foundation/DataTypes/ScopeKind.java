package UML.Semantic.Foundation.DataTypes;

/**
 * the kinds of scope
 * Scope values
 * instance - The feature pertains to each instance
 * classifier - The feature pertains to the classifier as a whole
 */
public class ScopeKind extends Enumeration {
	
	/**
	 * Creates a new instance of the <code>ScopeKind</code> setting its kind attribute.
	 */
	public ScopeKind() {
		super("instance, classifier");
		setElementType("ScopeKind");
	}	

	/**
	 * Creates a new instance of the <code>ScopeKind</code> setting values
	 * for the kind attribute and an initial kind value.
	 * @param kind The value for the kind attribute.
	 */
	public ScopeKind(String kind) {
		// Literals must exist before setKind; an unmatched kind becomes instance and null leaves
		// kind unset.
		this();
		setKind(kind);
	}	

}
