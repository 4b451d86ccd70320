package UML.Semantic.ModelManagement;

import UML.Semantic.Foundation.DataTypes.Name;
import UML.Semantic.Foundation.DataTypes.VisibilityKind;

import XMI.ElementAtt;
import XMI.LinkAtt;
import XMI.Locator;

import java.util.Vector;

// This class represents a reference of one element UML element in
// the package
// It is also a LinkAtt for XMI
public class ElementReference implements ElementAtt,LinkAtt {

	// Creates an ElementReference with no attributes
	public ElementReference() {}
	
	// Attributes from ElementAtt XMI element
	private String id;
	private String label;
	private String uuid;

	// Attributes from LinkAtt XMI element
	private String href;
	private String title;
	
	// Locator linkage
	private Vector locator = new Vector();

	// Reference linkage
	private String idref;
	private String uuidref;

	// Attributes from ElementReference UML element
	private VisibilityKind visibility;
	private Name alias;
	// It represents the referenced element of Dictionary
	private Vector referencedElement = new Vector();
	
	// The string "null" leaves the current value unchanged
	public void setId(String value) {
		// A Java null argument throws NullPointerException here instead of clearing id.
		if (!value.equals("null")) id = value;
	}
	
	public void setLabel(String value) {
		// Unlike setId, any value is stored, including null and the string "null".
		label = value;
	}
	
	public void setUuid(String value) {
		uuid = value;
	}

	public void setHref(String value) {
		// Same "null" rule as setId, so href can be replaced but never cleared through this
		// setter.
		if (!value.equals("null")) href = value;
	}
	public void setTitle(String value) {
		if (!value.equals("null")) title = value;
	}
	public void add(Locator element) {
		// Locators are kept in insertion order and duplicates are allowed.
		locator.addElement(element);
	}

	public void setIdref(String value) {
		if (!value.equals("null")) idref = value;
	}
	public void setUuidref(String value) {
		uuidref = value;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getUuid() {
		return uuid;
	}

	public String getHref() {
		return href;
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * Returns the live vector, so changes made by the caller change this reference.
	 */
	public Vector getLocator() {
		return locator;
	}

	public String getIdref() {
		return idref;
	}
	
	public String getUuidref() {
		return uuidref;
	}

	public void setVisibility(String value) {
		// The VisibilityKind is created on first use and reused for later values.
		if (visibility == null) 
			visibility = new VisibilityKind();
		visibility.setKind(value);
	}

	public String getVisibility() {
		// Stays null until setVisibility has been called.
		if (visibility != null)
			return visibility.getKind();
		else
			return null;
	}

	// ElementType (for dictionary)
	private String elementType = "ElementReference";
	/**
	 * Defaults to "ElementReference" until overwritten here.
	 */
	public void setElementType(String value) {
		elementType = value;
	}
	public String getElementType() {
		return elementType;
	}

}
