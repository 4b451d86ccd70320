/*
 * A class loader that caches classes by name and builds listener adapter classes at run time with
 * the jas bytecode assembler. loadAdapter first asks loadClass for the adapter. When the system
 * loader lacks it, loadAdapter assembles a DynamicAdapter subclass that implements the listener
 * interface. It then defines that class through the private defineClass, which records it in the
 * cache, and loads it again from there.
 */
package it.zenvetec.cs.xmlc.dynamic;

import jas.AsciiCP;
import jas.ClassCP;
import jas.ClassEnv;
import jas.CodeAttr;
import jas.FieldCP;
import jas.Insn;
import jas.InterfaceCP;
import jas.InvokeinterfaceInsn;
import jas.MethodCP;
import jas.StringCP;
import jas.Var;

import static jas.RuntimeConstants.ACC_PRIVATE;
import static jas.RuntimeConstants.ACC_PUBLIC;
import static jas.RuntimeConstants.opc_aload_0;
import static jas.RuntimeConstants.opc_aload_1;
import static jas.RuntimeConstants.opc_getfield;
import static jas.RuntimeConstants.opc_invokespecial;
import static jas.RuntimeConstants.opc_ldc;
import static jas.RuntimeConstants.opc_putfield;
import static jas.RuntimeConstants.opc_return;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.util.Hashtable;

class DynamicAdapterLoader extends ClassLoader{

    /**
     * Name to Class cache that loadClass consults first; defineClass adds generated adapters to
     * it, which is how later lookups find them.
     */
    private Hashtable classes;
   
    DynamicAdapterLoader(){
	classes=new Hashtable();
    }
    
    public Class loadClass(String name,boolean resolve)
	throws ClassNotFoundException {
	// A name not yet cached goes to the system loader and its class is cached; an unknown name
	// throws ClassNotFoundException from findSystemClass.
	Class c=(Class)classes.get(name);
	if (c==null){
	    c=findSystemClass(name);
	    classes.put(name,c);
	}
	if (c!=null && resolve)resolveClass(c);
	return c;
    }
    
    // Generates (once) an adapter class implementing the listener interface,
    // forwarding every listener method to Dynamic.event(methodName,event).
    Class loadAdapter(Class listener)throws ClassNotFoundException{
	// Adapter name is built from the listener's name, e.g. java.awt.event.ActionListener gives
	// it.zenvetec.cs.xmlc.dynamic.adapter.java_awt_event_ActionListener.
	String adapter="it.zenvetec.cs.xmlc.dynamic.adapter."+
	    listener.getName().replace('.','_');
	Class result=null;
	try{
	    // Succeeds once this loader has generated the adapter, because defineClass cached it;
	    // otherwise findSystemClass fails and the adapter is built below.
	    result=loadClass(adapter);
	}catch(Exception e){
	    try{
		String internalName=adapter.replace('.','/');
		ClassEnv ce=new ClassEnv();
		ce.setClassAccess((short)ACC_PUBLIC);
		ce.setClass(new ClassCP(internalName));
		ce.setSuperClass(new ClassCP("it/zenvetec/cs/xmlc/dynamic/DynamicAdapter"));
		ce.addInterface(new ClassCP(listener.getName().replace('.','/')));
		// Holds the Dynamic that receives every forwarded listener call.
		ce.addField(new Var((short)ACC_PRIVATE,new AsciiCP("listener"),
		    new AsciiCP("Lit/zenvetec/cs/xmlc/dynamic/Dynamic;"),null));
		CodeAttr attr=new CodeAttr();
		// Constructor body: super(), then this.listener = argument 1, needing two stack slots
		// (this, the argument) and two locals.
		attr.addInsn(new Insn(opc_aload_0));
		attr.addInsn(new Insn(opc_invokespecial,
		    new MethodCP("it/zenvetec/cs/xmlc/dynamic/DynamicAdapter","<init>","()V")));
		attr.addInsn(new Insn(opc_aload_0));
		attr.addInsn(new Insn(opc_aload_1));
		attr.addInsn(new Insn(opc_putfield,
		    new FieldCP(internalName,"listener","Lit/zenvetec/cs/xmlc/dynamic/Dynamic;")));
		attr.addInsn(new Insn(opc_return));
		attr.setStackSize((short)2);
		attr.setVarSize((short)2);
		ce.addMethod((short)ACC_PUBLIC,"<init>",
		    "(Lit/zenvetec/cs/xmlc/dynamic/Dynamic;)V",attr,null);
		Method []methods=listener.getMethods();
		for(int i=0;i<methods.length;i++){
		    attr=new CodeAttr();
		    // Each method body runs this.listener.event(name, argument 1); the stack holds
		    // listener, name and event, hence size 3, and the invokeinterface count 3 covers the
		    // receiver plus two arguments.
		    attr.addInsn(new Insn(opc_aload_0));
		    attr.addInsn(new Insn(opc_getfield,
			new FieldCP(internalName,"listener","Lit/zenvetec/cs/xmlc/dynamic/Dynamic;")));
		    attr.addInsn(new Insn(opc_ldc,new StringCP(methods[i].getName())));
    
		    attr.addInsn(new Insn(opc_aload_1));
		    attr.addInsn(new InvokeinterfaceInsn(
		 	new InterfaceCP("it/zenvetec/cs/xmlc/dynamic/Dynamic","event",
			"(Ljava/lang/String;"+"Ljava/util/EventObject;)V"),3));
		    attr.addInsn(new Insn(opc_return));
		    attr.setStackSize((short)3);
		    attr.setVarSize((short)2);
		    // The descriptor uses only the first parameter type and returns void, so the generated
		    // class matches the interface only when every method takes one object parameter and
		    // returns void.
		    ce.addMethod((short)ACC_PUBLIC,
			methods[i].getName(),
			"(L"+
			    methods[i].getParameterTypes()[0].getName().replace('.','/')+
			";)V",
			attr,null);

		}
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		ce.write(new DataOutputStream(baos));
		defineClass(adapter,baos.toByteArray());
		result=loadClass(adapter);
	    }catch(Exception e2){
		// Any assembly, definition or load failure is reported as ClassNotFoundException carrying
		// the underlying message.
		throw new ClassNotFoundException(e2.getMessage());
	    }
	}	
 	return result;
    }

    /**
     * Defines the bytes and caches the class under its name, so the following loadClass returns
     * it.
     */
    private Class defineClass(String className,byte[] clazz){
	Class result=defineClass(className,clazz,0,clazz.length);
	if (result!=null)classes.put(className,result);
	return result;
    }
}
