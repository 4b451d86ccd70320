/*
 * Standalone model element that implements the XMI element and link attribute interfaces directly
 * instead of extending ModelElement, so it keeps its own id, reference, locator and element type
 * fields. The setters are fed attribute text, where the literal string "null" stands for an absent
 * value on id, href, title and idref. Its contents list and activity model reference are not
 * exposed by any method.
 */
package UML.Semantic.BehavioralElements.StateMachines;

import XMI.ElementAtt;
import XMI.LinkAtt;
import XMI.Locator;

import java.util.Vector;

public class Partition implements ElementAtt, LinkAtt {

	// -- elementAtt --
	private String id;
	private String label;
	private String uuid;
	private String href;
	private String title;
	private Vector locator;

	// -- linkAtt --
	private String idref;
	private String uuidref;

	// -- fields ---
	private Vector contents;
	private ActivityModel activityModel;
	private String elementType;


	// ==== constructor =====
	public Partition(){
		super();
		locator = new Vector();
		contents = new Vector();
		elementType = "Partition";
	}



	// ===== methods =====
	
	
	// -- ElementAtt --
	public void setId( String id ){
		// The text "null" is not stored, so the field keeps whatever it held before; a real null
		// argument throws NullPointerException on equals.
		if (!id.equals("null"))
			this.id = id;
		else
			id = null;
	}
	/**
	 * Unlike setId, any text is stored, including "null".
	 */
	public void setLabel( String label ){
		this.label = label;
	}
	public void setUuid( String uuid ){
		this.uuid = uuid;
	}
	public void setHref( String href ){
		// Same rule as setId: the text "null" leaves the field as it was, and a null argument
		// throws NullPointerException.
		if (!href.equals("null"))
			this.href = href;
		else
			href = null;
	}
	public void setTitle( String title ){
		// Same "null"-text rule as setId and setHref.
		if (!title.equals("null"))
			this.title = title;
		else
			title = null;
	}
	/**
	 * Locators pile up in call order, and duplicates are kept.
	 */
	public void add( Locator locator ){
		this.locator.addElement(locator);
	}
	public void setIdref( String idref ){
		// Same "null"-text rule as setId, applied to the reference key.
		if (!idref.equals("null"))
			this.idref = idref;
		else
			idref = null;
	}
	public void setUuidref( String uuidref ){
		this.uuidref = uuidref;
	}
	public String getId(){
		return id;
	}
	public String getLabel(){
		return label;
	}
	public String getUuid(){
		return uuid;
	}
	public String getHref(){
		return href;
	}
	public String getTitle(){
		return title;
	}
	/**
	 * Returns the live vector, so changes made by the caller show up in this partition.
	 */
	public Vector getLocator(){
		return locator;
	}
	public String getIdref(){
		return idref;
	}
	public String getUuidref(){
		return uuidref;
	}

	public void setElementType( String s ){
		elementType = s;
	}
	public String getElementType(){
		return elementType;
	}

	/**
	 * Always succeeds; no attribute is validated.
	 */
	public boolean check(){
		return true;
	}

}
