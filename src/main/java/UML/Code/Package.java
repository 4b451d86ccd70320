package UML.Code;

import java.util.Enumeration;
import java.util.Vector;

public class Package {

	private String name;
	private Vector packages = new Vector ();

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {return name;}

	/** add a package to packages */
	public void add(Package p) { packages.addElement(p); }

	/** Returns import statement for all packages and subpackages */
	public String getCode() {
		String c = "";
		Enumeration e = packages.elements();
		while (e.hasMoreElements())
			c = c + "import " + name + "." + ((Package)e.nextElement()).getSubPackages() + "\r\n";
		return c;
	}

	/** construct the statement for all subpackages and itself */
	public String getSubPackages() {
		String c = this.name;
		if (packages.size() > 0) {
			Enumeration e = packages.elements();
			while (e.hasMoreElements()) {
				// A chain with one child per level joins the names. For example, java, then awt,
				// then a leaf event gives "import java.awt.event.*;".
				c = c + "." + ((Package)e.nextElement()).getSubPackages();
			}
			return c;
		}
		// Only a leaf package gets the wildcard and the semicolon.
		c = c + ".*;";
		return c;
	}
}
