/*
 * Adds Android Parcelable support to the score table target value by writing its thirteen fields
 * to a Parcel and reading them back through CREATOR. writeToParcel and createFromParcel must visit
 * the fields in exactly the same order with the same encoding; otherwise every later field is read
 * from the wrong position. The four nullable strings, the refresh interval and winnersTarget are
 * each preceded by an int flag, 0 for present and 1 for null. Parcelables, the options list and
 * the url are written directly, with no flag.
 */
package com.fenvidor.smx.content.quizpackage.scoretable;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ScoreTableParcel extends ScoreTableTargetValue {


    public static final Parcelable.Creator<ScoreTableParcel> CREATOR = new Parcelable.Creator<ScoreTableParcel>() {
        // Reads the fields in write order. Each flagged value is read only when its flag is 0;
        // otherwise the value stays null.
        @Override
        public ScoreTableParcel createFromParcel(Parcel source) {
            ScoreTableParcel tMP = null;
            String title1 = null;
            String color1 = null;
            String backColor1 = null;
            AdLoader ads1 = null;
            Atom atom1 = null;
            String id1 = null;
            PageElement target1 = null;
            Flags flags1 = null;
            String URL = null;
            Atom networkAtom = null;
            Integer refresh_interval = null;
            String winnersTarget = null;
            // A flag of 1 means the writer wrote no string after it, so nothing more is read for
            // that field.
            if (source.readInt() == 0) {
                title1 = source.readString();
            }
            if (source.readInt() == 0) {
                color1 = source.readString();
            }
            if (source.readInt() == 0) {
                backColor1 = source.readString();
            }
            // Each parcelable is read with the class loader of ScoreTableTarget, matching
            // writeParcelable in writeToParcel.
            ads1 = source.readParcelable(ScoreTableTarget.class.getClassLoader());
            atom1 = source.readParcelable(ScoreTableTarget.class.getClassLoader());
            if (source.readInt() == 0) {
                id1 = source.readString();
            }
            target1 = source.readParcelable(ScoreTableTarget.class.getClassLoader());
            flags1 = source.readParcelable(ScoreTableTarget.class.getClassLoader());
            // The options come back as a raw List from readArrayList, which pairs with writeList
            // on the write side, and are passed to the constructor as the options.
            List subTargetList_compositeToParcel = source.readArrayList(ScoreTableTarget.class.getClassLoader());
            // url has no presence flag. It is read directly, to match the bare writeString in
            // writeToParcel.
            URL = source.readString();
            networkAtom = source.readParcelable(ScoreTableTarget.class.getClassLoader());
            // For example, a refresh interval of 30 is written as 0 then 30 and read back as 30. A
            // null interval is written as the single int 1 and stays null.
            if (source.readInt() == 0) {
                refresh_interval = source.readInt();
            }
            if (source.readInt() == 0) {
                winnersTarget = source.readString();
            }
            tMP = new ScoreTableParcel(title1, color1, backColor1, ads1, atom1, id1, target1, flags1, subTargetList_compositeToParcel, URL, networkAtom, refresh_interval, winnersTarget);
            return tMP;
        }

        @Override
        public ScoreTableParcel[] newArray(int size) {
            return new ScoreTableParcel[size];
        }
    };

    ScoreTableParcel(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, String winnersTarget) {
        super(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom, refreshInterval, winnersTarget);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null title writes only the flag 1, with no string after it. The reader relies on this
        // to skip the string.
        if (this.title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.title());
        }
        if (this.color() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.color());
        }
        if (this.backColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.backColor());
        }
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // writeList must stay in this position, between flags and url, because createFromParcel
        // reads it there with readArrayList.
        dest.writeList(this.options());
        dest.writeString(this.url());
        dest.writeParcelable(this.networkAtom(), flags);
        if (this.refreshInterval() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.refreshInterval());
        }
        // winnersTarget is the last field written, so any new field must be added after it on both
        // the write and read sides.
        if (this.winnersTarget() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.winnersTarget());
        }
    }
}
