/*
 * Contract for driving an object by name: listing and testing its methods, fields and events,
 * reading and writing fields as text or objects, invoking methods, and attaching listeners;
 * event(type, eo) is the entry through which generated adapters deliver each listener call.
 */
package it.zenvetec.cs.xmlc.dynamic;

import java.util.EventObject;

public interface Dynamic{

    public String []getMethods();

    public String []getFields();

    public String []getEvents();

    public boolean hasField(String field);

    public boolean hasMethod(String method);

    public boolean hasEvent(String event);

    public void set(String field,String value)throws NoSuchFieldException;

    public void set(String field,Object[] par,Object value)throws NoSuchFieldException;

    public String get(String field)throws NoSuchFieldException;

    public Object get(String field,Object[] par)throws NoSuchFieldException;

    public Object invoke(String method,Object[] par)throws NoSuchMethodException;

    public void addListener(String event,DynamicListener dl);

    public void removeListener(String event,DynamicListener dl);

    public void event(String type,EventObject eo);
    
}
