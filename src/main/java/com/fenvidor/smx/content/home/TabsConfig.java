/*
 * Describes the home tabs: the bar's layout resource and an ordered list of tab items, one of
 * which should be flagged as the default. It is built through Builder, can travel in a Parcel, and
 * finds a tab's position in the list.
 */
package com.fenvidor.smx.content.home;

import com.annimon.stream.Stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TabsConfig implements Parcelable {
    private int layoutResource;
    private List<TabItem> tabList;

    TabsConfig(int layoutResource, List<TabItem> tabList) {
        this.layoutResource = layoutResource;
        this.tabList = tabList;
    }

    public static Builder newBuilder(int layoutResource) {
        return new Builder(layoutResource);
    }

    protected TabsConfig(Parcel in) {
        layoutResource = in.readInt();
        // Must read in the same order writeToParcel writes: the layout resource int, then the
        // typed tab list.
        tabList = in.createTypedArrayList(TabItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.layoutResource);
        dest.writeTypedList(tabList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int tabsLayoutResource() {
        return layoutResource;
    }

    public List<TabItem> tabs() {
        // Returns a copy, so callers cannot reorder or change the config's own list.
        return new ArrayList<>(tabList);
    }

    public TabItem defaultTab() {
        // The first tab flagged as default wins. If none is flagged, get throws instead of
        // returning null.
        return Stream.of(tabList)
                .filter(TabItem::isDefault)
                .findFirst().get();
    }

    public int tabIndex(TabItem tabItem) {
        return tabIndex(tabItem.tab());
    }

    public int tabIndex(HomeTab tab) {
        for (int i = 0; i < tabList.size(); i++) {
            // Tabs are matched by reference, and -1 is returned when the tab is absent.
            if (tabList.get(i).tab() == tab) {
                return i;
            }
        }
        return -1;
    }

    public int defaultTabIndex() {
        return tabIndex(defaultTab());
    }

    public static final Creator<TabsConfig> CREATOR = new Creator<TabsConfig>() {
        @Override
        public TabsConfig createFromParcel(Parcel in) {
            return new TabsConfig(in);
        }

        @Override
        public TabsConfig[] newArray(int size) {
            return new TabsConfig[size];
        }
    };

    public static class Builder {
        private int layoutResource;
        private List<TabItem> tabs = new ArrayList<>();

        Builder(int layoutResource) {
            this.layoutResource = layoutResource;
        }

        /**
         * Tabs keep the order they are added in, which is the order tabIndex counts in.
         */
        public Builder withTab(HomeTab tab, boolean defaultTab) {
            tabs.add(new TabItem(tab, defaultTab));
            return this;
        }

        public TabsConfig build() {
            return new TabsConfig(layoutResource, tabs);
        }

    }
}
