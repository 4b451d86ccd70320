package UML.Semantic.Foundation.DataTypes;

/**
 * the kinds of visibility
 * Visibility values
 * public - visible to all OtherElement
 * protected - visible to descendents of the Element
 * private - visible only to the Element itself
 */
public class VisibilityKind extends Enumeration {
	
	/**
	 * Creates a new instance of the <code>VisibilityKind</code> setting its kind attribute.
	 */
	public VisibilityKind() {
		super("public, protected, private");
		setElementType("VisibilityKind");
	}

	/**
	 * Creates a new instance of the <code>VisibilityKind</code> setting values
	 * for the kind attribute and an initial kind value.
	 * @param kind The value for the kind attribute.
	 */
	public VisibilityKind(String kind) {
		this();
		// Matching ignores case, so "PRIVATE" stores "private"; an unknown value becomes public.
		setKind(kind);
	}	


}
