/*
 * Holds the XMI element attributes (id, label, uuid) and link attributes (href, title, locators,
 * idref, uuidref) of a presentation, plus a style string and an element-type tag. Setters store
 * values directly, except that id, href, title and idref ignore the literal text "null". Locators
 * accumulate through add. check runs no test and always succeeds.
 */
package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Foundation.DataTypes.Geometry;

import XMI.ElementAtt;
import XMI.LinkAtt;
import XMI.Locator;

import java.util.Vector;

public class Presentation implements ElementAtt, LinkAtt {

	/************** ATTRIBUTES ****************/

	// XMI attributes
	private String id;
	private String label;
	private String uuid;

	private String href;

	private String title;

	/**
	 * Locators are appended in call order; getLocator returns this same vector, so changes made
	 * through it show up here.
	 */
	private Vector locator;

	private String idref;
	private String uuidref;

	private Geometry geometry;

	private String style;

	// Relations
	private Vector view;

	private Vector model;

	// Add element type
	private String elementType;

	/************** COSTRUCTORS ****************/

	public Presentation() {

		super();
		this.locator = new Vector();

		this.view = new Vector();

		this.model = new Vector();

		// Default tag, which setElementType can replace.
		this.elementType = "Presentation";
	}

	/************** SET OPERATIONS ****************/

	// Element Attribute
	public void setId(String str) {

		// The argument must be non-null, or equals throws. The text "null" only reassigns the
		// local parameter, so the field keeps any earlier value; href, title and idref follow the
		// same rule.
		if (str.equals("null")) {

			str = null;

		}
		else {

			this.id = str;
		}
	}

	public void setLabel(String str) {

		this.label = str;
	}

	public void setUuid(String str) {

		this.uuid = str;
	}

	// Link Attribute
	public void setHref(String str) {

		if (str.equals("null")) {

			str = null;
		}
		else {

			this.href = str;
		}
	}

	public void setTitle(String str) {

		if (str.equals("null")) {

			str = null;
		}
		else {

			this.title = str;
		}
	}

	public void add(Locator l) {

		this.locator.addElement(l);
	}

	public void setIdref(String str) {

		if (str.equals("null")) {

			str = null;
		}
		else {

			this.idref = str;
		}
	}

	public void setUuidref(String str) {

		// Unlike idref, uuidref stores the text "null" as given.
		this.uuidref = str;

	}

	// others

	public void setStyle(String str) {

		this.style = str;
	}

	/************** GET OPERATIONS ****************/

	// Element Attributes
	public String getId() {

		return this.id;
	}

	public String getLabel() {

		return this.label;
	}

	public String getUuid() {

		return this.uuid;
	}

	// Link Attributes
	public String getHref() {

		return this.href;
	}

	public String getTitle() {

		return this.title;
	}

	public Vector getLocator() {

		return this.locator;
	}

	public String getIdref() {

		return this.idref;
	}

	public String getUuidref() {

		return this.uuidref;
	}

	// Other
	public String getStyle() {

		return this.style;
	}

	public void setElementType(String str) {

		this.elementType = str;

	}

	public String getElementType() {

		return this.elementType;

	}

	/************** CHECK OPERATION ****************/

	public boolean check() {

		// No condition is evaluated; a console message is printed and success is always reported.
		boolean decl = true;

		System.out.println("errore nel check: restituisco true");
		return decl;

	}
}
