/*
 * Bridges item selection changes to a Dynamic object by calling its event method with
 * "itemStateChanged" and the received ItemEvent.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**Ridirige le chiamate al metodo itemStateChanged() al device.*/
public class java_awt_event_ItemListener extends DynamicAdapter implements ItemListener{
	/**
	 * Receives every forwarded event.
	 */
	private Dynamic listener;
	public java_awt_event_ItemListener(Dynamic listener){this.listener=listener;}
	public void itemStateChanged(ItemEvent ev){listener.event("itemStateChanged",ev);}
}
