/*
 * Bridges container events to a Dynamic object, calling event with "componentAdded" or
 * "componentRemoved" and the original ContainerEvent, so the receiver tells the two apart only by
 * that string.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Ridirige le chiamate al metodo componentAdded() e componentRemoved() al device.
 */
public class java_awt_event_ContainerListener extends DynamicAdapter implements ContainerListener{
	private Dynamic listener;
	public java_awt_event_ContainerListener(Dynamic listener){this.listener=listener;}
	public void componentAdded (ContainerEvent ev){listener.event("componentAdded",ev);} 
	public void componentRemoved (ContainerEvent ev){listener.event("componentRemoved",ev);}
}
