/*
 * Writes a forecast element into an Android Parcel and rebuilds it from one, field by field in one
 * fixed order. Each nullable value is preceded by a marker int, 1 for null and 0 when the value
 * follows, so the reader knows whether to read it.
 */
package app.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import com.lanravia.universe.core.atom.Atom;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableForecast extends AdsAtomBase {
    ParcelableForecast(AdLoader ads, Atom atom, String url, PageElement next, Flags flags, List<PageElement> items,
                       List<MedalForecastItem> forecasts, Boolean needsSubscription) {
        super(ads, atom, url, next, flags, items, forecasts, needsSubscription);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        if (id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Lists are written with writeList and read back as ArrayLists using the class loader of
        // Forecast.
        dest.writeList(this.options());
        dest.writeList(this.forecastList());

        if (needsSubscription() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            // The Boolean travels as 1 for true and 0 for false after the 0 marker.
            dest.writeInt(needsSubscription() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableForecast> CREATOR = new Parcelable.Creator<ParcelableForecast>() {
        @Override
        public ParcelableForecast createFromParcel(Parcel source) {
            // Reads must mirror writeToParcel exactly, and Java evaluates these arguments left to
            // right, which keeps them in that order. For needsSubscription, markers 0 then 1 give
            // true, 0 then 0 give false, and 1 gives null.
            return new ParcelableForecast(
                    source.readParcelable(Forecast.class.getClassLoader()),
                    source.readParcelable(Forecast.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(Forecast.class.getClassLoader()),
                    source.readParcelable(Forecast.class.getClassLoader()),
                    source.readArrayList(Forecast.class.getClassLoader()),
                    source.readArrayList(Forecast.class.getClassLoader()),
                    source.readInt() == 0 ? source.readInt() == 1 : null
            );
        }

        @Override
        public ParcelableForecast[] newArray(int size) {
            return new ParcelableForecast[size];
        }
    };
}
