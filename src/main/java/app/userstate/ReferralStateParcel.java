/*
 * Carries referral state through an Android Parcel: writeToParcel writes the referrer flag, then
 * three nullable strings, and CREATOR reads them back in that same order to rebuild the object.
 */
package app.userstate;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferralStateParcel extends ReferralPropertiesBase {

    ReferralStateParcel(
            boolean hasReferrer,
            String inviteCount,
            String goldenFriendsPercent,
            String lastInviteTime) {
        super(
                hasReferrer,
                inviteCount,
                goldenFriendsPercent,
                lastInviteTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The boolean travels as an int, 1 for true and 0 for false, matched by readInt() == 1
        // when reading.
        parcel.writeInt(this.hasReferrer() ? 1 : 0);
        // For each string, 1 alone marks null and 0 precedes the value; this is the reverse of the
        // boolean's encoding, so the two must not be mixed up when editing.
        if (this.inviteCount() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.inviteCount());
        }

        if (this.goldenFriendsPercent() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.goldenFriendsPercent());
        }

        if (this.lastInviteTime() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.lastInviteTime());
        }

    }

    public static final Parcelable.Creator<ReferralStateParcel> CREATOR = new Parcelable.Creator<ReferralStateParcel>() {
        @Override
        public ReferralStateParcel createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads follow the write order exactly.
            return new ReferralStateParcel(
                    parcel.readInt() == 1,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null
            );
        }

        @Override
        public ReferralStateParcel[] newArray(int size) {
            return new ReferralStateParcel[size];
        }
    };
}
