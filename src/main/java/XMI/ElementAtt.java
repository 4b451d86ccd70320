package XMI;

// This Interface represents the Attributes for the XMI.element content
// in the UML Metamodel
public interface ElementAtt {
	
	/**
	 * ElementReference ignores the string "null" here, while setLabel and setUuid store any value.
	 */
	void setId(String value);
	
	void setLabel(String value);
	
	void setUuid(String value);
	
	String getId();

	String getLabel();

	String getUuid();
}
