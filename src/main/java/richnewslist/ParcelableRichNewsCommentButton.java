package richnewslist;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableRichNewsCommentButton extends AutoValueRichNewsCommentButton {
    ParcelableRichNewsCommentButton(String title, String imageUrl) {
        super(title, imageUrl);
    }

    public static final Parcelable.Creator<ParcelableRichNewsCommentButton> CREATOR = new Parcelable.Creator<ParcelableRichNewsCommentButton>() {
        @Override
        public ParcelableRichNewsCommentButton createFromParcel(Parcel in) {
            // The fields are read in the same order writeToParcel writes them: title, then
            // imageUrl. Changing either side alone swaps the two values.
            return new ParcelableRichNewsCommentButton(in.readString(), in.readString());
        }

        @Override
        public ParcelableRichNewsCommentButton[] newArray(int size) {
            return new ParcelableRichNewsCommentButton[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title());
        dest.writeString(this.imageUrl());
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries only two strings and no file descriptors.
        return 0;
    }
}
