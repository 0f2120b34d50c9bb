/*
 * Performs fragment transactions in one container view, applying the same ThemeConfiguration
 * animations to each. add, addSynchronously and replace commit at once, while navigateTo and pop
 * go through PendingTask objects that are held back while paused. pause and resume have to follow
 * the host's lifecycle: between them navigateTo and pop only queue tasks, and resume binds each
 * queued task to the activity it is given and posts it to the main thread. A task needs initialize
 * before run, because the activity it works on is only set there.
 */
package com.lanravia.coffin.mvp.core;

import flow.config.ThemeConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * single place of fragment transactions
 */
public class FragmentNavigator {

    /**
     * A deferred step whose activity is supplied later, so a task queued while paused works on the
     * activity current at resume rather than the one current when it was queued.
     */
    interface PendingTask extends Runnable {
        void initialize(FragmentActivity activity);
    }

    private final int containerId;
    private final ThemeConfiguration animations;

    /**
     * When true, navigateTo and pop queue their task instead of running it; starts false.
     */
    private boolean paused;
    /**
     * Filled only while paused and emptied by resume.
     */
    private final List<PendingTask> pendingTasks;

    FragmentNavigator(
            int containerId,
            ThemeConfiguration animations) {
        this.containerId = containerId;
        this.animations = animations;
        pendingTasks = new ArrayList<>();
    }

    void resume(FragmentActivity activity) {
        paused = false;
        // Queued steps run in the order they were queued. For example, queued [replace A, pop]
        // runs as replace A, then pop.
        Handler handler = new Handler(Looper.getMainLooper());
        for (PendingTask pendingTask : pendingTasks) {
            pendingTask.initialize(activity);
            // Posted to the main looper rather than run inline, so each task runs after resume
            // returns, one per message.
            handler.post(pendingTask);
        }
        // Clearing only empties the queue; tasks already posted still hold their activity and
        // still run.
        pendingTasks.clear();
    }

    void pause() {
        paused = true;
    }

    public void add(
            FragmentManager manager, MvpFragment fragment, boolean addToBackStack) {
        // Enter and exit animations double as pop enter and pop exit, so going back animates like
        // going forward. The fragment's simple class name is both its tag and its back stack entry
        // name, so two fragments of one class share a tag.
        FragmentTransaction transaction = manager.beginTransaction()
                .setCustomAnimations(
                        animations.getEnterAnimation(),
                        animations.getExitAnimation(),
                        animations.getEnterAnimation(),
                        animations.getExitAnimation())
                .add(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /**
     * commitNow cannot be combined with addToBackStack, so this path never records a back stack
     * entry.
     */
    public void addSynchronously(FragmentManager manager, MvpFragment fragment) {
        manager.beginTransaction()
                .setCustomAnimations(
                        animations.getEnterAnimation(),
                        animations.getExitAnimation(),
                        animations.getEnterAnimation(),
                        animations.getExitAnimation())
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .commitNow();
    }

    void replace(
            FragmentManager manager, MvpFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction()
                .setCustomAnimations(
                        animations.getEnterAnimation(),
                        animations.getExitAnimation(),
                        animations.getEnterAnimation(),
                        animations.getExitAnimation())
                .replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    void navigateTo(FragmentActivity activity, MvpFragment fragment) {
        ReplaceTask task = new ReplaceTask(fragment);
        // Example: navigateTo while paused only queues a ReplaceTask; the screen changes after
        // resume posts it.
        if (paused) {
            pendingTasks.add(task);
        } else {
            task.initialize(activity);
            task.run();
        }
    }

    void pop(FragmentActivity activity) {
        PopTask task = new PopTask();
        if (paused) {
            pendingTasks.add(task);
        } else {
            task.initialize(activity);
            task.run();
        }
    }

    private class PopTask implements PendingTask {

        private FragmentActivity activity;

        @Override
        public void initialize(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // At root the back request goes to the activity's own onBackPressed instead of
            // popping, which may close the activity.
            if (isAtRoot(activity.getSupportFragmentManager())) {
                activity.onBackPressed();
            } else {
                activity.getSupportFragmentManager().popBackStack();
            }
        }

        // true when the back stack is empty or only one fragment is left
        private boolean isAtRoot(FragmentManager fragmentManager) {
            return fragmentManager.getBackStackEntryCount() == 0 ||
                    (fragmentManager.getFragments() != null &&
                            fragmentManager.getFragments().size() == 1);
        }
    }

    private class ReplaceTask implements PendingTask {

        private final Fragment fragment;
        private FragmentActivity activity;

        ReplaceTask(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void initialize(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            animations.getEnterAnimation(),
                            animations.getExitAnimation(),
                            animations.getEnterAnimation(),
                            animations.getExitAnimation());
            // This replace records no back stack entry, unlike replace called with addToBackStack
            // true.
            transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

}
