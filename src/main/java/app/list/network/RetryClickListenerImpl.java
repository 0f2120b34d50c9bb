package app.list.network;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcelable footer retry listener made by NetworkListController.RetryClickListener.create.
 * It has no properties of its own: the controller it reloads is set in memory by create and is not
 * written to the parcel.
 */
final class RetryClickListenerImpl extends NetworkListController.RetryClickListener {

    public static final Parcelable.Creator<RetryClickListenerImpl> CREATOR = new Parcelable.Creator<RetryClickListenerImpl>() {
        @Override
        public RetryClickListenerImpl createFromParcel(Parcel in) {
            return new RetryClickListenerImpl();
        }

        @Override
        public RetryClickListenerImpl[] newArray(int size) {
            return new RetryClickListenerImpl[size];
        }
    };

    RetryClickListenerImpl() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
