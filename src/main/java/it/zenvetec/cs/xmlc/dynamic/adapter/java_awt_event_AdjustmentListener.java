/*
 * Bridges scrollbar-style adjustment events to a Dynamic object, passing each
 * adjustmentValueChanged callback unchanged to its event method under that callback's name.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**Ridirige le chiamate al metodo adjustmentValueChanged() al device.*/
public class java_awt_event_AdjustmentListener extends DynamicAdapter implements AdjustmentListener{
	/**
	 * Set once by the constructor and not checked for null.
	 */
	private Dynamic listener;
	public java_awt_event_AdjustmentListener(Dynamic listener){this.listener=listener;}
	public void adjustmentValueChanged(AdjustmentEvent ev){listener.event("adjustmentValueChanged",ev);}
}
