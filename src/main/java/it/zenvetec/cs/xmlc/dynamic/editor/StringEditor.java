package it.zenvetec.cs.xmlc.dynamic.editor;

import java.beans.PropertyEditorSupport;

public class StringEditor extends PropertyEditorSupport {
	
	
	public String getJavaInitializationString(){
		// The value is quoted with its quotes, backslashes and line ends escaped, so a"b gives
		// "a\"b"; no value gives null.
		if (getValue() == null) return "null";
		String s = getValue().toString().replace("\\", "\\\\").replace("\"", "\\\"")
			.replace("\n", "\\n").replace("\r", "\\r");
		return new StringBuffer("\"").append(s).append("\"").toString();
	}
	
	public void setAsText(String s){setValue(s);}
	
}
