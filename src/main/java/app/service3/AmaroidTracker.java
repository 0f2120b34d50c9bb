/*
 * Forwards view tracking, event tracking, a flag lookup and a session-id lookup to
 * net.melsafen.amaroidsdk.OJW, looking up the class and method by name with reflection on every
 * call. Each method catches its own exceptions, logs them under CharkhoneSdkApp.logTag and falls
 * back to doing nothing, false or null, so callers need no guard before calling. isAvailable lets
 * a caller test for the class without a stack trace being logged.
 */
package app.service3;

import android.content.Context;
import android.util.Log;

import net.melsafen.jhub.CharkhoneSdkApp;

/**
 * Reaches the optional class net.melsafen.amaroidsdk.OJW by reflection, so this code runs whether
 * or not that class is present. Every failure is logged and swallowed.
 */
public class AmaroidTracker 
{
	public static void trackViewSubject(Context context, Object activity)
	{
		try
		{
			// Resolved again on each call rather than cached, so an absent class shows up here as
			// ClassNotFoundException and ends in the catch below.
			Class<?> clazz = Class.forName("net.melsafen.amaroidsdk.OJW");

			java.lang.reflect.Method wakeUpMethod = clazz.getMethod(
					"trackViewSubject", new Class[] { Context.class, Object.class });

			wakeUpMethod.invoke(context, new Object[] { context, activity });
		}
		catch (Exception ex)
		{
			Log.e(CharkhoneSdkApp.logTag, "Unable to trackViewSubject: ", ex);
		}
	}

	public static void trackEvent(Context context, String eventCategory, Long eventValue, String eventAction, String eventLabel)
	{
		try
		{
			Class<?> clazz = Class.forName("net.melsafen.amaroidsdk.OJW");

			java.lang.reflect.Method wakeUpMethod = clazz.getMethod("trackEvent",
					new Class[] { Context.class, String.class, Long.class, String.class, String.class });
			// Arguments go in the same order as the parameter types above; a null eventValue is
			// passed on as a null Long.
			wakeUpMethod.invoke(context, new Object[] { context, eventCategory, eventValue, eventAction, eventLabel });
		}
		catch (Exception ex)
		{
			Log.e(CharkhoneSdkApp.logTag, "Unable to submitEvent: ", ex);
		}
	}

	public static boolean isAvailable()
	{
		try
		{
			Class.forName("net.melsafen.amaroidsdk.OJW");
		}
		catch (Exception ex)
		{
			Log.e(CharkhoneSdkApp.logTag, "AmaroidSDK is not setup!");
			return false;
		}

		return true;
	}
	
	public static boolean isAutoTrackViewActivityEnabled( Context context ) {
		try
		{
			Class<?> clazz = Class.forName("net.melsafen.amaroidsdk.OJW");

			java.lang.reflect.Method wakeUpMethod = clazz.getMethod(
					"isAutoTrackViewActivityEnable", new Class[] { } );

			// A null result from the call fails while being unboxed to boolean, and that exception
			// is caught below, so this method also gives false in that case.
			return (Boolean) wakeUpMethod.invoke(context, new Object[] {  });
		}
		catch (Exception ex)
		{
			Log.e(CharkhoneSdkApp.logTag, "Unable to isAutoTrackViewActivityEnable: ", ex);
		}
		
		return false;
		
	}

	public static Long getSessionId( Context context ) {
		// Checks for the class first, so an absent class costs one short log line and a null
		// result instead of a logged stack trace.
		if( isAvailable() ) {
			try
			{
				Class<?> clazz = Class.forName("net.melsafen.amaroidsdk.OJW");
				
				java.lang.reflect.Method wakeUpMethod = clazz.getMethod( "getSessionId", new Class[] { });
				
				return (Long) wakeUpMethod.invoke( context, new Object[] {  } );
			}
			catch (Exception ex)
			{
				Log.e(CharkhoneSdkApp.logTag, "Unable to getSessionId: ", ex);
			}
			
		}
		// Null covers both an absent class and a failed or throwing call.
		return null;
	}

}
