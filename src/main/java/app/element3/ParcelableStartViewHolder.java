package app.element3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The StartViewHolder that StartViewHolder.create returns. The ViewProvider it holds is a live
 * view reference, so nothing is written to the parcel and a holder read back from one is empty.
 */
final class ParcelableStartViewHolder extends StartViewHolder {

    public static final Parcelable.Creator<ParcelableStartViewHolder> CREATOR = new Parcelable.Creator<ParcelableStartViewHolder>() {
        @Override
        public ParcelableStartViewHolder createFromParcel(Parcel parcel) {
            return new ParcelableStartViewHolder();
        }

        @Override
        public ParcelableStartViewHolder[] newArray(int size) {
            return new ParcelableStartViewHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
