/*
 * Bridges bound-property change notifications to a Dynamic object, passing each
 * PropertyChangeEvent to event under the name "propertyChange"; the property name and the old and
 * new values stay inside the event.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**Ridirige le chiamate al metodo propertyChange() al device.*/
public class java_beans_PropertyChangeListener extends DynamicAdapter  implements PropertyChangeListener{
	private Dynamic listener;
	public java_beans_PropertyChangeListener(Dynamic listener){this.listener=listener;}
	public void propertyChange(PropertyChangeEvent ev){listener.event("propertyChange",ev);}
}
