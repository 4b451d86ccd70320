/*
 * Bridges constrained-property change notifications to a Dynamic object, passing each
 * PropertyChangeEvent to event under "vetoableChange" before the property is changed.
 */
package it.zenvetec.cs.xmlc.dynamic.adapter;

import it.zenvetec.cs.xmlc.dynamic.Dynamic;
import it.zenvetec.cs.xmlc.dynamic.DynamicAdapter;

import java.beans.PropertyChangeEvent;
import java.beans.VetoableChangeListener;

/**Ridirige le chiamate al metodo vetoableChange() al device.*/
public class java_beans_VetoableChangeListener extends DynamicAdapter implements VetoableChangeListener{
	private Dynamic listener;
	public java_beans_VetoableChangeListener(Dynamic listener){this.listener=listener;}
	public void	vetoableChange(PropertyChangeEvent ev){listener.event("vetoableChange",ev);}
	
}
