/*
 * Carries the visibility of an ownership link, created lazily on first set; getVisibility returns
 * null until then, and check always passes.
 */
package UML.Semantic.Foundation.Core;

import UML.Semantic.Foundation.DataTypes.VisibilityKind;

public class ElementOwnership 
{
  	private VisibilityKind visibility;
	
	public ElementOwnership(){}
	
	public void setVisibility(String str){
	 if(visibility == null)
	  visibility = new VisibilityKind() ;
	 visibility.setKind(str);     
	}
	
	public String getVisibility(){
	 if(visibility != null)
	  return visibility.getKind();
	 
	 return null;
	}
	
	public boolean check(){
	 return true;
	}
}
