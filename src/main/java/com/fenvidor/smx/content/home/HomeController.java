/*
 * Hosts the home screen: a ViewPager holding one child router per tab, plus a bottom navigation
 * bar, both driven by a TabsConfig of installed tabs. The TabsConfig constructor picks the tab
 * flagged as default, which a pending selection from the URI adapter can override. The lifecycle
 * listener builds the pager and the bar after each view is created. Back goes first to the current
 * tab's root controller, then to the default tab, and finally finishes the activity.
 */
package com.fenvidor.smx.content.home;

import app.deeplink.SelectedTabStore;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.archlifecycle.LifecycleController;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import java.util.List;

public class HomeController extends LifecycleController {
    private ViewPager viewPager;
    private HomeRouterPagerAdapter pagerAdapter;
    private Integer selectedIndex;
    private NavigationBarView navigationBar;
    /**
     * Index into installedTabs.tabs(). It stays 0 when no tab is flagged as default.
     */
    private Integer defaultTabIndex = 0;
    private ControllerLifecycleListener lifecycleListener = new ControllerLifecycleListener();
    /**
     * Used up by the first setupViews and kept in saved state. After a restore, a rebuilt view
     * reapplies the selection only if it had not been applied yet.
     */
    private boolean selectOnBind = true;
    private TabsConfig installedTabs;
    /**
     * Cleared after the first onAttach. onChangeEnd reattaches the tab controller on POP_ENTER
     * only once this is false.
     */
    private boolean firstAttach = true;

    /**
     * installedTabs and selectedIndex are filled in later by onRestoreInstanceState from the saved
     * bundle.
     */
    public HomeController(Bundle args) {
        super(args);
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        addLifecycleListener(lifecycleListener);
    }

    /**
     * The default is found before restoreTabFromUri2, so a pending URI key overrides the flagged
     * tab. For tabs [match, news*, leagues] with pending key "leagues", the index becomes 2.
     */
    public HomeController(TabsConfig tabsConfig) {
        this.installedTabs = tabsConfig;
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        addLifecycleListener(lifecycleListener);
        findDefaultTabIndex();
        restoreTabFromUri2();
        this.selectedIndex = defaultTabIndex;
    }

    /**
     * The first tab flagged as default wins, and later flags are ignored.
     */
    private void findDefaultTabIndex() {
        for(int i = 0; i< installedTabs.tabs().size(); i++) {
            TabItem tab = installedTabs.tabs().get(i);
            if (tab.isDefault()) {
                defaultTabIndex = i;
                break;
            }
        }
    }

    /**
     * Returns true and resets the store only when the pending key matches an installed tab. An
     * empty or unknown key leaves defaultTabIndex and the store unchanged. Note that it changes
     * defaultTabIndex, not selectedIndex.
     */
    private boolean restoreTabFromUri2() {
        if (App.environment().uriToElementAdapter() instanceof SelectedTabStore) {
            String selected = ((SelectedTabStore) App.environment().uriToElementAdapter()).provideSelectedTab();
            if (!"".equals(selected)) {
                for (int i = 0; i < installedTabs.tabs().size(); i++) {
                    TabItem tab = installedTabs.tabs().get(i);
                    if (tab.tab().key().equals(selected)) {
                        defaultTabIndex = i;
                        ((SelectedTabStore) App.environment().uriToElementAdapter()).resetSelectedTab();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.m_bottom_navigation_bar, container, false);
    }

    private void setupViews(View view) {
        if (getView() == null) {
            return;
        }
        this.navigationBar = (NavigationBarView) view.findViewById(R.id.v_navigation);
        this.viewPager = (ViewPager) view.findViewById(R.id.content);
        // With the limit set to the tab count, every tab page stays alive, so each tab's router
        // and back stack survive tab switches.
        viewPager.setOffscreenPageLimit(installedTabs.tabs().size());
        // The adapter reads the current index and pushes tab roots through these two method
        // references.
        pagerAdapter = new HomeRouterPagerAdapter(this, installedTabs.tabs().size(),
                this::getSelectedIndex, this::pushTabRoot);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setAdapter(pagerAdapter);
        navigationBar.setup(installedTabs.tabsLayoutResource(), this::onTabSelected);
        // Falls back to the default when neither the constructor nor a restore has set an index.
        if (this.selectedIndex == null) {
            this.selectedIndex = defaultTabIndex;
        }
        if (selectOnBind) {
            selectOnBind = false;
            selectTab(installedTabs.tabs().get(selectedIndex).tab());
        }
    }

    private Integer getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * A bar click updates the index and switches the page without animation. It also publishes the
     * tab key on StringEventBus, and the page change listener then moves the bar highlight.
     */
    private void onTabSelected(View view, int index) {
        this.selectedIndex = index;
        viewPager.setCurrentItem(index, false);
        StringEventBus.setValue(installedTabs.tabs().get(index).tab().key());
    }

    /**
     * Needs a set-up view, because it uses navigationBar and viewPager. indexOfTab throws
     * IllegalStateException for a tab that is not installed.
     */
    public void selectTab(HomeTab tab) {
        this.selectedIndex = indexOfTab(tab);
        navigationBar.setSelectedTab(selectedIndex);
        viewPager.setCurrentItem(selectedIndex, false);
    }

    private int indexOfTab(HomeTab tab) {
        for(int i = 0; i< installedTabs.tabs().size(); i++) {
            if (installedTabs.tabs().get(i).tab().key().equals(tab.key())) {
                return i;
            }
        }
        throw new IllegalStateException("at least one tab must be present in installed tabs");
    }

    /**
     * Always consumes back. Finishing the activity is the last step.
     */
    @Override
    public boolean handleBack() {
        if (handleBackInTab()) {
            return true;
        }

        if (revertToDefaultTab()) {
            return true;
        }

        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    /**
     * Only the controller at index 0 of the tab router's back stack is asked to handle back. Any
     * exception counts as not handled.
     */
    private boolean handleBackInTab() {
        try {
            Router router = pagerAdapter.router(selectedIndex);
            if (router == null) {
                return false;
            }
            List<RouterTransaction> backstack = router.getBackstack();
            return backstack.size() > 0 ? backstack.get(0).controller().handleBack() : false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Switches to the default tab when another tab is showing. Exceptions, such as a null
     * selectedIndex, count as no switch.
     */
    private boolean revertToDefaultTab() {
        try {
            if (selectedIndex.intValue() != defaultTabIndex.intValue()) {
                selectedIndex = defaultTabIndex;
                selectTab(installedTabs.tabs().get(selectedIndex).tab());
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Builds a new controller from the tab's factory on each call.
     */
    private void pushTabRoot(Router router, int index) {
        router.pushController(RouterTransaction.with(installedTabs.tabs().get(index).tab().controllerFactory().get()));
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Posting delays the URI check until after this attach finishes.
        scheduleRestore(view);
        firstAttach = false;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    private void scheduleRestore(View view) {
        view.post(this::restoreTabFromUri);
    }

    /**
     * A matching key updates defaultTabIndex, and revertToDefaultTab then switches to it. For
     * example, with index 0 showing and a pending key at index 2, tab 2 is selected. The matched
     * tab also becomes the target for back navigation.
     */
    private void restoreTabFromUri() {
        if (restoreTabFromUri2()) {
            revertToDefaultTab();
        }
    }

    private class ControllerLifecycleListener extends LifecycleListener {
        @Override
        public void postCreateView(Controller controller, View view) {
            setupViews(view);
        }

        /**
         * Drops the view references so a destroyed view isn't kept. setupViews sets them again for
         * the next view.
         */
        @Override
        public void postDestroyView(Controller controller) {
            super.postDestroyView(controller);
            viewPager = null;
            navigationBar = null;
        }

        @Override
        public void onSaveInstanceState(Controller controller, Bundle outState) {
            // installedTabs goes into the bundle so the Bundle constructor path can rebuild it.
            outState.putParcelable("installed_tabs", installedTabs);
            outState.putInt("tabIndex", selectedIndex);
            outState.putBoolean("select_on_bind", selectOnBind);
        }

        @Override
        public void onRestoreInstanceState(Controller controller, Bundle savedInstanceState) {
            selectOnBind = savedInstanceState.getBoolean("select_on_bind", true);
            // Tabs must be restored before findDefaultTabIndex, which iterates over them. The
            // saved index then takes precedence over the default.
            installedTabs = savedInstanceState.getParcelable("installed_tabs");
            findDefaultTabIndex();
            selectedIndex = savedInstanceState.getInt("tabIndex", defaultTabIndex);
        }

        @Override
        public void onChangeStart(Controller controller, ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
            super.onChangeStart(controller, changeHandler, changeType);
        }

        @Override
        public void onChangeEnd(Controller controller, ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
            super.onChangeEnd(controller, changeHandler, changeType);
            // Detaches the current tab's controller when something is pushed over home, and
            // reattaches it when home comes back after the first attach.
            if (changeType == ControllerChangeType.PUSH_EXIT) {
                pagerAdapter.detachController(selectedIndex);
            } else if (changeType == ControllerChangeType.POP_ENTER && !firstAttach) {
                pagerAdapter.attachController(selectedIndex);
                firstAttach = false;
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            navigationBar.setSelectedTab(position);
            Router router = pagerAdapter.router(position);
            if (router != null && !router.hasRootController()) {
                pushTabRoot(router, position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
