/*
 * Converts a Rectangle to and from "x,y,width,height" text for bean property editing.
 */
package it.zenvetec.cs.xmlc.dynamic.editor;

import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

public class RectangleEditor extends PropertyEditorSupport {
	private Rectangle value;
	
	public Object getValue(){	return value;	}
	public void setValue(Object o){value=(Rectangle)o;}
	public void setAsText(String s){
		// Finds the three commas in turn: in "10,20,300,200" they sit at 2, 5 and 9, giving x=10,
		// y=20, width=300 and height=200; fewer than four fields throw.
		int j=s.indexOf(',');
		int i=s.indexOf(',',j+1);
		int k=s.indexOf(',',i+1);
		int x=Integer.parseInt(s.substring(0,j));
		int y=Integer.parseInt(s.substring(j+1,i));
		int w=Integer.parseInt(s.substring(i+1,k));
		int h=Integer.parseInt(s.substring(k+1));
		value=new Rectangle(x,y,w,h);
	}
	public String getAsText(){return new StringBuffer(Integer.toString(value.x)).append(",").append(Integer.toString(value.y)).append(",").append(Integer.toString(value.width)).append(",").append(Integer.toString(value.height)).toString();}
}
