/*
 * Bridges keyboard events to a Dynamic object: pressed, released and typed callbacks each call
 * event with their own method name and the KeyEvent, synchronously and in the order AWT delivers
 * them.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**Ridirige le chiamate a keyPressed(), keyReleased() e keyTyped() al device.*/
public class java_awt_event_KeyListener extends DynamicAdapter implements KeyListener{
	private Dynamic listener;
	public java_awt_event_KeyListener(Dynamic listener){this.listener=listener;}
	public void keyPressed(KeyEvent ev){listener.event("keyPressed",ev);}
	public void keyReleased(KeyEvent ev){listener.event("keyReleased",ev);}
	public void keyTyped(KeyEvent ev){listener.event("keyTyped",ev);}
}
