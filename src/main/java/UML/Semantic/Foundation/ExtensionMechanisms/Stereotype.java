package UML.Semantic.Foundation.ExtensionMechanisms;

import UML.Semantic.Dictionary;
import UML.Semantic.Foundation.Core.GeneralizableElement;
import UML.Semantic.Foundation.Core.ModelElement;
import UML.Semantic.Foundation.DataTypes.Name;

import XMI.Content;
import XMI.Reference;

import java.util.Vector;

/**
 * A model element that extends a base class.
 * To ensure that the generic links still work, add() is redefined.
 */
public class Stereotype extends GeneralizableElement  {
  /** Meta class that it extends */
	private Name baseClass;
  /** Graphic representation */
	private String icon;
	/**
	 * Holds the idrefs of extended elements in insertion order; duplicates are kept.
	 */
	private Vector extendedElement;
  /** Keywords for additional constraints or axioms. */
  private Vector stereotypeConstraint;
	private Vector requiredTag;

	/**
	 * Creates a new instance of the <code>Stereotype</code>;
	 * it calls the constructor of its parent, new vectors are created
	 * and its value for the attribute type is set
	 */
	public Stereotype() {
		super();
		setElementType("Stereotype");
		extendedElement = new Vector();
		stereotypeConstraint = new Vector();
		requiredTag = new Vector();
	}
	/**
	 * Creates a new instance of the <code>Stereotype</code> with the given name;
	 * it calls the constructor of its parent, new vectors are created
	 * and its value for the attribute type is set
	 */
	public Stereotype(String n) {
		super();
		setName(n);
		setElementType("Stereotype");
		// Both constructors leave the three vectors empty but non-null.
		extendedElement = new Vector();
		stereotypeConstraint = new Vector();
		requiredTag = new Vector();
	}

	/**
	 * Sets the value of icon from the given String
	 */
	public void setIcon( String ico) {
		icon = ico;
	}
	/**
	 * returns the value of the icon of the stereotype
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * Sets the name of the name of the base clas that is extended.
	 * If baseclass was null, a new Name is created
	 * @param cl specify the name of the base clas that is extended
	 */
	public void setBaseClass( String cl) {
		if ( baseClass == null)
			baseClass = new Name();
		baseClass.setBody( cl);
	}
	/**
	 * Returns the name of the base class that is extended.
	 */
	public String getBaseClass() {
		if ( baseClass != null)
			return baseClass.getBody();
		else
			return null;
	}

  	/**
	 * Adds a link to an extended element when the reference has the
	 * extendedElement role.
	 */
	public void add( Reference altRef) {
		// References with any other role are ignored, so only extended-element ids are stored
		// here.
		if ( altRef.getRole().equals("extendedElement"))
			extendedElement.addElement( altRef.getIdref());
	}

	/**
	 * Sets a link to an extendedElement
	 * Note that this method should be used only for creating a link in
	 * the xmi file to a Stereotype that already belongs to a specification file.
	 * It considers pointers as real links with other classes.
	 * @param parent the idref of the extended element
	 */
	public void setExtendedElement( String parent) {
		// No role check and no duplicate check; the id is appended as given.
		extendedElement.addElement( parent);
	}

	/**
	 * Returns the idrefs of all the extended elements.
	 */
	public Vector getExtendedElement() {
		// Returns the internal Vector itself, so changes by the caller affect this Stereotype.
		return extendedElement;
	}


	/**
	 * Adds no checks of its own beyond those of the superclass.
	 */
	public boolean check() {
		return super.check();
	}

	/**
	 * Visualizes a set of useful information about the Stereotype.
	 */
	public void getInfo() {
		super.getInfo();
		Content.ta.append( "abstract      : " + getIsAbstract() + "\n");
		Content.ta.append( "root          : " + getIsRoot()+ "\n");
		Content.ta.append( "leaf          : " + getIsLeaf()+ "\n");
		Content.ta.append( "\n");

		if(getBaseClass()!=null)
			Content.ta.append( "base class    : " + getBaseClass()+ "\n");
		else
			Content.ta.append( "base class    : undefined ?\n");

		Vector temp = getExtendedElement();
		for (int i = 0; i< temp.size(); i++) {
			// Idrefs that the Dictionary does not resolve are skipped without notice.
			ModelElement ele = (ModelElement)Dictionary.get(temp.elementAt(i));
			if ( ele != null) {
				// relationsList and relationsId are filled in step, so an entry's position matches
				// its element index.
				Content.relationsList.add( "extends    : " + ele.getIdentification());
				Content.relationsId.addElement( new Integer(ele.getIndex()));
			}
		}

	    // Scrolls the text area back to the top after appending.
	    Content.ta.setCaretPosition( 0);
	}

}
