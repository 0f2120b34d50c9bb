/*
 * Pager adapter that gives each tab its own Conductor router and fills it with the controller for
 * the tab's content element. Without nested routers every router gets its root when the adapter
 * configures it. With nested routers only the selected tab's router is filled at that point; other
 * tabs are filled from onTabSelected once their router exists and is empty, and a destroyed page's
 * router has its backstack emptied.
 */
package com.lanravia.universe.division.local;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.lanravia.universe.text.TextEntity;

import app.controller.BaseController;
import app.navigation.Routing;
import app.presenter.TabItem;

import java.util.ArrayList;
import java.util.List;

public class DivisionPagerAdapter extends RouterPagerAdapter {

    private List<TabItem> tabs;
    private int selectedTab;
    private boolean nestedRouters;

    public DivisionPagerAdapter(Controller host, List<TabItem> tabList, int selectedTab, boolean nestedRouters) {
        super(host);
        tabs = tabList;
        this.selectedTab = selectedTab;
        this.nestedRouters = nestedRouters;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TextEntity title = tabs.get(position).title();

        // A tab without a title shows no page title.
        return title == null ? null : title.text();
    }


    @Override
    public int getCount() {
        return tabs.size();
    }

    /**
     * The position is recorded before configureRouter runs, since nested setup only fills the
     * router whose position equals selectedTab.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();


        final Router router = getRouter(tab.getPosition());

        // No router exists yet for a page the pager has not instantiated.
        if (router == null) return;

        if (router.getBackstack().size() == 0) {
            configureRouter(router, tab.getPosition());
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Empties the page router's backstack, in nested mode only, before the superclass handles
        // the page.
        clearBackstack(object);
        super.destroyItem(container, position, object);
    }

    private void clearBackstack(Object object) {
        if (!nestedRouters) return;
        Router router = (Router) object;
        if (router != null && router.getBackstack().size() > 0) {

            List<RouterTransaction> controllers = router.getBackstack();
            for (RouterTransaction transaction : controllers) {
                router.popController(transaction.controller());
            }
        }
        router.setBackstack(new ArrayList<RouterTransaction>(), null);
    }


    @Override
    public void configureRouter(Router router, int position) {

        if (nestedRouters) {
            if (selectedTab == position) {
                configureNested(router, position);
            }
        } else {
            router.setRoot(RouterTransaction.with(Routing.controller(tabs.get(position).content())));
        }

    }

    /**
     * An empty or deeper backstack is replaced by the tab content as root; a single controller is
     * kept when it already shows this tab's element.
     */
    private void configureNested(Router router, int position) {
        if (router.getBackstack().size() == 1) {
            resetIfSingle(router, position);
        } else {
            router.setRoot(RouterTransaction.with(Routing.controller(tabs.get(position).content())));
        }
    }

    /**
     * Only a BaseController exposes an element to compare, so a single controller of another type
     * is left in place.
     */
    private void resetIfSingle(Router router, int position) {
        Controller controller = router.getBackstack().get(0).controller();

        if (controller instanceof BaseController) {
            if (differs(position, (BaseController) controller)) {
                router.setRoot(RouterTransaction.with(Routing.controller(tabs.get(position).content())));
            }
        }
    }

    /**
     * Compares the controller's element with the tab content using equals.
     */
    private boolean differs(int position, BaseController controller) {
        return !controller.element().equals(tabs.get(position).content());
    }
}
