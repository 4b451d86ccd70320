package UML.Semantic.Foundation.DataTypes;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * the multiplicity specification of an instance
 * It is held in a vector of ranges, so it can contain zero, one or 
 * more than one range, for example 1..3,5,16..*.
 * @see MultiplicityRange
 */
public class Multiplicity {
	/**
	 * Holds MultiplicityRange objects in the order they are parsed from the body.
	 */
	private Vector rangeSet;
	private String body;
	private String elementType;


	/**
	 * Creates a new instance 
	 */
	public Multiplicity () {
		rangeSet = new Vector();
		elementType = "Multiplicity";
	}

	/**
	 * Adds to the vector rangeSet a new range; no check is needed 
	 * because those ranges are already checked when the MultiplicityRange
	 * object is created.
	 * @param element to be add at the end of the ranges.
	 */
	public void add( MultiplicityRange element) {
		rangeSet.addElement( element);
	}

	/**
	 * Sets a new multiplicity to the attributes body.
	 * A delimiter is chosen: ',' (comma) to separate the different ranges.
	 */
	public void setBody( String bo) {
		String sep = ", \t\n\r";
		StringTokenizer token = new StringTokenizer( bo, sep);
		// body keeps the raw text even when parsing falls back to the default range.
		body = bo;
		try {
			// Ranges are appended; ranges from earlier calls are not removed.
			while ( token.hasMoreElements()) {
				String rangeText = token.nextToken();
				String boundSep = "..";
				// Each dot is a delimiter, so "1..3,5,16..*" gives [1,3], [5], [16,*]; three or
				// more parts are rejected.
				StringTokenizer bounds = new StringTokenizer( rangeText, boundSep);
				if ( bounds.countTokens() == 1) {
					add( new MultiplicityRange( bounds.nextToken()));
				}
				else if ( bounds.countTokens() == 2)
					add( new MultiplicityRange( bounds.nextToken(), bounds.nextToken()));
				else
					throw new Exception("Exception: cannot recognize multiplicity ranges");
			}
		}
		catch (Exception e) {
			System.out.println( e.getMessage());
			// Ranges parsed before the failure stay; a range of 1 is added after them.
			add( new MultiplicityRange("1"));
			System.out.println( "multiplicity set to 1 by default");
		}
	}
	/**
	 * Returns the value of the body attribute.
	 */
	public String getBody() {
		return body;
	}

	/**
	 * Sets the value of the type of this Multiplicity.
	 * @param t to be set
	 */
	public void setElementType( String t) {
		elementType = t;
	}

	/**
	 * Returns the value of the type of this Multiplicity.
	 */
	public String getElementType() {
		return elementType;
	}


}
