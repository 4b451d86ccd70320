/*
 * Reflective metadata for one class, built once per class name and shared through a static cache.
 * init uses DynamicIntrospector to map property names to setter, getter and type, method names to
 * their public overloads, and listener interface names to matching add and remove methods. It also
 * maps each listener method name back to its interface. DynamicObject calls set, get, invoke and
 * the listener methods with its target object, and newEventAdapter pairs with DynamicAdapterLoader
 * to make adapters. Each instance is also its own node in the cache's AVL tree.
 */
package it.zenvetec.cs.xmlc.dynamic;

import it.zenvetec.cs.xmlc.container.Avl;
import it.zenvetec.cs.xmlc.container.AvlElement;
import it.zenvetec.cs.xmlc.container.MultiList;
import it.zenvetec.cs.xmlc.dynamic.editor.StringEditor;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

class DynamicClass implements AvlElement{
    
    static {
	try{
	    String []path=PropertyEditorManager.getEditorSearchPath();
	    System.out.print("default beans editor search path: [");
	    System.out.print(path[0]);
	    for(int i=1;i<path.length;i++)
		System.out.print(", "+path[i]);
	    System.out.println("] ");
	    String []prop=new String[path.length+1];
	    prop[0]="it.zenvetec.cs.xmlc.dynamic.editor";
	    System.arraycopy(path,0,prop,1,path.length);
	    PropertyEditorManager.setEditorSearchPath(prop);
	}catch(Exception e){}
    }

    private String name;
    private Class clazz;

    /**
     * Method name to every public Method of that name, so overloads share a key.
     */
    private MultiList methods;
    /**
     * Property name to the type from DynamicPropertyDescriptor.getPropertyType, used to pick an
     * editor.
     */
    private Avl typeProperty;
    /**
     * Listener method (event) name to the name of the listener interface that declares it.
     */
    private Avl eventListener;
    private Avl setProperty;
    private Avl getProperty;
    /**
     * Listener interface name to its addXListener method; removeListener holds the matching remove
     * method under the same key.
     */
    private Avl addListener;
    private Avl removeListener;
    
    private String []methodNames;
    private String []fieldNames;
    private String []eventNames;

    /**
     * Every DynamicClass built so far, keyed by class name.
     */
    private static Avl classCache=new Avl();

    /**
     * Loads or generates the event adapters of every class.
     */
    private static DynamicAdapterLoader adapterLoader=new DynamicAdapterLoader();

    /**
     * Node state that the Avl tree reads and writes through the AvlElement accessors below.
     */
    private int balance;
    private int leftCount;
    private int rightCount;
    private AvlElement leftChild;
    private AvlElement rightChild;
    private AvlElement parent;
    
    /**
     * A cache hit returns the shared instance. A failed build is not cached, so a later call tries
     * again; the cause is dropped and only ClassNotFoundException(name) escapes.
     */
    static DynamicClass forName(String name)throws ClassNotFoundException{
	DynamicClass result=(DynamicClass)classCache.getNamed(name);
	if (result==null){
	    try{
		result=new DynamicClass(name);
	        classCache.addNamed(result);
	    }catch(Exception ignore){
		result=null;
	    }
	}
	if (result!=null){
	    return result;
	}else{
	    throw new ClassNotFoundException(name);
	}
    }

    static DynamicClass forClass(Class clazz)throws ClassNotFoundException{
	return forName(clazz.getName());
    }

    private DynamicClass(String name)throws ClassNotFoundException{
        this.name=name;
	init();
    }
    
    private void init()throws ClassNotFoundException{
	try{
	    // Class.forName resolves through this class's own loader, so the named class must be
	    // visible to it.
	    clazz=Class.forName(name);
	    DynamicIntrospector introspector=new DynamicIntrospector(clazz);
	    DynamicPropertyDescriptor []property=introspector.getPropertyDescriptors();
	    DynamicMethodDescriptor []method=introspector.getMethodDescriptors();
	    methods=new MultiList();
	    typeProperty=new Avl();
	    setProperty=new Avl();
	    getProperty=new Avl();
	    addListener=new Avl();
	    removeListener=new Avl();
	    eventListener=new Avl();
	    // Both arrays follow the introspector's order; methodNames gets one entry per public
	    // method, so an overloaded name appears once per overload.
	    fieldNames=new String[property.length];
	    methodNames=new String[method.length];
	    for(int i=0;i<property.length;i++){
		String fieldName=property[i].getName();
		fieldNames[i]=fieldName;
		Class ptype=property[i].getPropertyType();
		if (ptype!=null)typeProperty.addNamed(fieldName,ptype);
		if (property[i].getWriteMethod()!=null)
		    setProperty.addNamed(fieldName,property[i].getWriteMethod());
		if (property[i].getReadMethod()!=null)
		    getProperty.addNamed(fieldName,property[i].getReadMethod());
	    }
	    for(int i=0;i<method.length;i++){
		String methodName=method[i].getName();
		methodNames[i]=methodName;
		methods.add(methodName,method[i].getMethod());
	    }
	    // Each public addXListener(L) with its removeXListener(L) is keyed by L's class name, and
	    // each method of L, the event name, is mapped to that class name.
	    Vector events=new Vector();
	    for(int i=0;i<method.length;i++){
		Method add=method[i].getMethod();
		String methodName=add.getName();
		Class []ptype=add.getParameterTypes();
		// Only the first add method seen for a listener type is kept; a second add taking the same
		// type is skipped by the getNamed check.
		if (methodName.startsWith("add") && methodName.endsWith("Listener") &&
		    ptype.length==1 && addListener.getNamed(ptype[0].getName())==null){
		    Method remove;
		    try{
			// The remove method must share the suffix and parameter type; without it the pair is
			// skipped entirely.
			remove=clazz.getMethod("remove"+methodName.substring(3),ptype);
		    }catch(NoSuchMethodException ignore){
			continue;
		    }
		    String listenerName=ptype[0].getName();
		    addListener.addNamed(listenerName,add);
		    removeListener.addNamed(listenerName,remove);
		    Method []event=ptype[0].getMethods();
		    for(int j=0;j<event.length;j++){
			// When two listener interfaces declare the same method name, the first registered
			// keeps it and the name is listed once.
			if (eventListener.getNamed(event[j].getName())==null){
			    eventListener.addNamed(event[j].getName(),listenerName);
			    events.addElement(event[j].getName());
			}
		    }
		}
	    }
	    eventNames=new String[events.size()];
	    events.copyInto(eventNames);
	}catch(Exception e){
	    // Any failure is printed and turned into ClassNotFoundException, which forName then
	    // reports.
	    System.out.println("DynamicClass exception: class = "+name+
		", exception = "+e.getMessage());
	    throw new ClassNotFoundException(name);
	}
    }
                                                                                
    private void getProperties(Class clazz){
	clazz.getDeclaredFields();
    }

    Object newInstance()throws IllegalAccessException,InstantiationException{
	return clazz.newInstance();
    }
    
    void set(Object object,String field,Object[] par,Object value)
	throws NoSuchFieldException{
	try{
	    // Appends value after the index arguments: par {2} with value "x" calls setter(2, "x"). A
	    // field without a setter makes getNamed return null, and that failure, like any invocation
	    // error, becomes NoSuchFieldException.
	    Object[] mp=new Object[par.length+1];
	    for(int i=0;i<par.length;i++)mp[i]=par[i];
	    mp[par.length]=value;
	    ((Method)setProperty.getNamed(field).getElementValue()).invoke(object,mp);
	}catch(Exception e){
	    throw new NoSuchFieldException(e.getMessage());
	}
    }
                                          
    Object get(Object object,String field,Object[] par)
	throws NoSuchFieldException{
	try{
	    // par holds the getter's arguments, empty for a plain getter; a missing getter or a
	    // failing call becomes NoSuchFieldException.
	    return ((Method)getProperty.getNamed(field).getElementValue()).invoke(object,par);
	}catch(Exception e){
	    throw new NoSuchFieldException(e.getMessage());
	}
    }
    
    // Picks the most specific method whose parameters accept the arguments' runtime types.
    Object invoke(Object object,String method,Object[] par)
	throws NoSuchMethodException{
	// Each argument must be non-null, since its runtime class decides which overload fits.
	Class []clazz=new Class[par.length];
	for(int i=0;i<par.length;i++){
	    clazz[i]=par[i].getClass();
	}
	Enumeration list=methods.get(method);
	Method selected=null;
	while(list.hasMoreElements()){
	    Method candidate=(Method)list.nextElement();
	    // Example: foo(Object) and foo(String) called with "a" both fit; foo(String) wins because
	    // its parameters fit foo(Object) but not the reverse. When neither is more specific, the
	    // first found stays.
	    if (isAssignableFrom(candidate,clazz)){
		if (selected==null){
		    selected=candidate;
		}else {
		    if (isMoreSpecific(candidate,selected))selected=candidate;
		}
	    }
	}
	Object result=null;
	if (selected!=null){
	    try{
	        result=selected.invoke(object,par);
	    }catch(Exception e){
		// An exception thrown by the invoked method is also reported as NoSuchMethodException.
		throw new NoSuchMethodException(method);
	    }
	}else{
	    throw new NoSuchMethodException(method);
	}
	return result;
    }
                                
    String[] getMethods(){
	return methodNames;
    }

    String[] getFields(){
	return fieldNames;
    }

    String[] getEvents(){
	return eventNames;
    }

    boolean hasMethod(String method){
	return methods.contains(method);
    }

    boolean hasField(String field){
	// A field counts when it has a setter or a getter.
	if (setProperty.getNamed(field)==null &&
	    getProperty.getNamed(field)==null)return false;
	return true;
    }

    boolean hasEvent(String event){
	if (eventListener.getNamed(event)==null)return false;
	return true;
    }
    
    void addListener(Object object,String event,Object listener)
	throws NoSuchMethodException{
	// event is a listener interface name, the key of addListener, as DynamicObject.connect passes
	// it; any failure becomes NoSuchMethodException without message.
	try{
	    ((Method)addListener.getNamed(event).getElementValue()).
		invoke(object,listener);
	}catch(Exception e){
	    throw new NoSuchMethodException();
	}
    }
    
    void removeListener(Object object,String event,Object listener)
	throws NoSuchMethodException{
	try{
	    ((Method)removeListener.getNamed(event).getElementValue()).
		invoke(object,listener);
	}catch(Exception e){
	    throw new NoSuchMethodException();
	}     
    }
    
    String getListenerName(String event){
	// Maps a listener method name to its interface name, or null when no registered listener
	// declares it.
	String result=null;
	AvlElement ae=eventListener.getNamed(event);
	if (ae!=null)result=(String)ae.getElementValue();
	return result;
    }
    
    /**
     * The adapter for the listener interface named by event, loaded or generated by the shared
     * loader. A class with no such listener gives null.
     */
    DynamicAdapter newEventAdapter(String event,Dynamic listener){
	DynamicAdapter result=null;
	AvlElement element=(event!=null)?addListener.getNamed(event):null;
	if (element!=null){
	    try{
		// The listener interface is the add method's single parameter type.
		Class type=((Method)element.getElementValue()).getParameterTypes()[0];
		result=(DynamicAdapter)adapterLoader.loadAdapter(type).
		    getConstructor(new Class[]{Dynamic.class}).newInstance(new Object[]{listener});
	    }catch(Exception e){
		System.out.println("DynamicClass: no adapter for "+event+": "+e);
	    }
	}
	return result;
    }

    /**
     * Types that a String fits, such as String or Object, get a StringEditor. All others get the
     * editor from the bean manager's search path (this package's editors first), or null. A field
     * with no type gets null too, so that set and get report it as NoSuchFieldException.
     */
    PropertyEditor findPropertyEditor(String field){
	AvlElement type=typeProperty.getNamed(field);
	if (type==null)return null;
	Class cl=(Class)type.getElementValue();
	PropertyEditor result=null;
	// An empty String probes whether cl is String or one of its supertypes, e.g. CharSequence or
	// Serializable.
	String marker=new String();
	if (cl.isInstance(marker)){
	    result=new StringEditor();
	}else{
	    result=PropertyEditorManager.findEditor(cl);
	}
	return result;
    }
    
    public String getName(){
	return name;
    }

    /**
     * Counts must match, and each declared type must accept the runtime class. A primitive stands
     * for its wrapper class on either side, e.g. an int parameter takes an Integer.
     */
    private boolean isAssignableFrom(Method method,Class []clazz){
	Class []parameterTypes=method.getParameterTypes();
	boolean equal=(clazz.length==parameterTypes.length);
	// The loop stops at the first parameter that does not fit.
	for(int i=0;equal && i<clazz.length;equal&=wrap(parameterTypes[i]).isAssignableFrom(wrap(clazz[i])),i++);
	return equal;
    }

    private static Class wrap(Class type){
	// MethodType.wrap turns a primitive into its wrapper, e.g. int to Integer, and leaves
	// reference types unchanged.
	return MethodType.methodType(type).wrap().returnType();
    }

    private boolean isMoreSpecific(Method method,Method standard){
	// Treats method's declared types as arguments: method is more specific when its types fit
	// standard but standard's types do not fit method.
	boolean result=false;
	Class []standardClass=standard.getParameterTypes();
	if (isAssignableFrom(standard,method.getParameterTypes()) &&
	    !isAssignableFrom(method,standardClass)){
	    result=true;
	}
	return result;
    }

    public String getElementKey(){
	return name;
    }

    public Object getElementValue(){
	// Returns the node itself, so forName can cast the result of getNamed directly.
	return this;
    }

    public AvlElement getLeftChild(){
	return leftChild;
    }

    public void setLeftChild(AvlElement ae){
	leftChild=ae;
    }

    public AvlElement getRightChild(){
	return rightChild;
    }

    public void setRightChild(AvlElement ae){
	rightChild=ae;
    }

    public AvlElement getParent(){
	return parent;
    }

    public void setParent(AvlElement ae){
	parent=ae;
    }
    
    public int getBalance(){
	return balance;
    }

    public void setBalance(int i){
	balance=i;
    }

    public int getLeftCount(){
	return leftCount;
    }

    public void setLeftCount(int i){
	leftCount=i;
    }

    public int getRightCount(){
	return rightCount;
    }

    public void setRightCount(int i){
	rightCount=i;
    } 
    
}
