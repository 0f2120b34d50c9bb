/*
 * A tab bar that inflates a layout of tab item views, marks the tab at the selected index active
 * and the rest inactive, and reports user taps to a listener. setup must run before any selection,
 * because it builds the tab list that setSelectedTab walks. Each tab's click handler remembers its
 * position and calls setSelectedTab before the listener. The selected position is saved with the
 * view state and reapplied on restore.
 */
package com.fenvidor.smx.content.home;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.nargeel.rtlizer.RtlLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NavigationBarView extends RtlLinearLayout {

    /**
     * Filled by setup in child order, so a tab's position here equals the child index given to its
     * click handler. It stays null until setup runs.
     */
    List<NavigationBarItemView> tabViews;

    private com.fenvidor.smx.content.home.TabClickListener listener;
    /**
     * -1 means no tab has been selected yet, so the first tap on any tab is never ignored.
     */
    private int selectedIndex = -1;

    public NavigationBarView(Context context) {
        super(context);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(int layoutResource, com.fenvidor.smx.content.home.TabClickListener listener) {
        this.listener = listener;
        // Clearing first lets setup be called again without stacking a second inflated layout. The
        // inflated root is then child 0.
        removeAllViews();
        inflate(getContext(), layoutResource, this);
        tabViews = new ArrayList<>();
        View root = getChildAt(0);
        if (root instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) root;
            if (container.getChildCount() == 0) {
                throw new IllegalArgumentException("the view inflated should have at least one children of type NavigationBarItemView");
            }
            // Every child must be a tab item view, or setup throws. An empty container is also
            // rejected, so a finished setup has at least one tab.
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof NavigationBarItemView) {
                    tabViews.add((NavigationBarItemView) child);
                    child.setOnClickListener(new TabViewClickListener(i));
                } else {
                    throw new RuntimeException("children should be only of type NavigationBarItemView");
                }
            }
        } else {
            throw new IllegalArgumentException("the view inflated should have a root view of view group (like a linear layout). but is " + root.getClass().getName());
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState, selectedIndex);
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The selection is read back before the parent restores and then reapplied to the tab
        // views, which needs setup to have run already.
        SavedState ss = (SavedState) state;
        selectedIndex = ss.selectedIndex;
        super.onRestoreInstanceState(ss.superState);
        setSelectedTab(selectedIndex);
    }

    public void setSelectedTab(int index) {
        this.selectedIndex = index;
        // An index outside the list, such as -1, leaves every tab deactivated.
        for (int i = 0; i < tabViews.size(); i++) {
            NavigationBarItemView view = tabViews.get(i);
            if (i == index) {
                view.activateTab();
            } else {
                view.deactivateTab();
            }
        }
    }

    class TabViewClickListener implements OnClickListener {

        private int index;

        TabViewClickListener(int index) {
            this.index = index;
        }


        @Override
        public void onClick(View v) {
            // Tapping the tab that is already selected does nothing, so the listener hears only
            // real changes.
            if (selectedIndex == index) {
                return;
            }
            setSelectedTab(index);
            listener.onClick(v, index);
        }
    }

    private static class SavedState implements Parcelable {

        Parcelable superState;
        int selectedIndex;

        SavedState(Parcelable superState, int selectedIndex) {
            this.superState = superState;
            this.selectedIndex = selectedIndex;
        }

        /**
         * Reads fields in the same order writeToParcel writes them, the int first and then the
         * parent state. Changing one order without the other breaks the restore.
         */
        SavedState(Parcel source) {
            selectedIndex = source.readInt();
            superState = source.readParcelable(RtlLinearLayout.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(selectedIndex);
            dest.writeParcelable(superState, flags);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }
}
