/*
 * Parcels RewardUserInfo. The score string goes behind a 0/1 presence flag, then the title goes
 * through writeParcelable. CREATOR reads the flag, the optional string and the title in that same
 * order.
 */
package app.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.text.TextEntity;

final class RewardUserInfoImpl extends ScoreBase {

    RewardUserInfoImpl(String score, TextEntity scoreTitle) {
        super(score, scoreTitle);
    }

    public static final Parcelable.Creator<RewardUserInfoImpl> CREATOR = new Parcelable.Creator<RewardUserInfoImpl>() {

        public RewardUserInfoImpl createFromParcel(Parcel in) {
            // Left-to-right argument evaluation reads the flag and score before the title,
            // matching writeToParcel.
            RewardUserInfoImpl dest = new RewardUserInfoImpl(
                (in.readInt() == 0 ? in.readString() : null), 
                in.readParcelable(RewardUserInfo.class.getClassLoader()));
            return dest;
        }

        public RewardUserInfoImpl[] newArray(int size) {
            return new RewardUserInfoImpl[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        if (score() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(score());
        }
        // The title is read back with RewardUserInfo's class loader, and a null title comes back
        // as null.
        out.writeParcelable(scoreTitle(), flags);
    }

}
