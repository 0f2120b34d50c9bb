/*
 * Makes a match prediction parcelable by writing its eleven fields in a fixed order and reading
 * them back in the same order through CREATOR. Parcelable fields and the options list go in
 * directly. The id, homeTeamWin, draw, awayTeamWin, title and date are each preceded by a marker
 * int: 0 means a value follows and 1 means null.
 */
package app.match2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableBetOffer extends MatchPrediction {

    ParcelableBetOffer(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Integer homeTeamWin, Integer draw, Integer awayTeamWin, String title, Long date) {
        super(ads, atom, id, target, flags, options, homeTeamWin, draw, awayTeamWin, title, date);
    }

    public static final Parcelable.Creator<ParcelableBetOffer> CREATOR = new Parcelable.Creator<ParcelableBetOffer>() {
        @Override
        public ParcelableBetOffer createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so these reads consume the
            // parcel in exactly the order writeToParcel wrote it. Reordering either side shifts
            // every later field.
            return new ParcelableBetOffer(
                    in.readParcelable(MatchResult.class.getClassLoader()),
                    in.readParcelable(MatchResult.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : (String) null,
                    in.readParcelable(MatchResult.class.getClassLoader()),
                    in.readParcelable(MatchResult.class.getClassLoader()),
                    in.readArrayList(MatchResult.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readLong() : null
            );
        }

        @Override
        public ParcelableBetOffer[] newArray(int size) {
            return new ParcelableBetOffer[size];
        }
    };

    /**
     * 0 declares that the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        // Marker then value: a homeTeamWin of 3 writes 0 followed by 3, while null writes only 1.
        // The reader must therefore check the marker before reading a value.
        if (homeTeamWin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(homeTeamWin());
        }
        if (draw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(draw());
        }
        if (awayTeamWin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(awayTeamWin());
        }
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        // date is a Long, so it is written with writeLong after the marker, matching readLong on
        // the read side.
        if (date() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(date());
        }
    }
}
