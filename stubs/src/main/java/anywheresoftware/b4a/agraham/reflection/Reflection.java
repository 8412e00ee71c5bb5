// Stand-in for the reflection library: reads static fields and calls methods of Target through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	/** The activity of the BA: its own, or for a process BA the activity currently shown. */
	public Activity GetActivity(BA ba) {
		BA a = ba.activityBA();
		return a == null ? null : a.activity;
	}

	/** Calls Target's public method with the given parameter types; "java.lang.int" and the like mean primitives. */
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = classOf(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}

	private static Class<?> classOf(String name) throws ClassNotFoundException {
		switch (name.startsWith("java.lang.") ? name.substring(10) : name) {
			case "int": return int.class;
			case "long": return long.class;
			case "float": return float.class;
			case "double": return double.class;
			case "boolean": return boolean.class;
			case "short": return short.class;
			case "byte": return byte.class;
			case "char": return char.class;
			default: return Class.forName(name);
		}
	}
}
