/*
 * Converts colours to and from text for bean property editing, keeping the colour in a field of
 * its own.
 */
package it.zenvetec.cs.xmlc.dynamic.editor;

import java.awt.Color;
import java.beans.PropertyEditorSupport;

public class ColorEditor extends PropertyEditorSupport {
	private Color value;
	
	public ColorEditor(){
		System.out.println("ColorEditor: Costruttore");
	}
	
	public Object getValue(){return value;} 
	public void setValue(Object o){value=(Color)o;}
	public void setAsText(String s){value=Color.decode(s);}
	/**
	 * Gives the packed ARGB value in decimal, e.g. opaque red is -65536, which Color.decode reads
	 * back as red; decoded colours are always opaque.
	 */
	public String getAsText(){return Integer.toString(value.getRGB());}
}
