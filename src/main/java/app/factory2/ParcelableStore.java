/*
 * Parcelable store: writeToParcel writes packageName then uri, and CREATOR reads two strings in
 * that same order into the constructor, so swapping either side would swap the two fields.
 */
package app.factory2;

import android.os.Parcel;

final class ParcelableStore extends StoreTypeAdapterBase {

    public static final Creator<ParcelableStore> CREATOR = new Creator<ParcelableStore>() {
        @Override
        public ParcelableStore createFromParcel(Parcel parcel) {
            return new ParcelableStore(
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public ParcelableStore[] newArray(int i) {
            return new ParcelableStore[i];
        }
    };

    ParcelableStore(String packageName, String uri) {
        super(packageName, uri);
    }

	@Override
	public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(packageName());
        parcel.writeString(uri());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
