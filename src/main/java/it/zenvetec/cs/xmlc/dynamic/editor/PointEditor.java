/*
 * Converts a Point to and from "x,y" text for bean property editing.
 */
package it.zenvetec.cs.xmlc.dynamic.editor;

import java.awt.Point;
import java.beans.PropertyEditorSupport;

public class PointEditor extends PropertyEditorSupport {
	private Point value;
	
	public Object getValue(){	return value;	}
	public void setValue(Object o){value=(Point)o;}
	public void setAsText(String s){
		// Splits at the first comma, so "-5,10" gives x=-5 and y=10; a missing comma throws.
		int i=s.indexOf(',');
		int x=Integer.parseInt(s.substring(0,i));
		int y=Integer.parseInt(s.substring(i+1));
		value=new Point(x,y);
	}
	public String getAsText(){return new StringBuffer(Integer.toString(value.x)).append(",").append(Integer.toString(value.y)).toString();}
}
