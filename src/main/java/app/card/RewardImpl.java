/*
 * Gives Reward its Parcelable form. writeToParcel writes the ten fields in constructor order and
 * CREATOR reads them back in that same order, so a change to one side must be matched on the
 * other. Strings sit behind an int flag, 0 for present and 1 for null. The two TextEntity values
 * and the color go through writeParcelable and readParcelable with Reward's class loader.
 */
package app.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;

final class RewardImpl extends CardBase {

    RewardImpl(int number, String imageUrl, int score, TextEntity subtitle, TextEntity title, String boxIcon, ColorValue backgroundColor, String name, String typeText, String type) {
        super(number, imageUrl, score, subtitle, title, boxIcon, backgroundColor, name, typeText, type);
    }

    public static final Parcelable.Creator<RewardImpl> CREATOR = new Parcelable.Creator<RewardImpl>() {

        public RewardImpl createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, which keeps each read aligned with the
            // write sequence. For example, a null imageUrl was written as only the int 1, so the
            // second read sees 1 and skips readString.
            RewardImpl dest = new RewardImpl(
                in.readInt(), 
                (in.readInt() == 0 ? in.readString() : null), 
                in.readInt(), 
                in.readParcelable(Reward.class.getClassLoader()), 
                in.readParcelable(Reward.class.getClassLoader()), 
                (in.readInt() == 0 ? in.readString() : null), 
                in.readParcelable(Reward.class.getClassLoader()), 
                (in.readInt() == 0 ? in.readString() : null), 
                (in.readInt() == 0 ? in.readString() : null), 
                (in.readInt() == 0 ? in.readString() : null));
            return dest;
        }

        public RewardImpl[] newArray(int size) {
            return new RewardImpl[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // number comes first and score third; ints need no flag because they cannot be null.
        out.writeInt(number());
        if (imageUrl() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(imageUrl());
        }
        out.writeInt(score());
        // writeParcelable accepts null, and readParcelable then returns null on the reading side.
        out.writeParcelable(subtitle(), flags);
        out.writeParcelable(title(), flags);
        if (boxIcon() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(boxIcon());
        }
        out.writeParcelable(backgroundColor(), flags);
        if (name() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(name());
        }
        if (typeText() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(typeText());
        }
        if (type() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(type());
        }
    }

}
