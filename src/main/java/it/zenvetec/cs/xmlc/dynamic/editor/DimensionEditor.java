/*
 * Converts a Dimension to and from "width,height" text for bean property editing.
 */
package it.zenvetec.cs.xmlc.dynamic.editor;

import java.awt.Dimension;
import java.beans.PropertyEditorSupport;

public class DimensionEditor extends PropertyEditorSupport {
	private Dimension value;
	
	public DimensionEditor(){
		System.out.println("DimensionEditor: costruttore");
	}
	
	/**
	 * A value must be set before getAsText is called, since that method reads its fields directly.
	 */
	public Object getValue(){	return value;	}
	public void setValue(Object o){value=(Dimension)o;}
	public void setAsText(String s){
		// Splits at the first comma: "640,480" gives 640 and 480; a missing comma or spaces around
		// the numbers throw.
		int i=s.indexOf(',');
		int x=Integer.parseInt(s.substring(0,i));
		int y=Integer.parseInt(s.substring(i+1));
		value=new Dimension(x,y);
	}
	public String getAsText(){return new StringBuffer(Integer.toString(value.width)).append(",").append(Integer.toString(value.height)).toString();}
}
