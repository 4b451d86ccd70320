package XMI;

// This class represents the XMI Reference element of UML Framework
public class Reference {
	
	public Reference() {
	
	}
	
	// Reference idref attribute
	private String idref;
	
	// set the Reference idref attribute
	public void setIdref(String value) {
		// The string "null" keeps the current idref, and a null argument throws
		// NullPointerException.
		if (!value.equals("null")) idref = value;
	}
	
	// get the Reference idref attribute
	public String getIdref() {
	   return idref;
	}
	
	// Reference role attribute
	private String role;
	
	// set the Reference role attribute
	public void setRole(String value) {
		// Follows the same "null" rule as setIdref, applied to role.
		if (!value.equals("null")) role = value;
	}
	
	// get the Reference role attribute
	public String getRole() {
		return role;
	}	
}
