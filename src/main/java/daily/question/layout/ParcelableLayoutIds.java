/*
 * Holds a snapshot of three layout ids that can be written to and rebuilt from a Parcel. The
 * public constructor copies the values once from any LayoutIds, and the Parcel constructor reads
 * them back.
 */
package daily.question.layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @see LayoutIds
 */

public class ParcelableLayoutIds implements LayoutIds, Parcelable {

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so this
     * field must keep that name.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Parcelable.Creator<ParcelableLayoutIds> CREATOR
            = new Parcelable.Creator<ParcelableLayoutIds>() {
        public ParcelableLayoutIds createFromParcel(Parcel in) {
            return new ParcelableLayoutIds(in);
        }

        public ParcelableLayoutIds[] newArray(int size) {
            return new ParcelableLayoutIds[size];
        }
    };

    private int userIdLayout;
    private int checkLayout;
    private int otpLayout;

    public ParcelableLayoutIds(LayoutIds layoutIds) {
        userIdLayout = layoutIds.userIdLayoutId();
        checkLayout = layoutIds.checkLayoutId();
        otpLayout = layoutIds.otpLayoutId();
    }

    /**
     * Reads must follow the write order in writeToParcel: user id, check, then OTP. Swapping two
     * writes would silently swap those layouts on the reading side.
     */
    private ParcelableLayoutIds(Parcel parcel) {
        userIdLayout = parcel.readInt();
        checkLayout = parcel.readInt();
        otpLayout = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(userIdLayout);
        parcel.writeInt(checkLayout);
        parcel.writeInt(otpLayout);
    }

    @Override
    public int userIdLayoutId() {
        return userIdLayout;
    }

    @Override
    public int checkLayoutId() {
        return checkLayout;
    }

    @Override
    public int otpLayoutId() {
        return otpLayout;
    }

}
