package it.zenvetec.cs.xmlc.dynamic.editor;

import java.beans.PropertyEditorSupport;

public class StringEditor extends PropertyEditorSupport {
	
	
	public String getJavaInitializationString(){
		// The value is quoted as is, so abc gives "abc".
		return new StringBuffer("\"").append(this.getValue()).append("\"").toString();
	}
	
	public void setAsText(String s){setValue(s);}
	
}
