package XMI;

// This Interface represents the Attributes for the XMI.link content
// in the UML Metamodel
public interface LinkAtt {
	
	void setHref(String value);

	/**
	 * Title can be set through this interface but only read from the implementing class.
	 */
	void setTitle(String value);

	void setIdref(String value);

	void setUuidref(String value);
	
	String getHref();

	String getIdref();

	String getUuidref();	
}
