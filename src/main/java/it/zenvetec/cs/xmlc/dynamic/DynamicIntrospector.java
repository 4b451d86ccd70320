/*
 * Collects every public method of a class, inherited ones included, as method descriptors. It also
 * groups set* and get* methods into property descriptors by the derived property name. The
 * constructor scans at once, so both getters reflect the class as given, and DynamicClass reads
 * both arrays to build its lookup tables.
 */
package it.zenvetec.cs.xmlc.dynamic;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DynamicIntrospector{
                                                                                  
    Class bean;
                                                                                  
    /**
     * Property name to its descriptor; a setter and a getter with the same suffix share one entry.
     */
    Hashtable properties=new Hashtable();
    Vector methodDescriptors=new Vector();
                                                                                  
    public DynamicIntrospector(Class bean){
	this.bean=bean;
	init();
    }
                                                                                  
    public void init(){
									                                                                                  
	Method []methods=bean.getMethods();
	for(int i=0;i<methods.length;i++){
	    String methodName=methods[i].getName();
	    methodDescriptors.addElement(new DynamicMethodDescriptor(methods[i]));
	    // The length test excludes bare set and get, which would leave no name. Same-kind
	    // overloads overwrite each other, so the last in getMethods order wins; getClass yields a
	    // read-only "class" property, and is* getters are not recognized.
	    if (methodName.startsWith("set") && methodName.length()>3){
		String name=getPropertyNameFromMethod(methodName);
		DynamicPropertyDescriptor pd=getDescriptorFromName(name);
		pd.setWriteMethod(methods[i]);
		properties.put(name,pd);
	    }else if (methodName.startsWith("get") && methodName.length()>3){
		String name=getPropertyNameFromMethod(methodName);
	 	DynamicPropertyDescriptor pd=getDescriptorFromName(name);
		pd.setReadMethod(methods[i]);
		properties.put(name,pd);
	    }
	}
    }
                                                                                  
    public DynamicPropertyDescriptor[] getPropertyDescriptors(){
	// Order follows Hashtable enumeration, not declaration order.
	DynamicPropertyDescriptor[] result=new DynamicPropertyDescriptor[properties.size()];
	Enumeration keys=properties.keys();
	int i=0;
	while(keys.hasMoreElements()){
	    String key=(String) keys.nextElement();
	    result[i++]=(DynamicPropertyDescriptor) properties.get(key);
	}
	return result;
    }
                                                                              
    public DynamicMethodDescriptor[] getMethodDescriptors(){
	DynamicMethodDescriptor[] result=
	    new DynamicMethodDescriptor[methodDescriptors.size()];
	methodDescriptors.copyInto(result);
	return result;
    }
                                                                                  
    private String getPropertyNameFromMethod(String methodName){
	// Lowercases only the fourth character: setFooBar gives fooBar, getURL gives uRL; the caller
	// guarantees at least four characters.
	String c=methodName.substring(3,4);
	c=c.toLowerCase();
	return new String(c+methodName.substring(4));
    }
                                                                                  
    private DynamicPropertyDescriptor getDescriptorFromName(String name){
	// Returns the existing descriptor so setter and getter collect into one, or a new unregistered
	// one that the caller then stores.
	Object o=properties.get(name);
	if (o==null){
	    return new DynamicPropertyDescriptor(name);
	}else{
	    return(DynamicPropertyDescriptor)o;
	}
    }
   
    public void printProperties(){
	Enumeration keys=properties.keys();
	while(keys.hasMoreElements()){
	    String key=(String) keys.nextElement();
	    DynamicPropertyDescriptor pd=(DynamicPropertyDescriptor)properties.get(key);
                                                                                  
	    Method readMethod=pd.getReadMethod();
	    Method writeMethod=pd.getWriteMethod();
                                                                                  
	    System.out.println("property name = "+key+
		", read method = "+readMethod+
		", write method = "+writeMethod);
	}
    }



}
