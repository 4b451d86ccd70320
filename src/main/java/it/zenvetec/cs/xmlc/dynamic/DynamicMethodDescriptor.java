/*
 * Pairs a reflected public method with its name, which DynamicClass uses to key overloads in its
 * method table.
 */
package it.zenvetec.cs.xmlc.dynamic;

import java.lang.reflect.Method;

public class DynamicMethodDescriptor{

    public Method method;
    public String name;

    public DynamicMethodDescriptor(Method method){
	this.method=method;
	this.name=method.getName();
    }

    public String getName(){
	return this.name;
    }

    public Method getMethod(){
	return this.method;
    }


}
