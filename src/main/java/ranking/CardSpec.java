package ranking;

import android.os.Parcel;

/**
 * The parcelable RankDescription that ColorDescriptionBase's adapter reads: a colour and its
 * description, parcelled in that order.
 */
final class CardSpec extends ColorDescriptionBase {
    public static final Creator<CardSpec> CREATOR = new Creator<CardSpec>() {
        @Override
        public CardSpec createFromParcel(Parcel in) {
            return new CardSpec(in.readString(), in.readString());
        }

        @Override
        public CardSpec[] newArray(int size) {
            return new CardSpec[size];
        }
    };

    CardSpec(String color, String description) {
        super(color, description);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color());
        dest.writeString(description());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
