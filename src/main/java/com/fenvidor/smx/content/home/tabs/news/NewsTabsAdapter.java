/*
 * Pager adapter that gives each home news tab its own Conductor router and fills that router on
 * demand with the controller for the tab's content. The tab list is copied at construction and
 * exposed, still mutable, through getItems, and getCount follows its size.
 */
package com.fenvidor.smx.content.home.tabs.news;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.navigation.Routing;

import kotlin.jvm.internal.Intrinsics;

public final class NewsTabsAdapter extends RouterPagerAdapter {
    private final ArrayList<HomeDivisionTab> items;

    public NewsTabsAdapter(Controller host) {
        super(host);
        Intrinsics.checkParameterIsNotNull(host, "host");
        this.items = new ArrayList();
    }

    public NewsTabsAdapter(List<HomeDivisionTab> items, Controller host) {
        super(host);
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(host, "host");
        // Copies the caller's list rather than keeping it, so later changes to that list do not
        // reach the adapter.
        this.items = new ArrayList();
        this.items.addAll(items);
    }

    public final ArrayList<HomeDivisionTab> getItems() {
        return this.items;
    }

    @Override
    public void configureRouter(Router router, int position) {
        Intrinsics.checkParameterIsNotNull(router, "router");
        // Routers are reused when a page is bound again. Returning early when a root exists keeps
        // the existing controller and its state instead of setting a new one.
        if (router.hasRootController()) return;
        Controller controller = Routing.controller(this.items.get(position).getContent());
        Intrinsics.checkExpressionValueIsNotNull(controller, "ConductorUtils.controller(items[position].content)");
        // RETAIN_DETACH keeps the controller's view when its page is detached, so swiping back
        // does not rebuild it.
        controller.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        router.setRoot(RouterTransaction.with(controller));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }
}
