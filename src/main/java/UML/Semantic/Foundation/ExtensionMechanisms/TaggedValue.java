package UML.Semantic.Foundation.ExtensionMechanisms;

import UML.Semantic.Foundation.Core.ModelElement;
import UML.Semantic.Foundation.DataTypes.Name;

import XMI.ElementAtt;
import XMI.LinkAtt;
import XMI.Locator;

import java.util.Vector;

/**
 * A tag definition specifies the new kind of information 
 * that may be attached to a model element.
 */

public class TaggedValue implements ElementAtt, LinkAtt {
  /** Text string naming and defining the tag for external display purposes */
	private Name tag;
	private String id;
	private String label;
	private String uuid;
	private String href;
	private String title;
	private Vector locator;
	private String idref;
	private String uuidref;
  /** Name of the attribute that represent the Tag. Cannot contain blanks. */
	private Name name;
  /** Keywords that specify additional constraints or axioms. */
  private Vector constraint;
	private String value;
 	private Stereotype constrainedStereotype;
  /** Belonging ModelElement */
	private ModelElement model;
  /** Identification string */
	private String elementType;


	/**
	 * Creates a new instance of the <code>TaggedValue</code>
	 */
	public TaggedValue(){
		elementType = "TaggedValue";
		// Created here so add() works without a null check.
		locator = new Vector();
	}

	/**
	 * The string "null" leaves the current value unchanged.
	 */
	public void setId( String s) {
		// A null argument throws NullPointerException, since equals is called on it.
		if ( !s.equals("null"))
			id = s;
	}

	/**
	 * Unlike setId, label, uuid and uuidref accept "null" as an ordinary value.
	 */
	public void setLabel( String s) {
		label = s;
	}

	public void setUuid( String s) {
		uuid = s;
	}

	/**
	 * The same "null" rule as setId applies to href, title and idref.
	 */
	public void setHref( String s) {
		if ( !s.equals("null"))
			href = s;
	}

	public void setTitle( String s) {
		if ( !s.equals("null"))
			title = s;
	}

	/**
	 * Locators are appended in order; duplicates are kept.
	 */
	public void add( Locator newLoc) {
		locator.addElement( newLoc);
	}

	public void setIdref( String s) {
		if ( !s.equals("null"))
			idref = s;
	}

	public void setUuidref( String s) {
		uuidref = s;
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
	 * Returns the internal Vector, so changes by the caller affect this TaggedValue.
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

  /**
	 * Sets a new value.
	 */
	public void setValue( String v) {
		value = v;
	}
  /**
	 * Returns the value.
	 */
	public String getValue() {
		return value;
	}
  /**
	 * Sets the value of the type of this TaggedValue.
	 * @param t to be set
	 */
	public void setElementType( String t) {
		elementType = t;
	}
  /**
	 * Returns the value of the type of this TaggedValue.
	 */
	public String getElementType() {
		return elementType;
	}
	/**
	 * No real check is done: it prints a notice and always returns true.
	 */
	public boolean check() {
		System.out.println("errore nel check: restituisco true");
		return true;
	}
}
