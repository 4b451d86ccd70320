package UML.Semantic.ModelManagement;

import UML.Semantic.Foundation.Core.GeneralizableElement;

import java.util.Vector;

/**
 * A package is a grouping construct within a model. It can own
 * elements or other packages.
 *
 * Attributes:
 *  
 *   all inherited attributes from parent class and from Package interface. 
 *         
 * Relationships:
 *
 *   all inherited relationships from parent class and from Package
 *   interface, including those indirect relationships, and
 *   	contents:	:Package[0..*] ...... nestedPackage
 *	elementReference (Data)
 */
public class Package extends GeneralizableElement {

	// Referenced Elements (it's a reference to Dictionary)
	private Vector referencedElement = new Vector();
	// Element Reference (it's a element of some UML package)
	private Vector elementReference = new Vector();

	public Package() {
		// Subclass constructors such as Model's run after this one and overwrite the type, so the
		// last call wins.
		setElementType("Package");
	}
	
}
