/*
 * Hosts the main screen as a Conductor activity, with a HomeController as its root and a
 * ProfileDrawerController in its drawer. onCreate applies the theme and edge-to-edge window flags,
 * claims the LaunchManager slot if it is empty, and starts the match live-data receiver and the
 * favorite service. onStart sizes the drawer, handles any page element carried by the current
 * intent, syncs analytics properties, and replaces the deep-link subscription. Deep links, intent
 * extras and coffin responses all end in a Navigator built for a PageElement.
 */
package com.lanravia.medal.misc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.fenvidor.smx.content.home.HomeController;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.lanravia.universe.conductor.base.DrawerPageLayout;
import com.lanravia.universe.register_sms.coffin.CoffinListener;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import launch.LaunchManager;
import app.navigation.ResetDrawerNavigator;
import app.navigation2.Navigator;
import app.network.SwordSystem;
import observer.LiveFlags;
import app.target.PageElement;
import app.factory2.ResizeAssistant;
import app.sidemenu.ProfileDrawerController;
import io.reactivex.disposables.Disposable;
import app.atom.Universe;
import analytics3.UserPropertiesManager;
import analytics3.UserPropertiesSyncer;

import java.io.IOException;
import java.util.Locale;

public class MainActivity extends ConductorActivity implements CoffinListener {

    private HomeController homeRouter;
    private Disposable deepLinkSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applying the theme before super.onCreate means anything the base class inflates already
        // picks it up.
        getTheme().applyStyle(AppServices.ThemeManager.get().themeResource(), true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content lay out behind the status bar, which is then made transparent.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Only the first activity to get here becomes current; a later instance does not replace
        // it.
        if (LaunchManager.getCurrent() == null) {
            LaunchManager.setCurrent(this);
        }

        super.onCreate(savedInstanceState);

        App.environment().matchLiveDataSystem().receiver().start();
        App.environment().favoriteService().initialize();

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFinishing()) return;

        View navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
            // The drawer takes 85% of the screen width, so a 1080-pixel-wide screen gives 918
            // pixels.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            navigationView.setLayoutParams(params);
        }

        setupDrawerListener();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ResizeAssistant.assistActivity(this);
        }

        // Replays the current intent so an "element" extra navigates; onNewIntent removes the
        // extra, so a later onStart does not navigate again.
        onNewIntent(getIntent());

        syncAnalytics();
        // Disposing before tracking keeps at most one deep-link subscription across repeated
        // starts.
        disposeDeepLink();
        trackDeepLink();
    }

    public void resetControllerNavigator() {
        // Clears Glide's memory cache on the calling thread, then moves disk and HTTP cache work
        // to the io scheduler.
        Glide.get(App.get()).clearMemory();
        AppServices.Schedulers.io(() -> this.clearCaches());
    }

    private void clearCaches() {
        // Glide requires disk cache clearing off the main thread, which is why this method runs on
        // the io scheduler.
        Glide.get(App.get()).clearDiskCache();

        try {
            // Each cache failure is printed and ignored, so recreation still happens when eviction
            // or initialization throws.
            SwordSystem.get().client().cache().evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            SwordSystem.get().client().cache().initialize();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // recreate() must run on the main thread, so the last step is posted back there.
        AppServices.Schedulers.main(() -> this.resetPoolAndRecreate());
    }

    private void resetPoolAndRecreate() {
        storeData("LIST_POOL", null);
        recreate();
    }

    private void trackDeepLink() {
        deepLinkSubscription = App.environment().deepLinkTracker().track(getIntent())
                .observe(e -> {
                    navigateToElement(e);
                });
    }

    private void navigateToElement(PageElement e) {
        // Deep-link events can arrive after the activity is finishing or destroyed, and those
        // events, like null elements, are dropped.
        if (!isFinishing() && !isDestroyed() && e != null) {
            Log.d("Mdl", "deep link tracked with element atom: " + e.atom().id());
            Navigator navigator = Universe.navigator(e);

            if (navigator != null) {
                navigator.navigate();
            }
        }
    }

    private void disposeDeepLink() {
        if (deepLinkSubscription != null && !deepLinkSubscription.isDisposed()) {
            deepLinkSubscription.dispose();
        }
        // Cleared after disposing so repeated calls, as from onStart and onDestroy, are no-ops.
        deepLinkSubscription = null;
    }

    private void setupDrawerListener() {
        DrawerPageLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {
                LiveFlags.drawerListener.setValue(true);
            }

            @Override
            public void onDrawerClosed(View v) {
                LiveFlags.drawerListener.setValue(false);
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    @Override
    protected Locale provideLocale() {
        return App.environment().language().getSelectedLanguage().locale();
    }

    private void syncAnalytics() {
        UserPropertiesSyncer.INSTANCE.sync();
        UserPropertiesManager.INSTANCE.send(UserPropertiesManager.PropertyGroup.LAST_OPEN_TIME);
        UserPropertiesManager.INSTANCE.send(UserPropertiesManager.PropertyGroup.USER_VERSION);
    }

    @Override
    public RouterTransaction provideRootTransaction() {
        homeRouter = new HomeController(App.environment().navigationBarModel());
        RouterTransaction router = RouterTransaction.with(homeRouter);

        homeRouter = new HomeController(App.environment().navigationBarModel());
        // Push and pop both use horizontal slide transitions.
        router.pushChangeHandler(new HorizontalChangeHandler(false));
        router.popChangeHandler(new HorizontalChangeHandler(false));

        return router;
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // The extra is removed and setIntent is called so getIntent() stops carrying the element,
        // and the navigation therefore runs only once.
        if (intent.hasExtra("element")) {
            PageElement element = intent.getParcelableExtra("element");
            intent.removeExtra("element");
            setIntent(intent);
            Navigator navigator = Universe.navigator(element);
            if (navigator != null) {
                navigator.navigate();
            }
            super.onNewIntent(intent);
        } else {
            setIntent(intent);
            super.onNewIntent(intent);
        }

    }

    @Override
    public RouterTransaction provideDrawerTransaction() {
        return RouterTransaction.with(new ProfileDrawerController());
    }

    @Override
    public boolean hasDrawer() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops deep-link callbacks from reaching this activity once it is destroyed.
        disposeDeepLink();
    }

    @Override
    public void onCoffinResponse(PageElement pageElement) {
        // Resets drawer navigation on the LaunchManager's current activity before navigating to
        // the returned element.
        new ResetDrawerNavigator().open(LaunchManager.getCurrent());
        Navigator navigator = Universe.get().navigatorProvider().navigator(pageElement);
        navigator.navigate();

        // Roles are compared by serialized name, so only PRIVILEGED users reach the market rate
        // handler.
        if (UserManager.get().getUserRole().serializedName().equals(Role.PRIVILEGED.serializedName())) {
            App.environment().marketRateHandler().handle(this, getRouter());
        }
    }

    @Override
    public void onCoffinFailure() {

    }

}
