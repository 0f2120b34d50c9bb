/*
 * Bundles a logo, title, description, target and a list of colour strings for a ranking entry and
 * flattens them into a Parcel. The CREATOR reads them back in writeToParcel's order and hands them
 * to the RankingBase constructor.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;

import app.target.PageElement;

final class LeagueForecastColorsItem extends RankingBase {

    public static final Parcelable.Creator<LeagueForecastColorsItem> CREATOR = new Parcelable.Creator<LeagueForecastColorsItem>() {
        @Override
        public LeagueForecastColorsItem createFromParcel(Parcel in) {
            // The colours list is last on both sides: it is written with writeList and read with
            // readArrayList using Ranking's class loader.
            return new LeagueForecastColorsItem((ImageSpec) in.readParcelable(Ranking.class.getClassLoader()), (TextEntity) in.readParcelable(Ranking.class.getClassLoader()), (TextEntity) in.readParcelable(Ranking.class.getClassLoader()), (PageElement) in.readParcelable(Ranking.class.getClassLoader()), in.readArrayList(Ranking.class.getClassLoader()));
        }

        @Override
        public LeagueForecastColorsItem[] newArray(int i) {
            return new LeagueForecastColorsItem[i];
        }
    };


    LeagueForecastColorsItem(
            ImageSpec logo,
            TextEntity title,
            TextEntity description,
            PageElement target,
            ArrayList<String> colors) {

        super(logo, title, description, target, colors);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(logo(), i);
        parcel.writeParcelable(title(), i);
        parcel.writeParcelable(description(), i);
        parcel.writeParcelable(target(), i);
        parcel.writeList(colors());
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are declared.
        return 0;
    }


}
