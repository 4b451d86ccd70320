package UML.Semantic.Foundation.DataTypes;

/**
 * It identifies the geometry of a GraphicElement inside a
 * UMLDiagram
 */
public class Geometry {
	private String body;
	private String elementType;

	public Geometry () {
		// Default type; callers may replace it with setElementType.
		elementType = "Geometry";
	}

	/**
	 * Sets the value of the geometry id that is a String 'px1,py1 px2,py2'
	 * with pxi,pyi identify pairs of point to define the rectangle or the Graphic
	 */
	public void setBody( String bo) {
		// Stored as given, not parsed; e.g. "10,20 110,60" names two points.
		body = bo;
	}
	/**
	 * Returns the value of the Geometry as a String.
	 */
	public String getBody() {
		return body;
	}

	/**
	 * Sets the value of the type of this Geometry.
	 * @param t to be set
	 */
	public void setElementType( String t) {
		elementType = t;
	}

	/**
	 * Returns the value of the type of this Geometry.
	 */
	public String getElementType() {
		return elementType;
	}

}
