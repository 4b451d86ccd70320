/*
 * Supplies bean property descriptors for java.awt.Component, built once in a static initializer
 * and shared by every instance. Seven properties are found by name through the default getter and
 * setter lookup. The properties bounds, location and size are instead bound to the specific getter
 * and to the setter that takes a Rectangle, Point or Dimension.
 */
package it.zenvetec.cs.xmlc.dynamic.info;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class ComponentBeanInfo extends SimpleBeanInfo {
	private static PropertyDescriptor[] propertyDescriptor= null;

	static {
		try {
			Method msetBounds;
			Method 	msetLocation;
			Method 	msetSize;
			Method 	mgetBounds;
			Method 	mgetLocation;
			Method 	mgetSize;
			
			// A missing class raises NoClassDefFoundError, an Error that the catch below does not
			// handle, so it escapes the initializer.
			Class awtComponent= classForName("java.awt.Component");
			Class 	awtRectangle= classForName("java.awt.Rectangle");
			Class 	awtPoint= classForName("java.awt.Point");
			Class awtDimension = classForName("java.awt.Dimension");

			// Initialize methods :
			msetBounds= awtComponent.getDeclaredMethod("setBounds", new Class[] { awtRectangle });
			// getDeclaredMethod only finds methods declared on Component itself; a missing one
			// throws NoSuchMethodException, which is handled below.
			msetLocation= awtComponent.getDeclaredMethod("setLocation", new Class[] { awtPoint });
			msetSize= awtComponent.getDeclaredMethod("setSize", new Class[] { awtDimension });
			mgetBounds= awtComponent.getDeclaredMethod("getBounds", new Class[0]);
			mgetLocation= awtComponent.getDeclaredMethod("getLocation", new Class[0]);
			mgetSize= awtComponent.getDeclaredMethod("getSize", new Class[0]);

			propertyDescriptor= new PropertyDescriptor[] {
					new PropertyDescriptor("name",awtComponent),
					new PropertyDescriptor("background",awtComponent),
					new PropertyDescriptor("foreground",awtComponent),
					new PropertyDescriptor("font",awtComponent),
					new PropertyDescriptor("enabled",awtComponent),
					new PropertyDescriptor("visible",awtComponent),
					new PropertyDescriptor("cursor",awtComponent),
					new PropertyDescriptor("bounds",mgetBounds, msetBounds),
					new PropertyDescriptor("location",mgetLocation, msetLocation),
					new PropertyDescriptor("size",mgetSize, msetSize)
			};
		} catch(Exception e) {
			// After any caught failure the array stays null.
			e.printStackTrace();
		}
	}

	/**
	 * A null here tells the Introspector to fall back to its own reflection.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		return propertyDescriptor;
	}

	//------------------------------------------------------------
	static Class classForName(String cls) {
		try {
			return Class.forName(cls);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
