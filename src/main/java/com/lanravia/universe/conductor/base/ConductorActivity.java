/*
 * Abstract activity that hosts Conductor routers. onCreate applies the locale, inflates a layout
 * with or without a drawer, attaches the main router to the container and, when hasDrawer is true,
 * attaches a second router to the nav view. Subclasses supply the root transaction, and drawer
 * subclasses also override hasDrawer and provideDrawerTransaction. Configuration contexts are kept
 * weakly so getConfigurationResources can use them, and on API 23+ they also set window gravity
 * and decor layout direction. An activity-scoped ViewModel provides a key-value store.
 */
package com.lanravia.universe.conductor.base;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import app.factory2.ViewUtils;

import com.lanravia.medal.R;

import com.lanravia.nargeel.rtlizer.util.LocaleUtils;
import language.LanguageManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public abstract class ConductorActivity extends BaseActivity implements DrawerHost {

    private DrawerPageLayout drawerLayout;
    private Router router;
    private Router drawerRouter;
    private WeakReference<Context> configContext;

    /**
     * provideLocale runs here, inside the superclass constructor chain, before subclass field
     * initializers, so overrides must not rely on subclass fields.
     */
    public ConductorActivity() {
        LocaleUtils.initActivityLocale(this, provideLocale());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The configuration is updated before super.onCreate and setContentView, so layout
        // inflation happens after the locale is applied.
        LocaleUtils.updateConfig(this, provideLocale());
        super.onCreate(savedInstanceState);
        setContentView(hasDrawer() ?
            R.layout.uv_activity_conductor_drawer :
            R.layout.uv_activity_conductor);
        // This can be null when the inflated layout has no drawer_layout view; toggleDrawer,
        // onBackPressed and isDrawerOpen each check for that.
        drawerLayout = (DrawerPageLayout) findViewById(R.id.drawer_layout);
        // Passing savedInstanceState lets Conductor restore the previous back stack into this
        // router.
        router = Conductor.attachRouter(this, (ViewGroup) ViewUtils.findRequired(this, R.id.container), savedInstanceState);
        if (hasDrawer()) {
            drawerRouter = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.nav_view), savedInstanceState);
        }
        // After a restore the router already has a root, and setting one again would replace the
        // restored stack, so the root is set only on a fresh start.
        if (!router.hasRootController()) {
            router.setRoot(provideRootTransaction());
        }
        // With force false, the drawer root is set only when the drawer router is empty; without a
        // drawer this returns at once.
        resetDrawer(savedInstanceState, false);
    }

    protected Locale provideLocale() {
        return new Locale(LanguageManager.get().getCurrentLanguage());
    }

    /**
     * Each configuration context created through this activity also reapplies layout direction and
     * is held weakly, so it can be collected once nothing else uses it.
     */
    @Override
    public Context createConfigurationContext(Configuration configuration) {
        Context context = super.createConfigurationContext(configuration);
        applyLayoutDirection(configuration);
        configContext = new WeakReference<>(context);
        return context;
    }

    /**
     * Last gravity applied to the window, NO_GRAVITY until the first call, so setWindowGravity
     * skips repeated setGravity calls with the same value.
     */
    private int drawerGravity = Gravity.NO_GRAVITY;

    private void applyLayoutDirection(Configuration configuration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // These can be null when this runs early in the activity's life, and then nothing is
        // applied.
        if (getWindowManager() == null || getWindow() == null) {
            return;
        }
        setWindowGravity(configuration);
        View decorView = getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        // Setting the direction alone does not relayout the tree; forceLayout, requestLayout and
        // invalidate make the decor measure, lay out and redraw with it.
        decorView.setLayoutDirection(configuration.getLayoutDirection());
        decorView.forceLayout();
        decorView.requestLayout();
        decorView.invalidate();
    }

    private void setWindowGravity(Configuration configuration) {
        // LTR maps to LEFT and any other direction to RIGHT; for example an RTL configuration
        // after an LTR one changes LEFT to RIGHT, and a second RTL call does nothing.
        if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            if (drawerGravity != Gravity.LEFT) {
                getWindow().setGravity(Gravity.LEFT);
                drawerGravity = Gravity.LEFT;
            }
        } else {
            if (drawerGravity != Gravity.RIGHT) {
                getWindow().setGravity(Gravity.RIGHT);
                drawerGravity = Gravity.RIGHT;
            }
        }
    }

    /**
     * Falls back to the activity's own resources when no configuration context was created or the
     * weak reference has been cleared.
     */
    public Resources getConfigurationResources() {
        if (configContext != null && configContext.get() != null) {
            return configContext.get().getResources();
        }
        return super.getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void toggleDrawer() {
        if (drawerLayout != null) {
            drawerLayout.toggle();
        }
    }

    public Router getRouter() {
        return router;
    }

    public Router getDrawerRouter() {
        return drawerRouter;
    }

    /**
     * Back first closes an open drawer, then lets the router pop; only when the router handles
     * nothing does the default activity behaviour run.
     */
    @Override public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen()) {
            drawerLayout.closeDrawer();
        } else if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    public abstract @NonNull RouterTransaction provideRootTransaction();

    public @Nullable RouterTransaction provideDrawerTransaction() {
        return null;
    }

    @Override
    public boolean hasDrawer() {
        return false;
    }

    @Override
    public void resetDrawer(@Nullable Bundle savedInstanceState, boolean force) {
        if (!hasDrawer()) {
            return;
        }
        // With force, the drawer root is replaced even if one exists. A subclass that returns true
        // from hasDrawer must override provideDrawerTransaction, since the default null throws
        // here.
        if (force || !drawerRouter.hasRootController()) {
            final RouterTransaction drawerTransaction = provideDrawerTransaction();
            if (drawerTransaction == null) {
                throw new RuntimeException("drawer transaction can't be null");
            }
            drawerRouter.setRoot(drawerTransaction);
        }
    }

    @Override
    public boolean isDrawerOpen() {
        if (!hasDrawer()) {
            return false;
        }
        if (drawerLayout != null) {
            return drawerLayout.isDrawerOpen();
        }
        return false;
    }

    /**
     * Each call looks up the activity-scoped ObjectStoreViewModel, so stored values survive
     * configuration changes and are shared by every caller in this activity.
     */
    public <T> T fetchData(String key) {
        return ViewModelProviders.of(this).get(ObjectStoreViewModel.class).fetch(key);
    }

    public <T> T fetchData(String key, T defaultValue) {
        return ViewModelProviders.of(this).get(ObjectStoreViewModel.class).fetch(key, defaultValue);
    }

    public <T> void storeData(String key, T value) {
        ViewModelProviders.of(this).get(ObjectStoreViewModel.class).store(key, value);
    }

    /**
     * Returns the top of the main back stack, or null when the stack is empty.
     */
    public RouterTransaction getLastTransaction() {
        final List<RouterTransaction> backstack = getRouter().getBackstack();
        if (backstack.size() <= 0) return null;
        return backstack.get(backstack.size() - 1);
    }
}
