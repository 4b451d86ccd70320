/*
 * Bridges window lifecycle events to a Dynamic object: each of the seven WindowListener callbacks
 * calls event with its method name and the WindowEvent. The receiver gets only that string and the
 * event, so changing a literal here changes which event it believes it has received.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Ridirige le chiamate a:
 * <ul>
 *   <li>windowActivated(),</li>
 *   <li>windowClosed(),</li>
 *   <li>windowClosing(),</li>
 *   <li>windowDeactivated(),</li>
 *   <li>windowDeiconified(),</li>
 *   <li>windowIconified(),</li>
 *   <li>windowOpened()</li>
 *  </ul>
 * al device.
 */
public class java_awt_event_WindowListener extends DynamicAdapter implements WindowListener{
	/**
	 * Shared by all seven callbacks; set once by the constructor and not checked for null.
	 */
	private Dynamic listener;
	public java_awt_event_WindowListener(Dynamic listener){this.listener=listener;}
	public void windowActivated(WindowEvent ev){listener.event("windowActivated",ev);}
	public void windowClosed(WindowEvent ev){listener.event("windowClosed",ev);}
	public void windowClosing(WindowEvent ev){listener.event("windowClosing",ev);}
	public void windowDeactivated(WindowEvent ev){listener.event("windowDeactivated",ev);}
	public void windowDeiconified(WindowEvent ev){listener.event("windowDeiconified",ev);}
	public void windowIconified(WindowEvent ev){listener.event("windowIconified",ev);}
	public void windowOpened(WindowEvent ev){listener.event("windowOpened",ev);}
}
