/*
 * Bridges AWT action events to a Dynamic object: each actionPerformed callback is passed on as
 * event("actionPerformed", ev), so one handler receives events identified by a string.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ridirige le chiamate al metodo actionPerformed() al device.
 */
public class java_awt_event_ActionListener  extends DynamicAdapter implements ActionListener {
	private Dynamic listener;
	public java_awt_event_ActionListener(Dynamic listener){this.listener=listener;}
	public void actionPerformed(ActionEvent ev){listener.event("actionPerformed",ev);}
}
