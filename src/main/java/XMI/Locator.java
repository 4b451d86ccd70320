package XMI;

// This class represents a UML locator attribut that is a set of href, title
// and target. It is used like a list in a href.set
public class Locator {
	
	// Creates a locator
	public Locator() {}
	
	// Locator attributes
	private String href;
	private String title;
	private String target;
	private String label;
	
	/**
	 * Sets the UML Locator attribute href
	 */
	public void setHref(String value) {
		// The string "null" leaves href unchanged, and a null argument throws
		// NullPointerException.
		if (!value.equals("null")) href = value;
	}
	
	/**
	 * Gets the UML Locator attribute href
	 */
	public String getHref() {
		return href;
	}
	
	/**
	 * Sets the UML Locator attribute title
	 */
	public void setTitle(String value) {
		// Follows the same rule as setHref, applied to title.
		if (!value.equals("null")) title = value;
	}
	
	/**
	 * Gets the UML Locator attribute title
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * Sets the UML Locator attribute target
	 */
	public void setTarget(String value) {
		// Unlike href and title, any value is stored, including null and "null".
		target = value;
	}
	
	/**
	 * Gets the UML Locator attribute target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * Sets the UML Locator attribute label
	 */
	public void setLabel(String value) {
		label = value;
	}
	
	/**
	 * Gets the UML Locator attribute label
	 */
	public String getLabel() {
		return label;
	}

}
