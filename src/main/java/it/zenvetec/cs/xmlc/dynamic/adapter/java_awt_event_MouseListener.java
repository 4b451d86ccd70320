/*
 * Bridges mouse button and enter/exit events to a Dynamic object; each of the five MouseListener
 * callbacks forwards its MouseEvent to event, tagged with the callback's name. Movement and
 * dragging are not delivered to a MouseListener and go through the separate motion bridge.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**Ridirige le chiamate a mouseClicked(), mouseEntered(), mouseExited(), mousePressed() e mouseReleased al device.*/
public class java_awt_event_MouseListener extends DynamicAdapter implements MouseListener{
	private Dynamic listener;
	public java_awt_event_MouseListener(Dynamic listener){this.listener=listener;}
	public void mouseClicked(MouseEvent ev){listener.event("mouseClicked",ev);}
	public void mouseEntered(MouseEvent ev){listener.event("mouseEntered",ev);}
	public void mouseExited(MouseEvent ev){listener.event("mouseExited",ev);}
	public void mousePressed(MouseEvent ev){listener.event("mousePressed",ev);}
	public void mouseReleased(MouseEvent ev){listener.event("mouseReleased",ev);}
}
