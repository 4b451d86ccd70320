package UML.Semantic.Foundation.DataTypes;

/**
 * the kinds of changeability
 * Changeability values
 * none - The value of the feature may not be changed in any way
 * frozen - The value of the feature may be set initially, but not 
 *          subsequently changed.
 * addOnly - If the feature is a link, then new links may be added; 
 *           links may not be removed or redirected. If a feature is 
 *           an attribute, for which the multiplicity of the target 
 *           role is not “one,” then values may be added; values may 
 *           not be removed or replaced.
 */
public class ChangeableKind extends Enumeration {
	
	public ChangeableKind() {
		// none is listed first, so an unrecognized value passed to setKind becomes none.
		super("none, frozen, addOnly");
		setElementType("ChangeableKind");
	}
}
