// Replacement written for this app: reaches a Java class or object by name, through reflection.
// A wrapped Class gives its static members.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {

	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(findClass(className));
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Constructor<?> c : findClass(className).getConstructors()) {
			if (fits(c.getParameterTypes(), args)) {
				setObject(call(c, null, args));
				return;
			}
		}
		throw new NoSuchMethodException(className + " has no constructor for these arguments");
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Method m : targetClass().getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
				return call(m, getObject(), args);
		}
		throw new NoSuchMethodException(targetClass().getName() + "." + name);
	}

	public Object GetField(String name) throws Exception {
		Field f = targetClass().getField(name);
		return f.get(getObject());
	}

	private Class<?> targetClass() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	/** Nested classes are written with dots: a.b.Outer.Inner names a.b.Outer$Inner. */
	private static Class<?> findClass(String className) throws ClassNotFoundException {
		String name = className;
		while (true) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				int dot = name.lastIndexOf('.');
				if (dot < 0)
					throw new ClassNotFoundException(className);
				name = name.substring(0, dot) + "$" + name.substring(dot + 1);
			}
		}
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Object call(java.lang.reflect.Executable e, Object target, Object[] args) throws Exception {
		try {
			return e instanceof Method ? ((Method) e).invoke(target, args) : ((Constructor<?>) e).newInstance(args);
		} catch (InvocationTargetException ex) {
			throw ex.getCause() instanceof Exception ? (Exception) ex.getCause() : new RuntimeException(ex.getCause());
		}
	}
}
