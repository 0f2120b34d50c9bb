/*
 * Makes a forecast panel Parcelable by writing its logo and then its title, and rebuilding it in
 * CREATOR by reading the two values back in that same order.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

final class ParcelableLogoTitle extends ForecastPanelValue{

    ParcelableLogoTitle(ImageSpec logo, TextEntity title) {
        super(logo, title);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableLogoTitle> CREATOR = new Parcelable.Creator<ParcelableLogoTitle>() {
        @Override
        public ParcelableLogoTitle createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the logo is read before the title,
            // matching the write order; both are loaded with the class loader of
            // LeagueForecast2.EnterItem.
            return new ParcelableLogoTitle(
                    source.<ImageSpec>readParcelable(LeagueForecast2.EnterItem.class.getClassLoader()),
                    source.<TextEntity>readParcelable(LeagueForecast2.EnterItem.class.getClassLoader())
            );
        }

        @Override
        public ParcelableLogoTitle[] newArray(int size) {
            return new ParcelableLogoTitle[size];
        }
    };
}
