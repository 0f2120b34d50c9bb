/*
 * Reads the Google Play services advertising ID and limit-ad-tracking flag through reflection, so
 * no compile-time link to that library is needed. fetchAdvertisingIdInfo calls the static
 * getAdvertisingIdInfo(Context) through invokeMethodOn. The two package readers then call getters
 * on the returned object through invokeMethod and turn every failure into null. loadClass,
 * createInstance and readField give the same reflective access to other classes.
 */
package com.lorredex.push;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class AdIdReflector {

	/**
	 * A null receiver makes Method.invoke treat getAdvertisingIdInfo as a static call; a missing
	 * class throws ClassNotFoundException to the caller.
	 */
	private static Object fetchAdvertisingIdInfo(Context context) throws Exception {

		Class[] methodArgClasses = new Class[]{Context.class};
		Object[] methodArgs = {context};

		Class adClientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
		return AdIdReflector.invokeMethodOn(adClientClass, "getAdvertisingIdInfo", null, methodArgClasses, methodArgs);
	}

	/**
	 * Each call does a fresh lookup. Catching Throwable means a missing library, a failing Play
	 * services call or a non-String id all yield null.
	 */
	static String getAdvertisingId(Context context) {
		try {
			Object adInfo = AdIdReflector.fetchAdvertisingIdInfo(context);
			return (String) invokeMethod(adInfo, "getId");

		} catch (Throwable ignore) {
			return null;
		}
	}

	/**
	 * Inverts the limit flag, so a reported true gives false. A null result means the value could
	 * not be read, not that tracking is off.
	 */
	static Boolean isAdTrackingEnabled(Context context) {
		Boolean isLimitAdTrackingEnabled;

		try {
			Object adInfo = AdIdReflector.fetchAdvertisingIdInfo(context);
			isLimitAdTrackingEnabled = (Boolean) invokeMethod(adInfo, "isLimitAdTrackingEnabled");

			if (isLimitAdTrackingEnabled == null) {
				return null;
			}

			return !isLimitAdTrackingEnabled;

		} catch (Throwable ignore) {
			return null;
		}
	}

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (Throwable ignore) {
			return null;
		}
	}

	public static Object createInstance(String className, Class[] argumentTypes, Object... arguments) {
		try {
			Class classToInvoke = Class.forName(className);
			return classToInvoke
					.getConstructor(argumentTypes)
					.newInstance(arguments);
		} catch (Throwable ignore) {
			return null;
		}
	}

	/**
	 * Null argument classes make getMethod look for a no-parameter method on the runtime class, so
	 * methodParameters must be empty or invoke throws.
	 */
	static Object invokeMethod(Object object, String methodName, Object... methodParameters)
			throws Exception {

		return AdIdReflector.invokeMethodOn(
				object.getClass(),
				methodName,
				object,
				null,
				methodParameters);
	}

	private static Object invokeMethodOn(Class objectClass, String methodName,
			Object receiver, Class[] argClasses, Object... arguments) throws Exception {

		Method method = objectClass.getMethod(methodName, argClasses);

		if (method == null) {
			return null;
		}

		return method.invoke(receiver, arguments);
	}

	/**
	 * Reads a public static field. It returns null when the class can't be loaded, but a missing
	 * field throws NoSuchFieldException.
	 */
	public static Object readField(String className, String fieldName) throws Exception {
		Class objectClass = AdIdReflector.loadClass(className);

		if (objectClass == null) {
			return null;
		}

		Field field = objectClass.getField(fieldName);

		if (field == null) {
			return null;
		}

		return field.get(null);
	}

}
