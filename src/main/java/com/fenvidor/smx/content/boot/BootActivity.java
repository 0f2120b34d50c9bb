/*
 * Hosts the boot flow as a Conductor activity whose root controller is the splash screen. Before
 * the base onCreate runs, it applies the app theme and, on Lollipop and newer, lets content draw
 * under a transparent status bar; after it, the favorite service is initialized. Back presses go
 * to the router first. When an intent with an "element" extra is re-delivered to the running
 * activity, an HTML popup element is pushed as a controller on top of the current stack.
 */
package com.fenvidor.smx.content.boot;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.boot.splash.SplashController;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.universe.conductor.base.ConductorActivity;

import java.util.Locale;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import popup.HtmlPopUpElement;
import popup.HtmlPopUpFragment;
import app.target.PageElement;

public class BootActivity extends ConductorActivity {


    @Override
    protected void onCreate(Bundle state) {
        // Applied ahead of super.onCreate so anything the base class builds during its own
        // onCreate already sees this theme.
        getTheme().applyStyle(com.fenvidor.smx.misc.platform.AppServices.ThemeManager.get().themeResource(), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // A fully transparent ARGB value; together with the layout flags above, the content
            // shows behind the status bar.
            getWindow().setStatusBarColor(0x00000000);
        }
        super.onCreate(state);
        App.environment().favoriteService().initialize();
    }

    @Override
    public RouterTransaction provideRootTransaction() {
        SplashController controller = new SplashController();
        return RouterTransaction.with(controller);
    }

    @Override
    public void onBackPressed() {
        // The router pops its own back stack first; only when it has nothing left to pop does the
        // default handling finish the activity.
        if (getRouter().handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected Locale provideLocale() {
        return App.environment().language().getSelectedLanguage().locale();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle pushExtras = intent.getExtras();
        // With no extras, the new intent replaces the stored one so later getIntent calls return
        // it; an intent with extras is only inspected for an element and is not stored.
        if (pushExtras == null) {
            setIntent(intent);
        } else {
            if (pushExtras.containsKey("element")) {
                PageElement element = (PageElement) pushExtras.get("element");
                openElement(element);

            }
        }
    }

    private void openElement(PageElement element) {
        // Elements of any other type are ignored here.
        if (element instanceof HtmlPopUpElement) {
            HtmlPopUpFragment controller = new HtmlPopUpFragment((HtmlPopUpElement) element);
            RouterTransaction transaction = RouterTransaction.with(controller);
            // Passing false keeps the view underneath attached while the popup slides in over it.
            transaction.pushChangeHandler(new HorizontalChangeHandler(false));
            getRouter().pushController(transaction);
        }
    }

    @Override
    public boolean hasDrawer() {
        return false;
    }


}
