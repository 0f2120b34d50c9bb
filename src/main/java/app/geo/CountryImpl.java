package app.geo;

import android.os.Parcel;

/**
 * The concrete Country that the builder and the Gson adapter build. Parcels id and name as plain
 * strings (they carry null themselves) and the image URL behind a flag: 1 for null, 0 when the
 * URL follows, as ParcelChannelItem does for its nullable values.
 */
final class CountryImpl extends AutoValue_Country {

    CountryImpl(String id, String name, String imageUrl) {
        super(id, name, imageUrl);
    }

    public static final Creator<CountryImpl> CREATOR = new Creator<CountryImpl>() {
        @Override
        public CountryImpl createFromParcel(Parcel in) {
            return new CountryImpl(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public CountryImpl[] newArray(int size) {
            return new CountryImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(name());
        if (imageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(imageUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
