/*
 * Parcelable form of the footer message. writeToParcel stores the text, the button label and the
 * click listener, and CREATOR reads them back in that order. The listener is read with the
 * Message2 class loader and cast to ProfileFlagsImpl, and the base constructor rejects nulls on
 * the way in.
 */
package loadingfooter;

import android.os.Parcel;
import android.os.Parcelable;

import app.factory2.ProfileFlagsImpl;

/**
 * A class to deliver an auto-valued Message as Parcelable object
 */
final class ParcelableMessage extends BaseMessage {
    public static final Creator<ParcelableMessage> CREATOR = new Creator<ParcelableMessage>() {
        @Override
        public ParcelableMessage createFromParcel(Parcel in) {
            return new ParcelableMessage(in.readString(),
                    in.readString(),
                    (ProfileFlagsImpl) in.readParcelable(LoadingFooter.Message2.class.getClassLoader()));
        }

        @Override
        public ParcelableMessage[] newArray(int size) {
            return new ParcelableMessage[size];
        }
    };

    ParcelableMessage(String message, String button, ProfileFlagsImpl clickListener) {
        super(message, button, clickListener);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message());
        dest.writeString(button());
        dest.writeParcelable(clickListener(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
