/*
 * Carries a logo, title, background colour and target for one forecast card and flattens them into
 * an Android Parcel. The CREATOR reads the four values back in the same order that writeToParcel
 * writes them, then passes them to the ForecastCardBase constructor.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.target.PageElement;

final class LeagueForecastBackgroundItem extends ForecastCardBase {

    public static final Parcelable.Creator<LeagueForecastBackgroundItem> CREATOR = new Parcelable.Creator<LeagueForecastBackgroundItem>() {
        @Override
        public LeagueForecastBackgroundItem createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order of logo, title, background, target, because
            // each value is cast by position, so a swapped pair would fail its cast.
            return new LeagueForecastBackgroundItem((ImageSpec) in.readParcelable(LeagueForecast.ForecastPanel.class.getClassLoader()), (TextEntity) in.readParcelable(LeagueForecast.ForecastPanel.class.getClassLoader()), (ColorValue) in.readParcelable(LeagueForecast.ForecastPanel.class.getClassLoader()), (PageElement) in.readParcelable(LeagueForecast.ForecastPanel.class.getClassLoader()));
        }

        @Override
        public LeagueForecastBackgroundItem[] newArray(int i) {
            return new LeagueForecastBackgroundItem[i];
        }
    };


    LeagueForecastBackgroundItem(
            ImageSpec logo,
            TextEntity title,
            ColorValue background,
            PageElement target) {

        super(logo, title, background, target);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(logo(), i);
        parcel.writeParcelable(title(), i);
        parcel.writeParcelable(background(), i);
        parcel.writeParcelable(target(), i);
    }

    @Override
    public int describeContents() {
        // Zero flags no special contents, such as file descriptors, in the parcel.
        return 0;
    }


}
