/*
 * Concrete competitor type that flattens its ten fields into an Android Parcel and rebuilds them
 * in the same order through CREATOR. Each of the two nullable strings, image URL and gender, is
 * preceded by an int flag: 0 means the string follows, 1 means it is absent. The boolean travels
 * as 1 or 0.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

final class ParcelableCompetitor extends AbstractUser {
    public static final Parcelable.Creator<ParcelableCompetitor> CREATOR = new Parcelable.Creator<ParcelableCompetitor>() {
        @Override
        public ParcelableCompetitor createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel exactly, one value per field in the same sequence;
            // adding a field on one side without the other shifts every later read. Each nested
            // parcelable is loaded with PlayerBasic's class loader.
            return new ParcelableCompetitor(
                    in.readString(),
                    in.readParcelable(PlayerBasic.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(PlayerBasic.class.getClassLoader()),
                    in.readParcelable(PlayerBasic.class.getClassLoader()),
                    in.readParcelable(PlayerBasic.class.getClassLoader()),
                    in.readParcelable(PlayerBasic.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readParcelable(PlayerBasic.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public ParcelableCompetitor[] newArray(int size) {
            return new ParcelableCompetitor[size];
        }
    };

    ParcelableCompetitor(
            String id,
            NamedItem name,
            String imageUrl,
            Country country,
            ChannelSubscription subscription,
            PageElement target,
            Stats stats,
            boolean isUserCountry,
            Suspension suspension,
            String gender) {
        super(id,
                name,
                imageUrl,
                country,
                subscription,
                target,
                stats,
                isUserCountry,
                suspension,
                gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeParcelable(name(), flags);
        // Flag 0 followed by the string means the value is present; 1 on its own means absent,
        // which createFromParcel turns back into null.
        if (imageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(imageUrl());
        }
        dest.writeParcelable(country(), flags);
        dest.writeParcelable(subscription(), flags);
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(stats(), flags);
        // Stored as an int; the reader restores true only for exactly 1.
        dest.writeInt(isUserCountry() ? 1 : 0);
        dest.writeParcelable(suspension(), flags);
        if (gender() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(gender());
        }
    }
}
