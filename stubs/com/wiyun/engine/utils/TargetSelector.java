// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A public method of the target, named as "name(float, int)", with the arguments to call it with. */
public class TargetSelector {
	private final Object target;
	private final Method method;
	private final Object[] args;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.args = args;
		String[] types = signature.substring(signature.indexOf('(') + 1, signature.indexOf(')')).split(",");
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = types[i].trim().equals("int") ? int.class : float.class;
		}
		try {
			method = target.getClass().getMethod(signature.substring(0, signature.indexOf('(')).trim(), classes);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(signature, e);
		}
	}

	/** Calls the method; a float first argument receives dt, the time passed. */
	public void invoke(float dt) {
		Object[] a = args.clone();
		if (a[0] instanceof Float) {
			a[0] = dt;
		}
		try {
			method.invoke(target, a);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
	}
}
