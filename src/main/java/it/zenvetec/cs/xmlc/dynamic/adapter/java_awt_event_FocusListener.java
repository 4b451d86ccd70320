/*
 * Bridges focus changes to a Dynamic object; focusGained and focusLost both reach its single event
 * method and are distinguished only by the name string passed first.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**Ridirige le chiamate al metodo focusGained() e focusLost() al device.*/
public class java_awt_event_FocusListener extends DynamicAdapter implements FocusListener{
	private Dynamic listener;
	public java_awt_event_FocusListener(Dynamic listener){this.listener=listener;}
	public void focusGained(FocusEvent ev){listener.event("focusGained",ev);}
	public void focusLost(FocusEvent ev){listener.event("focusLost",ev);}
}
