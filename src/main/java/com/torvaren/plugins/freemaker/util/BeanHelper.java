/*
 * Lists a class's JavaBean properties through Introspector and turns its checked exception into an
 * unchecked one.
 */
package com.torvaren.plugins.freemaker.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 * JavaBean工具
 */
public class BeanHelper {

	/**
	 * @return 该类的属性描述
	 */
	public static PropertyDescriptor[] getPropertyDescriptors(Class<?> c) {
		try {
			// The result includes the "class" property inherited from Object.getClass.
			return Introspector.getBeanInfo(c).getPropertyDescriptors();
		} catch (IntrospectionException e) {
			// Rethrown as unchecked so callers need no throws clause.
			throw new IllegalArgumentException(e);
		}
	}
}
