/*
 * Parcelable form of a match forecast. writeToParcel writes twelve fields in a fixed order, and
 * CREATOR reads them back in that same order to rebuild the object. A change on one side must be
 * mirrored on the other, or every later field is misread.
 */
package app.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class MatchForecastValue extends ForecastBase {


    MatchForecastValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Long date, MedalForecastItem.ForecastSplit userForecast, MedalForecastItem.Team homeTeam, MedalForecastItem.Team awayTeam, List<MedalForecastItem.Prediction> predictions, PageElement submitTarget) {
        super(ads, atom, id, target, flags, options, date, userForecast, homeTeam, awayTeam, predictions, submitTarget);
    }

    /**
     * Every nested Parcelable and every list element is loaded with MedalForecastItem's class
     * loader.
     */
    public static final Parcelable.Creator<MatchForecastValue> CREATOR
            = new Parcelable.Creator<MatchForecastValue>() {
        @Override
        public MatchForecastValue createFromParcel(final Parcel pc) {
            // Java evaluates the constructor arguments left to right, so the read order equals the
            // argument order. The id is read as a marker int, followed by the string only when the
            // marker is 0.
            return new MatchForecastValue(
                    (AdLoader) pc.readParcelable(MedalForecastItem.class.getClassLoader())
                    , (Atom) pc.readParcelable(MedalForecastItem.class.getClassLoader())
                    , pc.readInt() == 0 ? pc.readString() : null
                    , (PageElement) pc.readParcelable(MedalForecastItem.class.getClassLoader())
                    , (Flags) pc.readParcelable(MedalForecastItem.class.getClassLoader())
                    , pc.readArrayList(MedalForecastItem.class.getClassLoader())
                    , pc.readLong()
                    , (MedalForecastItem.ForecastSplit) pc.readParcelable(MedalForecastItem.class.getClassLoader())
                    , (MedalForecastItem.Team) pc.readParcelable(MedalForecastItem.class.getClassLoader())
                    , (MedalForecastItem.Team) pc.readParcelable(MedalForecastItem.class.getClassLoader())
                    , pc.readArrayList(MedalForecastItem.class.getClassLoader())
                    , (PageElement) pc.readParcelable(MedalForecastItem.class.getClassLoader())
            );
        }

        @Override
        public MatchForecastValue[] newArray(final int count) {
            return new MatchForecastValue[count];
        }
    };


    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // Marker 1 means a null id with no string after it; marker 0 is followed by the id, so a
        // null id is kept distinct from any string.
        if (id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // writeList records each element's type along with its value, which readArrayList needs to
        // rebuild the list.
        dest.writeList(options());
        dest.writeLong(date());
        dest.writeParcelable(userForecast(), flags);
        dest.writeParcelable(homeTeam(), flags);
        dest.writeParcelable(awayTeam(), flags);
        dest.writeList(predictions());
        dest.writeParcelable(submitTarget(), flags);
    }
}
