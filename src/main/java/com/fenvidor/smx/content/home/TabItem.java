/*
 * A parcelable pair of a HomeTab and a flag marking it as the default tab. It is written as the
 * tab's key string followed by one byte, and rebuilt through HomeTab.forKey. The reads must stay
 * in the same order as the writes.
 */
package com.fenvidor.smx.content.home;

import android.os.Parcel;
import android.os.Parcelable;

public class TabItem implements Parcelable {
    public static final Creator<TabItem>  CREATOR = new Creator<TabItem>() {
        @Override
        public TabItem createFromParcel(Parcel parcel) {
            return new TabItem(parcel);
        }

        @Override
        public TabItem[] newArray(int i) {
            return new TabItem[i];
        }
    };

    private final HomeTab tab;
    private final boolean isDefaultTab;

    public HomeTab tab() {
        return tab;
    }

    public boolean isDefault() {
        return isDefaultTab;
    }

    public TabItem(HomeTab tab, boolean isDefault) {
        this.tab = tab;
        this.isDefaultTab = isDefault;
    }

    TabItem(Parcel parcel) {
        // A key that forKey doesn't recognise gives a null tab.
        this.tab = HomeTab.forKey(parcel.readString());
        this.isDefaultTab = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tab.key());
        parcel.writeByte((byte) (isDefaultTab ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
