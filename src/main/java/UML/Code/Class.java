package UML.Code;

import UML.Code.Method.Method;

import java.util.Enumeration;
import java.util.Vector;

/** Class describing a UML class by giving set methods, each corresponding
to one of its atttributes; there are also methods to compose it as a
text String in Java sintax*/
public class Class  {

	protected String name;
	private String xmiUuid;
	protected String visibility;
	private boolean isAbstract;
	protected Vector packages = new Vector ();
	private Vector generalizations = new Vector ();
	protected Vector attributes = new Vector (), methods = new Vector ();
	/**
	 * code header
	 */
	protected String header = " /** @author  Code generator\r\n  *   Copyright 2001-2002 Example Department\r\n  *   Example University\r\n  *   Web: http://www.university.example\r\n  */\r\n \r\n " ;

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {return name;}

	public void setXmiUuid(String xmiUuid) {
		this.xmiUuid = xmiUuid;
	}
	public String getXmiUuid() {return xmiUuid;}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
	public void setIsAbstract(boolean isAbstract) {
		this.isAbstract = isAbstract;
	}
	//add a package to packages
	public void add(Package p) { packages.addElement(p); }
	//add a generalization
	public void add(Generalization g) { generalizations.addElement(g); }
	//add attribute
	public void add(Attribute a) { attributes.addElement(a); }
	//add method
	public void add(Method m) { methods.addElement(m); }

	/** get the Java source code describing the class as a String */
	public String getCode() {
		//imports
		String code = this.header;
		Enumeration e = packages.elements();
		while(e.hasMoreElements()) {
			String c = ((Package)e.nextElement()).getCode();
			// Packages with no subpackages return an empty string, and this check keeps them from
			// adding blank import lines.
			if (!c.trim().equals("")) code = code + c + "  \r\n" ;
		}
		//defaul visibility is public
		if (visibility == null) visibility = "public";
		//declaration of class
		code += ((isAbstract)? visibility + " abstract": visibility) + " class " + name;
		// getSupertypes returns "" when there are no generalizations. The class line then has an
		// extra space before the brace.
		code = code + " " + getSupertypes() + " {  \r\n  \r\n";
		//attributes
		if (attributes.size() > 0) {
			code = code + "\t//attributes:\r\n";
			e = attributes.elements();
			while (e.hasMoreElements())
				code = code + "\t" + ((Attribute)e.nextElement()).getCode() + "  \r\n";
			code += "  \r\n";
		}
		//constructors
		Vector allMethods = methods;
		Vector constructors = getConstructors();
		// getConstructors has moved the constructors out of methods, so the methods section below
		// lists only non-constructors. methods gets them back at the end, for a later getCode call.
		if (constructors.size() > 0) {
			code += (constructors.size() > 1)? "\t//constructors:  \r\n" : "\t//constructor:  \r\n";
			Enumeration e1 = constructors.elements();
			while (e1.hasMoreElements())
				code = code + "\t" + ((Method)e1.nextElement()).getCode(true) + "  \r\n  \r\n";
		}
		//methods
		if (methods.size() > 0) {
			code = code + "\t//methods:\r\n";
			Enumeration e2 = methods.elements();
			while (e2.hasMoreElements())
				code = code + "\t" + ((Method)e2.nextElement()).getCode(false) + "  \r\n  \r\n";
		}
		methods = allMethods;
		return code + "}";
	}

	/** build a String with the supertypes of the class,
	in Java sintax */
	protected String getSupertypes() {
		String c = "";
		Vector extensions = new Vector (), implementations = new Vector ();
		Enumeration e = generalizations.elements();
		while (e.hasMoreElements()) {
			Generalization g = (Generalization)e.nextElement();
			// Only a generalization of type "class" becomes extends. Any other type becomes
			// implements.
			if (g.getType().equals("class")) extensions.addElement(g);
			else implementations.addElement(g);
		}
		int i;
		if (extensions.size() > 0) {
			c = c + "extends ";
			// The loop stops with i at size - 1, so the last name is added without a trailing
			// comma. For example, A and B give "extends A,B".
			for (i = 0; i < extensions.size() - 1; i++)
				c = c + ((Generalization)extensions.elementAt(i)).getTypename() + ",";
			c = c + ((Generalization)extensions.elementAt(i)).getTypename();
		}
		if (implementations.size() > 0) {
			// The leading space separates this clause from extends. With no extends clause, the
			// result starts with a space.
			c = c + " implements ";
			for (i = 0; i < implementations.size() - 1; i++)
				c = c + ((Generalization)implementations.elementAt(i)).getTypename() + ",";
			c = c + ((Generalization)implementations.elementAt(i)).getTypename();
		}
		return c;
	}

	/** get constructors in the form of a Vector, removing them from methods */
	protected Vector getConstructors() {
		Vector c = new Vector (), notconst = new Vector ();
		Enumeration e = methods.elements();
		while (e.hasMoreElements()) {
			Method m = (Method)e.nextElement();
			// A method is treated as a constructor only when its name equals the class name
			// exactly.
			if (m.getName().equals(name)) c.addElement(m);
			else notconst.addElement(m);
		}
		// The methods field is replaced here; getCode puts the full list back when it is done.
		methods = (Vector)notconst.clone();
		return c;
	}
}
