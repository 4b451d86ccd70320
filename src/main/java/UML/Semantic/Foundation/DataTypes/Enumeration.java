package UML.Semantic.Foundation.DataTypes;

import UML.Semantic.Foundation.Core.DataType;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class representing enumeration in the UML
 */
public class Enumeration extends DataType {
	private String kind;
	/**
	 * Literals in declaration order; index 0 is the default kind.
	 */
	private Vector enumerationLiteralList;

	/**
	 * Creates a new instance of the <code>Enumeration</code> setting
	 * the EnumerationLiteral Vector
	 * @param literals received as a String for each of those 
	 *    separated by commas or whitespace.
	 */
	public Enumeration( String literals) {
		enumerationLiteralList = new Vector();
		// A failure while tokenizing leaves only the literals added so far.
		try {
			// Commas and whitespace both split, so "a, b" and "a b" give the same two literals.
			StringTokenizer tok = new StringTokenizer( literals, ", \t\n\r");
			int j = tok.countTokens();
			String literal;
			for (int i = 0; i < j; i++) {
				literal = tok.nextToken();
				enumerationLiteralList.addElement( new EnumerationLiteral(literal));
			}
		}
		catch (Exception e) { }
		setElementType("Enumeration");
	}

	/**
	 * Sets one of the literal of the Enumeration List as the value
	 * of the attribute kind.
	 */
	public void setKind( String newKind) {
		// null leaves the current kind unchanged.
		if (newKind == null) return;

		int i = 0;
		boolean right = false;
		try {
			while ((i<enumerationLiteralList.size()) && (right==false)) {
				// Matching ignores case, but kind stores the literal's own spelling: "PUBLIC"
				// becomes "public".
				if (newKind.equalsIgnoreCase(((EnumerationLiteral)enumerationLiteralList.elementAt(i)).getName())) {
					kind = ((EnumerationLiteral)enumerationLiteralList.elementAt(i)).getName();
					right = true;
				}
				i++;
			}
			if ( right == false)
				throw new Exception("Exception: Unrecognized kind '" + newKind + "'");
		}
		catch (Exception e) {
			System.out.println( e.getMessage());
			// An unrecognized kind falls back to the first literal.
			kind = ((EnumerationLiteral)enumerationLiteralList.elementAt(0)).getName();
			System.out.println( kind + " kind assigned by default");
		}
	}

	/**
	 * Returns the value of kind in this Enumeration.
	 */
	public String getKind() {
		return kind;
	}

	/**
	 * Joins with commas and no spaces, e.g. "in,inout,out,return"; needs at least one literal.
	 */
	public String getLiterals() {
		int i = 0;
		String temp = "";
		while (i < enumerationLiteralList.size() - 1) {
			temp+=((EnumerationLiteral)enumerationLiteralList.elementAt(i)).getName()+",";
			i++;
		}
		temp+=((EnumerationLiteral)enumerationLiteralList.elementAt(i)).getName();
		return temp;
	}
}
