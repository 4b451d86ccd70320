/*
 * Represents a UML class: it stores an isActive flag parsed from a string and validates the class
 * with three checks in check(). The checks look up ids held in operation, owned-element and
 * specification vectors through Dictionary. Each check writes a status line to Content.check and
 * adds messages to Content.checkList, with a matching index in Content.checkId. Warnings and
 * errors are added on top of the counts the superclass check has already recorded. getInfo extends
 * the superclass text with the active flag.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.BehavioralElements.Collaborations.Collaboration;
import UML.Semantic.BehavioralElements.UseCases.UseCase;
import UML.Semantic.Dictionary;

import XMI.Content;

import java.util.Vector;

/**
 *      A class describe the implementation of a set of similar objects.
 *      <p>
 *      Note: checking method has been included in check() method
 */
public class Class extends Classifier
{
    /**
     * Stays false until setIsActive is called, and is never null because it is a primitive.
     */
    private boolean             isActive;                  //value of isActive property

    /**
     * Create a new class object.
     */

	public Class()
	{
		super();
		setElementType( "Class" );
	}
	
	
    //----------------------------
	//	isActive property methods
	//----------------------------
	
	/**
	 *	Set the isActive property to the specified value
	 *
	 *	@param bi sets if Active
	 */
	public void setIsActive( String bi )
	{
		// Boolean.valueOf yields true only for "true" in any letter case, so null, "yes" or "1"
		// all store false.
		isActive = Boolean.valueOf(bi).booleanValue();		
	}
	

	/**
	 *	Get if there is a isActive property
	 *
	 *	@return true if there is such property
	 */
	public boolean getIsActive()
	{
		return isActive;		
	}
	
	/**
	 *	If true, a checking is performed on class model element only.
	 *    
	 *	@return boolean value
	 */
	public boolean check()
	{
		boolean ok1, ok2, ok3, res=true;
		
		// 0. apply check on superclass //
		
		res = super.check();
		// The counters are read after super.check() so the superclass's findings are kept; each
		// failure below increments them, and they are written back together just before returning.
		int sp = getWarnings();
		int sr = getErrors();
		
		// 1. CHECK THAT THE OPERATIONS OF A CONCRETE CLASS HAVE REALIZING METHODS
		
		ok1 = true;
		Content.check.append("Checking Class[1]: Realizing methods... ");
		
		// Abstract classes skip this check entirely, so ok1 stays true and the line still prints
		// OK.
		if(!getIsAbstract()) //warn if class is not abstract
        {
            Vector operations = allOperations();
            Operation operation;
            Method method;
            
            for(int i = 0; i < operations.size(); i++)
            {
                operation = (Operation)Dictionary.get(operations.elementAt(i));
                // There are three ways to warn: an operation with no methods warns once, a method
                // with no specification warns, and a method whose specification differs from the
                // operation id warns. For example, an operation with two methods that both point
                // elsewhere produces two warnings.
                if(operation.getMethod().size() > 0)
                {
                    for(int j = 0; j < operation.getMethod().size(); j++)
                    {
                        method = operation.getMethod(j);
                        String specif = method != null ? method.getSpecification() : null ;
                        if (specif != null ) {
                            // A method's specification holds the id of the operation it realizes,
                            // so it is compared against this operation's id rather than by name.
                            if( operation.getId().equals(specif) == false )   {
                			Content.checkList.add("WARNING: The operation '" 
                			                + operation.getIdentification() 
                			                + "' of the concrete class '" 
                			                + getIdentification() 
							                + "' should have a realizing method.");
							Content.checkId.addElement( new Integer(operation.getIndex()));
							ok1 = false;
			                res = false;
			                sp++;
			            }
			        }
			        else {
			            Content.checkList.add("WARNING: The operation '"
			                                    + operation.getIdentification() 
			                                    + "' of the concrete class '"
			                                    + getIdentification() 
						                        + "' should have a realizing method.");
						Content.checkId.addElement( new Integer(operation.getIndex()));
                  		ok1=false;
                        res = false;
                        sp++;
                    }
                }
                }
                else {
                			Content.checkList.add(    "WARNING: The operation '" 
                			                + operation.getIdentification() 
                			                + "' of the concrete class '" 
                			                + getIdentification() 
							                + "' should have a realizing method.");
							Content.checkId.addElement( new Integer(operation.getIndex()));
                			ok1 = false;
			                res = false;
			                sp++;
	                }
            }
        }
        if(ok1) 
    			  Content.check.append("OK!\n");
    		else
    			  Content.check.append("failed!\n");
    					
		
		
		// 2. CHECK THAT OWNEDELEMENTS ARE OF RIGHT TYPE
		
		ok2 = true;
		Content.check.append("Checking Class[2]: Correct owned elements... ");
		
		Vector  ownedElementVect = allOwnedElement();
		ModelElement tmpElement;
		
		// Owned elements are stored as ids and resolved through Dictionary before their kind is
		// tested.
		for ( int i=0; i<ownedElementVect.size(); i++ )
		{
		    tmpElement = (ModelElement)Dictionary.get(ownedElementVect.elementAt(i));
		    // Only classes, associations, generalizations, use cases, constraints, dependencies,
		    // collaborations and interfaces may be owned; any other kind is an error.
		    if  (   !(tmpElement instanceof Class)
		       	 && !(tmpElement instanceof Association)    			
		         && !(tmpElement instanceof Generalization) 
		         && !(tmpElement instanceof UseCase) 
		         && !(tmpElement instanceof Constraint) 
		         && !(tmpElement instanceof Dependency) 
		         && !(tmpElement instanceof Collaboration) 
		         && !(tmpElement instanceof Interface)  ) 
		         {
		          Content.checkList.add("! ERROR: Element '" 
		                          		+ tmpElement.getIdentification()
                				        + "' can't be an owned element of class '"
                				        + getIdentification() 
                				        + "'");
    					// The index recorded is the class's own, so selecting the message leads to
    					// the class rather than to the offending element.
    					Content.checkId.addElement( new Integer(getIndex()));
                		ok2 = false;  //errore
		                res = false;            
                        sr++;
		       }
		}
		
		if(ok2)
			Content.check.append("OK!\n");							
		else
			Content.check.append("failed!\n");							
			
		
		
		// 3 CHECK THAT THE INTERFACE OPERATIONS ARE IMPLEMENTED BY THE CLASS
		
		ok3=true;
		Content.check.append("Checking Class[3]: Realizing interfaces... ");
		
		// The specification vector holds ids; entries that do not resolve to an Interface are
		// ignored below.
		if (getSpecification() != null)
		{
		    // search among specification for all interfaces
		    Vector operationVect = allOperations();		    
		    
		    boolean signatureWarning = false;	
		    for ( int i=0; i<getSpecification().size(); i++ )
		    {
                boolean signaturePresence;
                
		        Object tmpInterfaceOperation = Dictionary.get((String)getSpecification().elementAt(i));
		        if (tmpInterfaceOperation instanceof Interface)  {
		        
		           Vector opInterfaceVector = ((Interface)Dictionary.get((String)getSpecification().elementAt(i))).allOperations();
		           for (int n = 0; n < opInterfaceVector.size(); n++) {
                      // The flag is reset for each interface operation and set if any class
                      // operation has an equal getSignature string. Signatures contain only the
                      // name and parameter type names, so "area( Parameters[] Return[float+] )"
                      // matches whatever the parameter names are.
                      signaturePresence = false;
		        	  for ( int k=0; k < operationVect.size(); k++ )
		        	  {
		            	 Operation  operationTmp = ((Operation)Dictionary.get(opInterfaceVector.elementAt(n)));
		            	 Operation  operationTmp1 = ((Operation)Dictionary.get(operationVect.elementAt(k)));			    		
		            	 String signature = null;
		            	 if(operationTmp != null)
                             signature = operationTmp.getSignature(); 
		            	 String signature1 = null;		            	
		            	 if(operationTmp1 != null)    
                             signature1 = operationTmp1.getSignature();                                      	  
		            	 if (signature != null && signature1 != null)	 {    
		            	     if( operationTmp.getSignature().equals(operationTmp1.getSignature()) )	 
		   		             {
		   		             	signaturePresence = true;	}
		   		       	 }     		            	 
		   		     }
                 	 // A single missing operation in any interface marks the whole check, but only
                 	 // one warning is added per class, however many operations are missing.
                 	 if (signaturePresence == false)
		        	     signatureWarning = true;
		        	     	
		        	                	                            
		        }
		    }
		    }
		 
		    // The warning count rises by one here regardless of how many interface operations went
		    // unmatched.
		    if (signatureWarning== true)	  {  
		        Content.checkList.add("WARNING: The class '" 
                                    + getIdentification()                         
                                       + "' should have a matching operation for each interface operation.");                                       
                                Content.checkId.addElement( new Integer(getIndex()));
                ok3 = false;
                res = false;            
                sp++;
		    }   
            
        }
		
		if(ok3)
			Content.check.append("OK!\n");							
		else
			Content.check.append("failed!\n");							
			
		setWarnings(sp);
		setErrors(sr);
		
		return res;
	    }
	
		
	/**
     * Get main data of the element containing here. 
     */
	public void getInfo()
	{
		super.getInfo();
		// Appended after the superclass text, and the caret is then moved back to the start so the
		// panel shows the top of the info.
		Content.ta.append("active        : " + getIsActive() + "\n");
		Content.ta.setCaretPosition(0);
	}
}
