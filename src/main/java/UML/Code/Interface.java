package UML.Code;

import UML.Code.Method.Method;

import java.util.Enumeration;

/** Class describing a UML Interface */
public class Interface extends Class {

	
	/** Method to write Java code corresponding to the interface as a string */
	public String getCode() {
		//imports
		String code = this.header;
		// Imports here end with a blank line, unlike in Class.
		Enumeration e = packages.elements();
		while(e.hasMoreElements()) {
			String c = ((Package)e.nextElement()).getCode();
			if (!c.trim().equals("")) code = code + c + "\r\n\r\n";
		}
		//defaul visibility is public
		if (visibility == null) visibility = "public";
		//declaration of interface
		code = code + visibility + " interface " + name + " " + getSupertypes() + " {\r\n\r\n";
		//attributes
		if (attributes.size() > 0) {
			// Attributes are printed the same way as in Class.
			code = code + "\t//attributes:\r\n";
			Enumeration e1 = attributes.elements();
			while (e1.hasMoreElements())
				code = code + "\t" + ((Attribute)e1.nextElement()).getCode() + "\r\n";
			code= code + "\r\n";
		}
		//methods
		if (methods.size() > 0) {
			// Constructors are not split out here. A method named like the interface is printed
			// with getCode(false) like any other method.
			code = code + "\t//methods:\r\n";
			Enumeration e2 = methods.elements();
			while (e2.hasMoreElements())
				code = code + "\t" + ((Method)e2.nextElement()).getCode(false) + "\r\n\r\n";
		}
		return code + "}";
        }
}
