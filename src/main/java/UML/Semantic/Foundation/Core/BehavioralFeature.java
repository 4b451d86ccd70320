package UML.Semantic.Foundation.Core;

import UML.Semantic.Dictionary;

import XMI.Content;

import java.util.Vector;

/**
 * A behavioral feature is a dynamic feature of an Classifier. It provides a
 * definition of behavior which specifies how a invocation upon an instance is
 * realized.
 * <p>
 * Note: checking routines have been included in check() method.
 */
public abstract class BehavioralFeature extends Feature {
	private boolean isQuery;
	
	private Vector  parameters = new Vector();
	private Vector  raisedException = new Vector();

	
	
	/**
	 * Create a new behavioralFeature object.
	 */
	
	public BehavioralFeature() {
		super();
		setElementType("BehavioralFeature");
	}

	/**
	 * Assign if the feature is a query.
	 * 
	 * @param biQuery indicate if the behavioralFeature is a query.
	 */
	public void setIsQuery( String biQuery )
	{
		// Boolean.valueOf is true only for "true" in any letter case. Null or any other text gives
		// false.
		isQuery = Boolean.valueOf(biQuery).booleanValue();		
	}
	
	/**
	 * Get if the feature is a query.
	 * 
	 * @return boolean that is true if the behavioralFeature is a query.
	 */
	public boolean getIsQuery()
	{
		return isQuery;		
	}

	/**
	 * Assign a behavioral Parameter to the behavioralfeature where it is a parameter.
	 * 
	 * @param param Parameter object that assume the role of parameter for 
	 * 				the feature.
	 */
	public void add( Parameter param)
	{
		// A parameter carrying its own id is registered in Dictionary so later lookups resolve it.
		// An idref is stored without registering. A parameter with neither is dropped.
		if( param.getId() != null )
		{
			parameters.addElement(param.getId());
			Dictionary.put(param.getId(), param );
		}
		else if( param.getIdref() != null )
		{
			parameters.addElement(param.getIdref());
		}
	}	

	/**
	 * Get all Parameters object of the feature.
	 * 
	 * @return Vector with all Parameters object assumed by the feature.
	 */
	public Vector getParameter() {
		return parameters;
	}
	
	public Parameter getParameterAt( int inIdx )
	{
		// Returns null past the end, or when the stored id has no Dictionary entry.
		if( inIdx < parameters.size() )
		{
			return (Parameter)Dictionary.get(parameters.elementAt(inIdx));
		}
		return null;
	}

	/**
	 * Builds the comma-separated non-return parameters as "kind name : type = default". The kind
	 * is left out for "in", and return parameters are skipped.
	 */
	public String getParameterList() {
		String lista = "";
		Parameter param;
		String kindVal,
			   nameVal,
			   typeVal,
			   defQualifVal;
			
		int returnCount = 0;
		
		int sz = parameters.size();
		for(int i = 0; i < sz ; i++)
		{
			param = (Parameter) Dictionary.get((String) parameters.elementAt(i));
			if( param != null )
			{
				kindVal = param.getKind();				
				nameVal = param.getName();				
				if( param.getType() != null )
				{
					typeVal = param.getType().getName();
				}
				else
				{
					typeVal = null;
				}	
				defQualifVal = param.getDefaultValue();		
				
				
				if( kindVal != null )
				{
					if( !kindVal.equalsIgnoreCase("return") ) 
					{
						// The comma is left out while every earlier entry was a return parameter.
						// For [return, in a:int, out b], returnCount is 1 at i=1, which gives "a :
						// int, out b".
						if( i != returnCount ) lista = lista + ", " ;
				
						if( !kindVal.equalsIgnoreCase("in") ) lista = lista + kindVal + " " ;
					
						if( nameVal != null ) lista = lista + nameVal;
						if( typeVal != null )
						{
							if( nameVal != null) lista = lista + " : " ;
							lista = lista + typeVal;
						}
				
						if( defQualifVal != null )
						lista = lista + " = " + defQualifVal;
				}
				else
					{
					returnCount++; 
				}
			}
			}
		}
		return lista;
	}
	
	/**
	 * Get a string representing the list of return parameters.
	 * 
	 * @return String containing all the return parameters separated by comma",".
	 */
	public String getReturnList()
	{
		String lista = "";
		Parameter param;
		String kindVal,
			   typeVal;

		int otherCount = 0;
		
		int sz = parameters.size();
		for(int i = 0; i < sz ; i++)
		{
			param = (Parameter) Dictionary.get((String) parameters.elementAt(i));
			if( param != null )
			{
				kindVal = param.getKind();				
				if( param.getType() != null )
				{
					typeVal = param.getType().getName();
				}
				else
				{
					typeVal = null;
				}
				
				if( kindVal!= null) 	
				{
					if( kindVal.equalsIgnoreCase("return") ) 
					{
						// Same comma rule for return types. For [in a:int, return int], otherCount
						// is 1 at i=1, which gives "int". An empty result becomes "void".
						if( i != otherCount ) lista = lista + ", " ;
				
						if( typeVal != null )
							lista = lista + typeVal;
					}
					else
					{
						otherCount++; 
					}
				}
			}
		}
		if( lista.equals("") )
			lista = "void" ;
		
		return lista;
	}
	
	/**
	 * Get the signature of an operation.
	 * 
	 * @return String containing a string description of the signature operation.
	 */
	public String getSignature()
	{
		// The format is "name( Parameters[T1+T2+] Return[R+] )", with every type followed by "+".
		// A return parameter without a type still sets flag, which gives "Return[] )". Class.check
		// compares these strings to match interface operations, so changing the format changes
		// that check. A parameter with no kind counts as a parameter, and an id with no Dictionary
		// entry is skipped.
		String sig = getName();
		Vector params = getParameter();
		Parameter param;

		sig = sig + "( Parameters[";

		for (int i=0; i< params.size(); i++ )
		{
			param = (Parameter) Dictionary.get( params.elementAt(i) );
			if( param != null && "return".equalsIgnoreCase(param.getKind()) == false &&
			 	param.getType() != null )
			{
				sig = sig + param.getType().getName() ;
			 	sig = sig + "+" ;
			}	
		}
		sig = sig + "] Return[";

		boolean flag = false;
		for (int i=0; i< params.size(); i++ )
		{
			param = (Parameter) Dictionary.get( params.elementAt(i) );
			if( param != null && "return".equalsIgnoreCase(param.getKind()) )
			{
				if( param.getType() != null )
				{
					sig = sig + param.getType().getName() ;
			 		sig = sig + "+" ;
				}
				flag = true;
			}	
		}
			
		if(flag)
			sig = sig + "] )";
		else
			sig = sig + "void] )";
		
		return sig;
	}

	/**
	 *	If true, a checking is performed on BehavioralFeature model element only.
	 *    
	 *	@return boolean value
	 */	
	public  boolean check()
	{
		
		boolean ok1 ,
				ok2,
				res = true;
			
			
		// 0. apply check on superclass
		res = super.check();
		// The counters are read after the superclass check, raised locally and written back at the
		// end, so counts from all levels add up.
		int sp = getWarnings();
		int sr = getErrors();
		
		// 1. check if different parameters have the same name 
		ok1=true;
		
		Content.check.append("Checking BehavioralFeature[1]: Same name parameters... ");
		// Every pair is compared, ignoring case. A name used three times gives three errors, one
		// per pair. Unnamed parameters are not compared.
		for( int i=0; i<parameters.size()-1; i++)
		{
			for(int j=i+1; j<parameters.size(); j++)
			{			
				Parameter p1 = (Parameter) Dictionary.get(parameters.elementAt(i));
				Parameter p2 = (Parameter) Dictionary.get(parameters.elementAt(j));
                if(p1 != null && p2 != null && p1.getName() != null)
                    if(p1.getName().equalsIgnoreCase(p2.getName()))
                    {	
                			Content.checkList.add(    "! ERROR: more than a parameter has been named '" 
                			           + p1.getName() + "' in '" 
                			           + getIdentification()
							           + "'");
							Content.checkId.addElement( new Integer(getIndex()));
                			ok1 = false;
			                res = false;
			                sr++;
			            }
			}
		}
	
		if(ok1)
			Content.check.append("OK!\n");							
		else
			Content.check.append("failed!\n");							
			
		
		
		// 2. check for correct visibility of parameters types
		
		ok2 = true;
		Content.check.append("Checking BehavioralFeature[2]: Correct visibility of parameters types... ");
		
		Parameter paramTmp;
		ModelElement tmpTypeElement;
		
		ModelElement ownerModel    = getOwner();
		// With no owner or no owner namespace the check is skipped and reports OK.
		Namespace     ownerNamespace = ( ownerModel != null ? ownerModel.getNamespace() : null );
		Vector        allContentsNS  = ( ownerNamespace != null ? ownerNamespace.allContents() : null ) ;
		
		if ( allContentsNS != null )
		{
		    // for each param, get the associated type and check if it is included in the
			// namespace of the feature's owner (if any)
		    for ( int i=0; i < parameters.size(); i++ )
		    {
		        paramTmp = getParameterAt( i );
		        tmpTypeElement = ( paramTmp != null ? paramTmp.getType() : null ) ;
		        // allContents holds element ids, so the type's id is tested rather than the
		        // element.
		        if ( tmpTypeElement != null && allContentsNS.contains( tmpTypeElement.getId() ) == false )
		        {
		            Content.checkList.add("! ERROR: parameter type '" 
                				           + tmpTypeElement.getIdentification() + "' "  
                				           + "is not included in the namespace of '" 
                				           + ownerModel.getIdentification() + "' "
                				           + "which owns feature '" + getIdentification() + "'" ); 
        					Content.checkId.addElement( new Integer(tmpTypeElement.getIndex()));
        			ok2 = false;				           
		            res = false;
		            sr++;
    			}  
		    	
		    }
		}
		
		if(ok2)
			Content.check.append("OK!\n");							
		else
			Content.check.append("failed!\n");							
			
		

		setWarnings(sp);
		setErrors(sr);
		return res;
	}
	
}
