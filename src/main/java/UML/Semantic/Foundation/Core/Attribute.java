package UML.Semantic.Foundation.Core;

import UML.Semantic.Foundation.DataTypes.Expression;

import XMI.Content;

import java.util.Vector;

/**     An attribute is a named property of a class describing a range 
 *      of values that instances of the property may hold.
 *      <p>
 *      Note: initial implementation is included but no semantic checking
 */
public class Attribute extends StructuralFeature
{
    private Expression          initialValue;
    private Vector              attributeLink = new Vector();
    
    /**
     * Create a new attribute object.
     */
    public Attribute()
	{
		super();
		setElementType("Attribute");
	}
    
    /**
     * Set the expression for initial value.
     * 
     * @param initValue String expression value.
     */
    public void setInitialValue(String initValue)
	{		
		// The Expression is created on the first call and reused after that, so later calls only
		// replace its body. Until this runs, getInitialValue returns null.
		if( initialValue == null )
		{
			initialValue = new Expression();
		}
		initialValue.setBody(initValue);
	}
	
    /**
     * Get the expression for initial value.
     * 
     * @return Expression initial value expression.
     */
    public String getInitialValue()
	{
		// Null means no initial value was ever set, and getInfo then prints "none".
		if( initialValue != null )
		{
			return initialValue.getBody();
		}
		else
		{
			return null;
		}
	}

	/**
	 *	If true, a checking is performed on StructuralFeature model element only.
	 *    
	 *	@return boolean value
	 */
    public boolean check()
    {
        boolean ok = true;
                
        //	0. apply check on superclass //
        
        ok = super.check();
        
        return ok;
    }
    
    /**
     * Get main datas of the element containing here. 
     */
	public void getInfo()
	{
		super.getInfo();
		// The type is looked up once and used both for the text line and for the relations list
		// below.
		ModelElement type = getType();
		if( type != null )
		{
			Content.ta.append("type          : " + type.getIdentification() + "\n");
		}
		else
		{
			Content.ta.append("type          : undefined ?\n");
		}
		Content.ta.append("multiplicity  : " + getMultiplicity() + "\n");
		
		String initValue = getInitialValue();
		if( initValue != null )
		{
			Content.ta.append("initial value : " + initValue + "\n");
		}
		else
		{
			Content.ta.append("initial value : none\n");
		}		
		
		Content.ta.append( "\n");
		
		if( getOwnerScope() != null )
		{
			Content.ta.append("ownerscope    : " + getOwnerScope() + "\n");
		}
		else
		{
			Content.ta.append("ownerscope    : undefined ?\n");
		}	
		if( getChangeable() != null )
		{
			Content.ta.append("changeable    : " + getChangeable() + "\n");
		}
		else
		{
			Content.ta.append("changeable    : undefined ?\n");
		}	
		if( getTargetScope() != null )
		{
			Content.ta.append("targetscope   : " + getTargetScope() + "\n");
		}
		else
		{
			Content.ta.append("targetscope   : undefined ?\n");
		}
								
		// relationsList and relationsId are appended in step, so entry n of one belongs to entry n
		// of the other. Add or remove both together.
		if( type != null )
		{
			Content.relationsList.add("type       : " + type.getIdentification() );
			Content.relationsId.addElement( new Integer(type.getIndex()));
		}		
		
		ModelElement owner = getOwner();
		if( owner != null )
		{
			Content.relationsList.add("owned by   : " + owner.getIdentification() );
			Content.relationsId.addElement( new Integer(owner.getIndex()));
		}		
				
		// Moves the caret back to the top so the panel shows the start of the appended text.
		Content.ta.setCaretPosition(0);
	}
}
