/*
 * Abstract base for view elements that keeps the same XMI identity and link attributes as a
 * presentation: id, label, uuid, href, title, locators, idref and uuidref. It also starts an empty
 * model list and an empty presentation table, and holds an element-type tag that subclasses can
 * replace. The id, href, title and idref setters skip the literal text "null". check always
 * returns true.
 */
package UML.Semantic.Foundation.AuxiliaryElements;

import UML.Semantic.Foundation.Core.Element;

import XMI.Locator;

import java.util.Hashtable;
import java.util.Vector;

public abstract class ViewElement implements Element {

	/************** ATTRIBUTES ****************/

	private String id;
	private String label;
	private String uuid;
	private String href;
	private String title;
	private Vector locator;
	private String idref;
	private String uuidref;
	
	// relation
	private Vector model;
	/**
	 * Starts as an empty Hashtable in the constructor.
	 */
	private Hashtable presentation; 
	private String elementType;

	/************** COSTRUCTORS ****************/

	public ViewElement() {

		super();

		this.locator = new Vector();
		this.model = new Vector();
		this.presentation = new Hashtable();

		// Default tag, which subclasses can override through setElementType.
		this.elementType = "ViewElement";
	}

	/************** SET OPERATIONS ****************/

	// Element Attribute
	public void setId(String str) {

		// A null argument throws here. The text "null" only clears the local copy, so id keeps its
		// earlier value; href, title and idref behave the same.
		if (str.equals("null")) {

			str = null;

		}
		else {
			
			this.id=str;
		}
	}

	public void setLabel(String str) {

		this.label=str;
	}

	public void setUuid(String str) {

		this.uuid=str;
	}

	// Link Attribute
	public void setHref(String str) {

		if (str.equals("null")) {

			str = null;
		}
		else {
			
			this.href=str;  
		}
	}

	public void setTitle(String str) {

		if (str.equals("null")) {

			str = null;
		}
		else {
			
			this.title=str;  
		}
	}

	public void add(Locator l) {

		// Locators are appended in order; getLocator exposes this live vector.
		this.locator.addElement(l);
	}

	public void setIdref(String str) {

		if (str.equals("null")) {

			str = null;
		}
		else {
			
			this.idref=str;  
		}
	}

	public void setUuidref(String str) {

		this.uuidref=str;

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
	
	public void setElementType(String str) {

		this.elementType = str;
	}

	public String getElementType() {

		return this.elementType;
	}

	/************** Check OPERATION ****************/

	public boolean check() {

		boolean decl = true;
		// No check is performed; a console message is printed and the result is always true.
		System.out.println("errore nel check: restituisco true");
		return decl;
	}
}
