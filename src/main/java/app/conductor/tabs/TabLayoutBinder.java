/*
 * Connects a TabLayout to a ViewPager driven by a TabPagerAdapter and tracks the selected
 * position. bind must be called with the adapter before the tabs work. It sets the pager's adapter
 * and position, links the tabs, gives each tab an inflated TextView, and registers a listener. The
 * listener forwards each selection to the adapter and publishes a change of position through
 * FavoriteEvents.selectedTabChange.
 */
package app.conductor.tabs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.edit.FavoriteEvents;

import com.lanravia.medal.R;

public class TabLayoutBinder<T> {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter<T> adapter;
    /**
     * Position this binder treats as selected. It is set by bind, by selectedTab(int) and by the
     * tab listener.
     */
    private int currentTab;


    public TabLayoutBinder(TabLayout tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public void bind(TabPagerAdapter adapter, int currentTab) {
        this.currentTab = currentTab;
        this.adapter = adapter;
        // The pager must be linked first, because setupWithViewPager creates the tabs that
        // inflateTabViews then decorates.
        setupPager(currentTab);
        setupTabListener();
    }

    private void setupPager(int currentTab) {
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentTab);
        // keep every page alive once created
        viewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupTabListener() {
        inflateTabViews();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Computed before currentTab is overwritten. For example, with currentTab 0,
                // selecting tab 2 publishes 2, while an onTabSelected for position 0 publishes
                // nothing.
                boolean anotherTabSelected = currentTab != tab.getPosition();

                adapter.onTabSelected(tab);
                currentTab = tab.getPosition();

                if (anotherTabSelected) {
                    FavoriteEvents.selectedTabChange.setValue(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
            }
        });
    }

    public int selectedTab() {
        return currentTab;
    }

    /**
     * currentTab is updated before the pager moves, so the onTabSelected that follows sees no
     * change and this programmatic switch publishes no event.
     */
    public void selectedTab(int selected) {
        currentTab = selected;
        viewPager.setCurrentItem(selected);
    }

    private void inflateTabViews() {
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TextView tabView = (TextView) LayoutInflater.from(viewPager.getContext()).inflate(R.layout.m_medal_match_details_tab_view, null);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    /**
     * Returns null before bind; after that, the router of the tab that the TabLayout reports as
     * selected.
     */
    public com.bluelinelabs.conductor.Router getCurrentTabController() {
        if (adapter == null) {
            return null;
        }
        return adapter.getRouter(tabLayout.getSelectedTabPosition());
    }

    public ViewGroup.LayoutParams getTabParams() {
        return tabLayout.getLayoutParams();
    }

    public void setLayoutParams(ViewGroup.LayoutParams newParams) {
        tabLayout.setLayoutParams(newParams);
    }
}
