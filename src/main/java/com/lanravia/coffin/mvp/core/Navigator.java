/*
 * Declares screen navigation over activities and flows: starting, moving to a flow, popping,
 * finishing with a result, showing a check screen, pausing and resuming navigation, and locking
 * the back action.
 */
package com.lanravia.coffin.mvp.core;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import flow.model.Flow;

import java.util.Map;

public interface Navigator {

    void start(FragmentActivity activity);

    void navigateToFlow(FragmentActivity activity, Flow id);

    void pop(FragmentActivity activity);

    void finish(Activity activity, int resultCode, String extra);

    void gotoCheckScreen(FragmentActivity activity, String text, int hide, Map<String, String> stringStringMap);

    void pauseNavigation();

    void unlockBack();

    void lockBack();

    boolean isBackLocked();

    void resumeNavigation(FragmentActivity activity);
}
