/*
 * Parcels a sponsor as two strings, logo then title, and createFromParcel must read them in that
 * same order. Parcel's writeString and readString handle null themselves, so unlike the match
 * parcel format, no flag is written.
 */
package com.lanravia.medal.universe.rewardpackages;

import android.os.Parcel;

final class SponsorValue extends LogoTitle {

    public static final Creator<SponsorValue> CREATOR = new Creator<SponsorValue>() {
        @Override
        public SponsorValue createFromParcel(Parcel in) {
            final String logo = in.readString();
            final String title = in.readString();
            return new SponsorValue(logo, title);
        }

        @Override
        public SponsorValue[] newArray(int size) {
            return new SponsorValue[size];
        }
    };

    SponsorValue(String logo, String title) {
        super(logo, title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo());
        dest.writeString(title());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
