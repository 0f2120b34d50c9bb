/*
 * Gives a league forecast a Parcelable form by writing its fields to a Parcel in a fixed order
 * that CREATOR reads back in the same order to call the constructor. The id is written behind an
 * int marker so that a null id survives the trip. Any field added or moved must be changed in both
 * writeToParcel and createFromParcel, or every later field is read from the wrong position.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableLeagueForecast extends AbstractLeagueForecast {


    ParcelableLeagueForecast(AdLoader ads, Atom atom, String widgetId, PageElement target, Flags flags, List<PageElement> children, ImageSpec leagueLogo, TextEntity leageTitle, TextEntity score, TextEntity giftTitle, ImageSpec giftLogo, TextEntity giftDescription, LeagueForecast.ForecastPanel swipeableForecast, LeagueForecast.ForecastPanel swipeableRoadMap) {
        super(ads, atom, widgetId, target, flags, children, leagueLogo, leageTitle, score, giftTitle, giftLogo, giftDescription, swipeableForecast, swipeableRoadMap);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // The marker is inverted from the usual flag: a null id writes only 1, while id "x" writes
        // 0 and then "x"; the reader takes a string only when it reads 0.
        if (id() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // The list from options() goes into the slot that createFromParcel reads back as the
        // children argument.
        dest.writeList(options());
        dest.writeParcelable(leagueLogo(), flags);
        dest.writeParcelable(leageTitle(), flags);
        dest.writeParcelable(score(), flags);
        dest.writeParcelable(giftTitle(), flags);
        dest.writeParcelable(giftLogo(), flags);
        dest.writeParcelable(giftDescription(),flags);
        dest.writeParcelable(swipeableForecast(),flags);
        dest.writeParcelable(swipeableRoadMap(),flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Java evaluates constructor arguments left to right, so the reads below take values from the
     * parcel in the order writeToParcel wrote them; every nested value is loaded with the class
     * loader of LeagueForecast.
     */
    public static final Parcelable.Creator<ParcelableLeagueForecast> CREATOR = new Parcelable.Creator<ParcelableLeagueForecast>() {
        @Override
        public ParcelableLeagueForecast createFromParcel(Parcel source) {
            return new ParcelableLeagueForecast(
                    source.<AdLoader>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<Atom>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<Flags>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<PageElement>readArrayList(LeagueForecast.class.getClassLoader()),
                    source.<ImageSpec>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<TextEntity>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<TextEntity>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<TextEntity>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<ImageSpec>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<TextEntity>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<LeagueForecast.ForecastPanel>readParcelable(LeagueForecast.class.getClassLoader()),
                    source.<LeagueForecast.ForecastPanel>readParcelable(LeagueForecast.class.getClassLoader()));
        }
        @Override
        public ParcelableLeagueForecast[] newArray(int size) {
            // The array holds only null slots until filled.
            return new ParcelableLeagueForecast[size];
        }
    };
}
