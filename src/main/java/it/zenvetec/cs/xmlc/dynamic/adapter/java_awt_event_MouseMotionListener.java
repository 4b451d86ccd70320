/*
 * Bridges mouse movement to a Dynamic object, forwarding mouseDragged and mouseMoved under those
 * names; each call runs on the thread delivering the event, so the receiver's work is done on
 * every pointer move.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**Ridirige le chiamate a mouseDragged() e mouseMoved() al device.*/
public class java_awt_event_MouseMotionListener extends DynamicAdapter implements MouseMotionListener{
	private Dynamic listener;
	public java_awt_event_MouseMotionListener(Dynamic listener){this.listener=listener;}
	public void mouseDragged(MouseEvent ev){listener.event("mouseDragged",ev);}
	public void mouseMoved(MouseEvent ev){listener.event("mouseMoved",ev);}
}
