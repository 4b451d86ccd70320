package it.zenvetec.cs.xmlc.dynamic;

import java.lang.reflect.Method;

public class DynamicPropertyDescriptor{

    private String name;
    private Class type;
    private Method writeMethod;
    private Method readMethod;

    public DynamicPropertyDescriptor(String name){
	this.name=name;
    }

    public void setWriteMethod(Method writeMethod){
	this.writeMethod=writeMethod;
    }
                                                                                  
    public void setReadMethod(Method readMethod){
	this.readMethod=readMethod;
    }
                                                                                  
    public String getName(){
	return this.name;
    }                                                                                  
    public Method getReadMethod(){
	return this.readMethod;
    }
                                                                                  
    public Method getWriteMethod(){
	return this.writeMethod;
    }
                                                                                  
    /**
     * Taken from the setter's first parameter, which receives the value set by text, else the
     * getter's return type: setX(String) with boolean getX() gives String. A void getter is
     * skipped. Returns null when neither applies.
     */
    public Class getPropertyType(){
	if (type!=null)return type;
	if (writeMethod!=null){
	    Class []cl=writeMethod.getParameterTypes();
	    if (cl.length>0)return cl[0];
	}
	if (readMethod!=null){
	    Class cl=readMethod.getReturnType();
	    if (!cl.getName().equals("void"))return cl;
	}
	return null;
    }

}
