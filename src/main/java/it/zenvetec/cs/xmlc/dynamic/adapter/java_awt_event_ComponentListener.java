/*
 * Bridges AWT component events to a Dynamic object: each of the four ComponentListener callbacks
 * calls event with its own method name first and the untouched event second, so one receiver can
 * tell hidden, moved, resized and shown apart.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Ridirige le chiamate a:
 *    <ul>
 *      <li>	componentHidden(),</li>
 *      <li>	componentMoved(),</li>
 *      <li>	componentResized(),</li>
 *      <li>	componentShown();</li>
 *     </ul>
 * al device.
 */
public class java_awt_event_ComponentListener extends DynamicAdapter implements ComponentListener{
	/**
	 * Target of every forwarded call; a null given to the constructor fails only when the first
	 * event arrives.
	 */
	private Dynamic listener;
	public java_awt_event_ComponentListener(Dynamic listener){this.listener=listener;}
	
	public void componentHidden (ComponentEvent ev){listener.event("componentHidden",ev);}
	public void componentMoved (ComponentEvent ev){listener.event("componentMoved",ev);}
	public void componentResized (ComponentEvent ev){listener.event("componentResized",ev);}
	public void componentShown (ComponentEvent ev){listener.event("componentShown",ev);}
}
