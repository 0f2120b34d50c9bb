/*
 * Conductor router pager adapter that gives each tab its own router but fills only the selected
 * tab's router, using the subclass's createController. On selection it records the position and
 * configures that page's router. When a page is destroyed, its router's backstack is emptied. An
 * existing root is kept unless needsReload finds that the tab's content no longer matches what the
 * controller holds.
 */
package app.conductor.tabs;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import app.basic.ContentElement;
import app.controller.BaseController;

import java.util.ArrayList;
import java.util.List;

public abstract class TabPagerAdapter<T> extends com.bluelinelabs.conductor.support.RouterPagerAdapter {
    protected List<Tab> tabs;
    protected T tabsContainerModel;
    /**
     * configureRouter gives a root only to the router at this position, so other routers stay
     * empty until their tab is selected.
     */
    protected int selectedTab;

    public TabPagerAdapter(com.bluelinelabs.conductor.Controller host, T model, List<Tab> tabs, int currentTab) {
        super(host);
        this.tabs = tabs;
        this.selectedTab = currentTab;
        this.tabsContainerModel = model;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabs.get(position).title();
        return title;
    }

    /**
     * Selecting the position already recorded does nothing, and a null router is skipped.
     */
    public void onTabSelected(TabLayout.Tab selectedTab) {
        if (this.selectedTab == selectedTab.getPosition()) {
            return;
        }
        this.selectedTab = selectedTab.getPosition();
        com.bluelinelabs.conductor.Router router = getRouter(selectedTab.getPosition());
        if (router == null) {
            return;
        }
        configureRouter(router, selectedTab.getPosition());
    }


    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Controllers are popped before the superclass handles the page.
        detachController(object);
        super.destroyItem(container, position, object);
    }

    private void detachController(Object object) {
        if (!(object instanceof com.bluelinelabs.conductor.Router)) {
            return;
        }

        com.bluelinelabs.conductor.Router router = (com.bluelinelabs.conductor.Router) object;

        if (router.getContainerId() == 0) {
            // Already detached
            return;
        }

        // Each controller in the backstack is popped, then the backstack is set empty with no
        // change handler as a final reset.
        if (router.getBackstack().size() > 0) {
            for (com.bluelinelabs.conductor.RouterTransaction transaction : router.getBackstack()) {
                router.popController(transaction.controller());
            }
        }

        router.setBackstack(new ArrayList<>(), null);
    }

    public abstract com.bluelinelabs.conductor.Controller createController(int pos);

    /**
     * Only the selected page is filled. A backstack with exactly one entry is kept unless
     * needsReload says otherwise. An empty or deeper backstack gets a fresh root.
     */
    @Override
    public void configureRouter(com.bluelinelabs.conductor.Router router, int position) {
        if (position == selectedTab) {
            if (router.getBackstack().size() == 1) {
                resetRootIfNeeded(router, position);
            } else {
                router.setRoot(com.bluelinelabs.conductor.RouterTransaction.with(createController(position)));
            }
        }
    }

    private void resetRootIfNeeded(com.bluelinelabs.conductor.Router router, int position) {
        com.bluelinelabs.conductor.Controller controller = router.getBackstack().get(0).controller();
        if (needsReload(position, controller)) {
            router.setRoot(com.bluelinelabs.conductor.RouterTransaction.with(createController(position)));
        }
    }

    /**
     * If the tab has no content, the page is kept; a TabContentFragment without content is
     * reloaded. When the tab has no inline data, the page reloads unless both URLs exist and are
     * equal, so identical tab and controller URLs keep it. When the tab has inline data, the page
     * reloads unless the fragment holds that same object. Other controllers compare URLs in the
     * same way.
     */
    private boolean needsReload(int position, com.bluelinelabs.conductor.Controller controller) {
        TabContent tabContent = tabs.get(position).tabContent();
        if (tabContent == null) {
            return false;
        } else if (controller instanceof TabContentFragment) {
            TabContentFragment fragment = (TabContentFragment) controller;
            if (fragment.getTabContent() == null) {
                return true;
            }
            if (tabs.get(position).tabContent().data() == null) {
                if (tabs.get(position).tabContent().contentUrl() != null
                        && contentUrlOf(controller) != null) {
                    return !contentUrlOf(controller).equals(tabs.get(position).tabContent().contentUrl());
                }
                return true;
            } else {
                // Reference comparison: an equal but distinct data object still causes a reload.
                return tabs.get(position).tabContent().data() != fragment.getTabContent().data();
            }
        }  else if (tabs.get(position).tabContent().contentUrl() != null
                && contentUrlOf(controller) != null) {
            return !contentUrlOf(controller).equals(tabs.get(position).tabContent().contentUrl());
        }
        return true;
    }

    /**
     * BaseController elements are cast to ContentElement. Other controller types give an empty
     * string.
     */
    private String contentUrlOf(com.bluelinelabs.conductor.Controller controller) {
        if (controller instanceof BaseController) {
            ContentElement element = (ContentElement) ((BaseController) controller).element();
            return element.url();
        } else if (controller instanceof TabContentFragment) {
            return ((TabContentFragment) controller).getTabContent().contentUrl();
        }

        return "";
    }
}
