/*
 * Bridges text component changes to a Dynamic object by calling event with "textValueChanged" and
 * the TextEvent, once per change notification.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**Ridirige le chiamate al metodo textValueChanged() al device.*/
public class java_awt_event_TextListener extends DynamicAdapter implements TextListener{
	private Dynamic listener;
	public java_awt_event_TextListener(Dynamic listener){this.listener=listener;}
	public void textValueChanged(TextEvent ev){listener.event("textValueChanged",ev);}
}
