/*
 * Parcelable form of an invitation. Each string is written as a 0 flag followed by the value, or
 * as a lone 1 when null. CREATOR reads target before title, the order writeToParcel uses.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * App invitation.
 **/
final class Invitation extends GsonInvitation {

	public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
		@Override
        public Invitation createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the first flag and string become
            // inviteCodeTarget.
            return new Invitation(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };

	Invitation(String inviteCodeTarget, String inviteCodeTitle) {
		super(inviteCodeTarget, inviteCodeTitle);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flag lets a null string round-trip: null writes 1 only, and the reader then skips
		// readString.
		if (inviteCodeTarget() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(inviteCodeTarget());
		}
		if (inviteCodeTitle() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(inviteCodeTitle());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
