/*
 * Wraps one target object with its shared DynamicClass and implements Dynamic on it. Text values
 * pass through per-field property editors cached here, while object-level calls go straight to
 * DynamicClass with the target. Listeners are kept per event name, and one generated adapter per
 * listener interface is attached to the target on first use and detached when its count drops to
 * zero. The adapter calls event, which fans out to the listeners registered under that name.
 */
package it.zenvetec.cs.xmlc.dynamic;

import it.zenvetec.cs.xmlc.container.Avl;
import it.zenvetec.cs.xmlc.container.AvlElement;
import it.zenvetec.cs.xmlc.container.MultiList;

import java.beans.PropertyEditor;
import java.util.Enumeration;
import java.util.EventObject;

public class DynamicObject implements Dynamic{

    private Object object;
    private DynamicClass dynamicClass;
    /**
     * Listener interface name to the adapter currently attached to the target.
     */
    private Avl adapters;
    private Avl editors;
    /**
     * Event name to every DynamicListener registered for it; created on first addListener.
     */
    private MultiList listeners;
    
    /**
     * Shared zero-argument array for plain getters and setters, also used as the editor cache's
     * no-editor value.
     */
    private final static Object []empty=new Object[0];
    
    public DynamicObject(String name)
	throws ClassNotFoundException{
	// The class needs an accessible no-argument constructor; any failure, including the class not
	// loading, becomes ClassNotFoundException(name).
	try{
	    dynamicClass=DynamicClass.forName(name);
	    object=dynamicClass.newInstance();
	}catch(Exception e){
	    throw new ClassNotFoundException(name);
	}
    }
    
    public DynamicObject(Object object)
	throws ClassNotFoundException{
	// The given object is wrapped as is; on failure its toString becomes the exception message.
	try{
	    dynamicClass=DynamicClass.forClass(object.getClass());
	    this.object=object;
	}catch(Exception e){
	    throw new ClassNotFoundException(object.toString());
	}
    }

    public String getName(){
	return dynamicClass.getName();
    }
                                                                                  
    public void set(String field,String value)
	throws NoSuchFieldException{
	// With an editor, text is converted first, e.g. "42" for an int property becomes an Integer
	// that reflection unboxes. setAsText may throw IllegalArgumentException, which is not wrapped.
	// Without an editor the raw String goes to the setter.
	PropertyEditor editor=findPropertyEditor(field);
	Object tmp=null;
	if (editor!=null){
	    editor.setAsText(value);
	    tmp=editor.getValue();
	}else{
	    tmp=value;
	}
	set(field,empty,tmp);
    }
                                                                                  
    public void set(String field,Object[] par,Object value)
	throws NoSuchFieldException{
	dynamicClass.set(object,field,par,value);
    }
                                                                                  
    public String get(String field)
	throws NoSuchFieldException{
	Object tmp=null;
	PropertyEditor editor=findPropertyEditor(field);
	// The getter runs before any conversion, so a field without a getter fails here with
	// NoSuchFieldException.
	tmp=get(field,empty);
	String result=null;
	if (editor!=null){
	    editor.setValue(tmp);
	    result=editor.getAsText();
	}else{
	    // With no editor, a getter that returns null gives null.
	    result=(tmp!=null)?tmp.toString():null;
	}
	return result;
    }
                                                                                  
    public Object get(String field,Object[] par)
	throws NoSuchFieldException{
	return dynamicClass.get(object,field,par);
    }
                                                                                  
    public Object invoke(String method,Object[] par)
	throws NoSuchMethodException{
	return dynamicClass.invoke(object,method,par);
    }
    
    public void addListener(String event,DynamicListener listener){
	// The listener is recorded even when the event is unknown. In that case listenerName is null,
	// connect gets null, and no adapter is attached.
	if (listeners==null)listeners=new MultiList();
	listeners.add(event,listener);
	String listenerName=dynamicClass.getListenerName(event);
	AvlElement element=null;
	if (adapters!=null && listenerName!=null){
	    element=adapters.getNamed(listenerName);
	}
	if (element!=null){
	    DynamicAdapter adapter=(DynamicAdapter)element.getElementValue();
	    adapter.increment();
	}else
	    connect(listenerName);
    }
                                            
    public void removeListener(String event,DynamicListener listener){
	if (listeners!=null){
	    listeners.remove(event,listener);
	    String listenerName=dynamicClass.getListenerName(event);
	    AvlElement element=null;
	    if (adapters!=null && listenerName!=null){
		element=adapters.getNamed(listenerName);
	    }
	    if (element!=null){
		DynamicAdapter adapter=(DynamicAdapter)element.getElementValue();
		// When decrement returns zero or less, the adapter is removed from the target and
		// forgotten.
		if (adapter.decrement()<=0)disconnect(listenerName);
	    }
	}
    }
                                                
    public void event(String type,EventObject eo){
        if (listeners!=null){
	    // Called by the adapters; each listener registered under type receives the event, in the
	    // MultiList's order.
	    Enumeration list=listeners.get(type);
	    while(list.hasMoreElements()){
	        DynamicListener dl=
		    (DynamicListener)list.nextElement();
	        dl.handleEvent(type,eo);
	    }
	};
    }  
    
    public String[] getMethods(){
	return dynamicClass.getMethods();
    }
    
    public String[] getFields(){
	return dynamicClass.getFields();
    }
    
    public String[] getEvents(){
	return dynamicClass.getEvents();
    }
    
    public boolean hasField(String field){
	return dynamicClass.hasField(field);
    }
    
    public boolean hasMethod(String method){
	return dynamicClass.hasMethod(method);
    }
    
    public boolean hasEvent(String event){
	return dynamicClass.hasEvent(event);
    }
    
    public Object getObject(){
	return object;
    }
    
    private void connect(String event){
	if (adapters==null)adapters=new Avl();
	DynamicAdapter adapter=dynamicClass.newEventAdapter(event,this);
	// When no adapter is produced, nothing is stored and the target is untouched. The adapter is
	// stored only once the target has taken it, so a failed registration is tried again.
	if (adapter!=null){
	    try{
		dynamicClass.addListener(object,event,adapter);
		adapters.addNamed(event,adapter);
	    }catch(Exception e){}
	}
    }
    
    private void disconnect(String event){
	if (adapters!=null){
	    AvlElement element=adapters.getNamed(event);
	    if (element!=null){
	        Object adapter=element.getElementValue();
	        // The adapter is dropped from the map before the target's remove call, and a failed
	        // removal is ignored.
	        adapters.remove(element);
		try{
	            dynamicClass.removeListener(object,event,adapter);
	        }catch(Exception e){}
	    }	
	}
    }

    // Caches editors per field; "empty" marks fields known to have no editor.
    private PropertyEditor findPropertyEditor(String field){
	if (editors==null)editors=new Avl();
	PropertyEditor result=null;
	Object tmp=null;
	AvlElement el=editors.getNamed(field);
	if (el==null){
	    // Editor instances are kept per field and reused by both set and get, so an editor's value
	    // state carries across calls.
	    tmp=dynamicClass.findPropertyEditor(field);
	    if (tmp==null)tmp=empty;
	    editors.addNamed(field,tmp);
	}else{
	    tmp=el.getElementValue();
	}
	if (tmp!=empty)result=(PropertyEditor)tmp;
	return result;
    }
}
