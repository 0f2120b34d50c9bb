/*
 * Holds a league forecast card's ads, atom, optional id, flags, option targets, three winner
 * items, countdown, ranking, enter item and target, and flattens them into a Parcel. writeToParcel
 * writes the fields one after another, and the CREATOR reads them back in that same order to
 * rebuild the card through the LeagueForecastValue constructor. The id is the only field written
 * with its own null marker; the others go through writeParcelable or writeList.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

final class LeagueForecastCard extends LeagueForecastValue {

    public static final Parcelable.Creator<LeagueForecastCard> CREATOR = new Parcelable.Creator<LeagueForecastCard>() {
        @Override
        public LeagueForecastCard createFromParcel(Parcel in) {
            // Reading mirrors writeToParcel exactly. The int before the id is 0 when a string
            // follows and 1 when the id was null, so for id "m1" the parcel holds 0 then "m1", and
            // the rebuilt card gets "m1" back.
            return new LeagueForecastCard((AdLoader) in.readParcelable(LeagueForecast2.class.getClassLoader()), (Atom) in.readParcelable(LeagueForecast2.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (Flags) in.readParcelable(LeagueForecast2.class.getClassLoader()), in.readArrayList(LeagueForecast2.class.getClassLoader()), (LeagueForecast2.WinnerItem) in.readParcelable(LeagueForecast2.class.getClassLoader()), (LeagueForecast2.WinnerItem) in.readParcelable(LeagueForecast2.class.getClassLoader()), (LeagueForecast2.WinnerItem) in.readParcelable(LeagueForecast2.class.getClassLoader()), (CountDownView) in.readParcelable(LeagueForecast2.class.getClassLoader()), (Ranking) in.readParcelable(LeagueForecast2.class.getClassLoader()), (LeagueForecast2.EnterItem) in.readParcelable(LeagueForecast2.class.getClassLoader()), (PageElement) in.readParcelable(LeagueForecast2.class.getClassLoader()));
        }

        @Override
        public LeagueForecastCard[] newArray(int i) {
            return new LeagueForecastCard[i];
        }
    };


    LeagueForecastCard(
            AdLoader ads,
            Atom atom,
            String id,
            Flags flags,
            List<PageElement> options,
            LeagueForecast2.WinnerItem winnerItem1,
            LeagueForecast2.WinnerItem winnerItem2,
            LeagueForecast2.WinnerItem winnerItem3,
            CountDownView countDown,
            Ranking ranking,
            LeagueForecast2.EnterItem enter,
            PageElement target) {

        super(ads, atom, id, flags, options, winnerItem1, winnerItem2, winnerItem3, countDown, ranking, enter, target);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(ads(), i);
        parcel.writeParcelable(atom(), i);
        // The marker tells the reader whether a string follows, so a null id costs only the int
        // and no string read is attempted for it.
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(flags(), i);
        // The options list is read back with readArrayList, so it always arrives as an ArrayList
        // whatever List type was written.
        parcel.writeList(options());
        parcel.writeParcelable(winnerItem1(), i);
        parcel.writeParcelable(winnerItem2(), i);
        parcel.writeParcelable(winnerItem3(), i);
        parcel.writeParcelable(countDown(), i);
        parcel.writeParcelable(ranking(), i);
        parcel.writeParcelable(enter(), i);
        parcel.writeParcelable(target(), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
