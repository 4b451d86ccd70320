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
			c = c + "import " + name + "." + ((Package)e.nextElement()).getSubPackages()
				.replace("\r\n", "\r\nimport " + name + ".") + "\r\n";
		return c;
	}

	/** construct the statement for all subpackages and itself, one line per leaf */
	public String getSubPackages() {
		String c = this.name;
		if (packages.size() > 0) {
			Enumeration e = packages.elements();
			c = "";
			while (e.hasMoreElements()) {
				// Each leaf path gets this package's name in front, on a line of its own. For
				// example, awt with the leaves event and image gives "awt.event.*;" and
				// "awt.image.*;", which getCode turns into two import lines.
				if (!c.equals("")) c = c + "\r\n";
				c = c + this.name + "." + ((Package)e.nextElement()).getSubPackages()
					.replace("\r\n", "\r\n" + this.name + ".");
			}
			return c;
		}
		// Only a leaf package gets the wildcard and the semicolon.
		c = c + ".*;";
		return c;
	}
}
