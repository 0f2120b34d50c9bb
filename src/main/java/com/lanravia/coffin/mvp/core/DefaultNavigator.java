/*
 * Decides the first screen of the flow from the shared FlowConfiguration, then drives later screen
 * changes through a FragmentNavigator. start opens either the user id entry screen or the user id
 * check screen, gotoCheckScreen swaps in the check screen, and navigateToFlow turns a Flow object
 * into a fragment via FlowFactory. The same FlowConfiguration instance is handed to each created
 * screen as presenter params, so a setEditable change made here is visible to them. pop honours
 * the back lock set by lockBack and unlockBack, and finish ends the activity with a result.
 */
package com.lanravia.coffin.mvp.core;

import flow.config.FlowConfiguration;
import flow.config.ThemeConfiguration;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.lanravia.coffin.mvp.flow.check.CheckFragment;
import com.lanravia.coffin.mvp.flow.getuserid.GetUserIdFragment;

import flow.model.Flow;

import java.util.Collections;
import java.util.Map;

/**
 * default implementation of {@link Navigator}
 */
public class DefaultNavigator implements Navigator {

    private final FlowConfiguration flowConfiguration;
    private final FlowFactory flowFactory;
    private final FragmentNavigator fragmentNavigator;
    /**
     * Set and cleared only by lockBack and unlockBack; while true, pop returns at once and the
     * back request is dropped, not queued.
     */
    private boolean backLocked;

    public DefaultNavigator(
            FlowConfiguration flowConfiguration,
            ThemeConfiguration animations,
            int flowContainerId) {
        this.flowConfiguration = flowConfiguration;
        this.flowFactory = new FlowFactory();
        this.fragmentNavigator = new FragmentNavigator(flowContainerId, animations);
    }

    @Override
    public void start(FragmentActivity activity) {
        // Routing of start: only a set user with auto next on and a user id that cannot be changed
        // reaches the check screen; every other combination lands on the user id entry screen.
        if (flowConfiguration.isUserSet()) {
            routeAfterUserSet(activity);
        } else {
            gotoUserIdEntry(activity);
        }
    }

    private void routeAfterUserSet(FragmentActivity activity) {
        if (flowConfiguration.isAutoNext()) {
            routeAfterAutoNext(activity);
        } else {
            // go to get userid
            gotoUserIdEntry(activity);
        }
    }

    private void routeAfterAutoNext(FragmentActivity activity) {
        if (flowConfiguration.canChangeUserId()) {
            // go to get userid
            gotoUserIdEntry(activity);
        } else {
            // go to userid check
            gotoUserIdCheck(activity);
        }
    }

    private void gotoUserIdEntry(FragmentActivity activity) {
        // A header configuration that forbids changing the user id is still switched to editable
        // before the entry screen opens; this changes the shared configuration that every later
        // screen reads.
        if (flowConfiguration.isHeader() && !flowConfiguration.canChangeUserId()) {
            flowConfiguration.setEditable(true);
        }
        MvpFragment fragment = GetUserIdFragment.create();
        fragment.setPresenterParams(flowConfiguration);
        // Committed with commitNow so the first fragment is already in the container when start
        // returns; it gets no back stack entry.
        fragmentNavigator.addSynchronously(activity.getSupportFragmentManager(), fragment);
    }

    private void gotoUserIdCheck(FragmentActivity activity) {
        // The initial check uses the stored user id and type with an empty argument map.
        MvpFragment fragment = CheckFragment.create(
                flowConfiguration.getUserId(),
                flowConfiguration.getUserIdType(), Collections.emptyMap());
        fragment.setPresenterParams(flowConfiguration);
        // Kept off the back stack, so a back press on this first screen is handled by PopTask as
        // being at root.
        fragmentNavigator.add(activity.getSupportFragmentManager(), fragment, false);
    }

    @Override
    public void gotoCheckScreen(FragmentActivity activity, String userId, int userIdType, Map<String, String> arguments) {
        MvpFragment fragment = CheckFragment.create(userId, userIdType, arguments);
        fragment.setPresenterParams(flowConfiguration);
        // Example: canChangeUserId true gives a replace with a back stack entry; canChangeUserId
        // false with isAutoNext true gives a replace without one; canChangeUserId false with
        // isAutoNext false gives one again.
        if (flowConfiguration.canChangeUserId()) {
            fragmentNavigator.replace(activity.getSupportFragmentManager(), fragment, true);
        } else {
            if (flowConfiguration.isAutoNext()) {
                fragmentNavigator.replace(activity.getSupportFragmentManager(), fragment, false);
            } else {
                fragmentNavigator.replace(activity.getSupportFragmentManager(), fragment, true);
            }
        }
    }

    @Override
    public void navigateToFlow(FragmentActivity activity, Flow flowObject) {
        fragmentNavigator.navigateTo(activity, flowFactory.create(flowObject));
    }


    @Override
    public void finish(Activity activity, int responseCode, String response) {
        Intent intent = new Intent();
        // The response string goes back to the caller under the ExtraAppResponse key, with
        // responseCode as the activity result code.
        intent.putExtra("ExtraAppResponse", response);
        activity.setResult(responseCode, intent);
        activity.finish();
    }

    @Override
    public boolean isBackLocked() {
        return backLocked;
    }

    @Override
    public void lockBack() {
        backLocked = true;
    }

    @Override
    public void unlockBack() {
        backLocked = false;
    }

    @Override
    public void resumeNavigation(FragmentActivity activity) {
        fragmentNavigator.resume(activity);
    }

    @Override
    public void pauseNavigation() {
        fragmentNavigator.pause();
    }

    @Override
    public void pop(FragmentActivity activity) {
        if (isBackLocked()) {
            return;
        }
        fragmentNavigator.pop(activity);
    }
}
