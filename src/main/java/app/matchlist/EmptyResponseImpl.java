package app.matchlist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The concrete, parcelable EmptyResponse read by EmptyResponseAdapters. Nothing is written to the
 * parcel, and reading it back gives a new empty instance.
 */
final class EmptyResponseImpl extends EmptyResponseAdapters {

    public static final Parcelable.Creator<EmptyResponseImpl> CREATOR = new Parcelable.Creator<EmptyResponseImpl>() {
        @Override
        public EmptyResponseImpl createFromParcel(Parcel in) {
            return new EmptyResponseImpl();
        }

        @Override
        public EmptyResponseImpl[] newArray(int size) {
            return new EmptyResponseImpl[size];
        }
    };

    EmptyResponseImpl() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
