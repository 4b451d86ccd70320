/*
 * Holds a dependency between model elements as lists of client and supplier ids plus a free-text
 * description; checking adds nothing beyond ModelElement.
 */
package UML.Semantic.Foundation.Core;

import java.util.Vector;

public class Dependency extends ModelElement {
	
	private String description;
	private Vector  client     = new Vector();
	private Vector  supplier   = new Vector();
	
	private Vector subDependency   = new Vector();
	private Vector owningDependency = new Vector();
	
	
	public Dependency(){ 
        setElementType("Dependency");
	}
	
	public void setDescription(String str){
	    description = str;
	}
	
	public String getDescription(){
        return description;
	}
	
	/**
	 * Appends rather than replaces, so repeated calls collect several clients; setSupplier does
	 * the same.
	 */
	public void setClient(String id) {
		client.addElement (id);
    }	
	
	public void setSupplier(String id) {
		supplier.addElement (id);
    }	

    public boolean check(){
        return super.check();
    }

}
