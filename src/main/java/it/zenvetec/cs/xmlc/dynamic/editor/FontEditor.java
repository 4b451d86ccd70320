/*
 * Converts fonts to and from text for bean property editing, reading with Font.decode and building
 * the name-style-size string itself.
 */
package it.zenvetec.cs.xmlc.dynamic.editor;

import java.awt.Font;
import java.beans.PropertyEditorSupport;

public class FontEditor extends PropertyEditorSupport {
	private Font value;
	
	public Object getValue(){	return value;	}
	public void setValue(Object o){value=(Font)o;}
	public void setAsText(String s){
		value=Font.decode(s);
	}
	/** Produce il formato nome-STILE-dimensione letto da Font.decode(). */
	public String getAsText(){
		String s=new StringBuffer(value.getName()).append("-").toString();
		// Style bits are tested separately, so bold italic 12-point Dialog gives
		// "Dialog-BOLDITALIC-12" and plain gives "Dialog--12".
		int i=value.getStyle();
		if ((i&Font.BOLD)==Font.BOLD) s=new StringBuffer(s).append("BOLD").toString();
		if ((i&Font.ITALIC)==Font.ITALIC) s=new StringBuffer(s).append("ITALIC").append("-").toString();
		else s=new StringBuffer(s).append("-").toString();
		s=new StringBuffer(s).append(value.getSize()).toString();
	
		return s;
	}
}
