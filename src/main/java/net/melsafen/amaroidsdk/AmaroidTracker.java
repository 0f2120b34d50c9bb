/*
 * Names screens and forwards events, exception reports and page views to the shared
 * AnalyticsClient through static helpers. A screen name comes from the TrackName annotation's
 * value when present, or else the simple class name. A fragment's name is prefixed by its host
 * activity's name and a "#". Event and page-view calls log and swallow failures from the client.
 * trackFatalException lets them propagate.
 */
package net.melsafen.amaroidsdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.util.Log;

public class AmaroidTracker {

	/**
	 * Any exception from the client, including a failure to get the instance, is logged under the
	 * "Amaroid" tag and not rethrown, so callers never see tracking errors.
	 */
	public static void trackEvent(Context context, Long productId, String category, String action, String label) {
		try {
			AnalyticsClient.getInstance().submitEvent(context, productId, category, action, label);
		}
		catch (Exception e) {
			Log.e("Amaroid", "Unable to Track Event", e);
		}
	}

	public static void trackFatalException(Context context, Throwable exception) {
		AnalyticsClient.getInstance().submitEventException(context, exception);
	}

	/**
	 * Example: an unannotated SettingsFragment inside an unannotated MainActivity is reported as
	 * "MainActivity#SettingsFragment". Framework and support-library fragments are handled the
	 * same way. A fragment without an attached activity matches neither branch.
	 */
	public static void trackViewSubject(Context context, Object trackSubject) {
		String text;
		if (trackSubject instanceof Activity && trackSubject.getClass() != null) {
			TrackName anon = trackSubject.getClass().getAnnotation(TrackName.class);
			text = anon != null ? anon.value() : trackSubject.getClass().getSimpleName();
		}
		else if (trackSubject instanceof Fragment && ((Fragment) trackSubject).getActivity() != null && ((Fragment) trackSubject).getActivity().getClass() != null) {
			Fragment fragment = (Fragment) trackSubject;
			TrackName anon = fragment.getActivity().getClass().getAnnotation(TrackName.class);
			String textActivity = anon != null ? anon.value() : fragment.getActivity().getClass().getSimpleName();
			anon = trackSubject.getClass().getAnnotation(TrackName.class);
			String textFragment = anon != null ? anon.value() : trackSubject.getClass().getSimpleName();
			text = textActivity + "#" + textFragment;
		}
		else if (trackSubject instanceof android.support.v4.app.Fragment && ((android.support.v4.app.Fragment) trackSubject).getActivity() != null &&
				((android.support.v4.app.Fragment) trackSubject).getActivity().getClass() != null) {
			android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) trackSubject;
			TrackName anon = fragment.getActivity().getClass().getAnnotation(TrackName.class);
			String textActivity = anon != null ? anon.value() : fragment.getActivity().getClass().getSimpleName();
			anon = trackSubject.getClass().getAnnotation(TrackName.class);
			String textFragment = anon != null ? anon.value() : trackSubject.getClass().getSimpleName();
			text = textActivity + "#" + textFragment;
		}
		else {
			// Thrown before the try block, so it reaches the caller. A null trackSubject fails
			// here on getClass instead.
			throw new IllegalArgumentException("Invalid trackSubject type: " + trackSubject.getClass().getName());
		}

		try {
			AnalyticsClient.getInstance().submitEventPageView(context, text);
		}
		catch (Exception e) {
			Log.e("Amaroid", "Unable to Track View", e);
		}
	}
}
