package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable quiz category (icon, title and colour), built by the Quiz.Category builder and Gson adapter. Every field is a nullable
 * string, written and read back in declaration order with writeString/readString.
 */
final class AutoValue_Category extends CategoryModel {
    AutoValue_Category(String icon, String title, String color) {
        super(icon, title, color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon());
        dest.writeString(title());
        dest.writeString(color());
    }

    public static final Parcelable.Creator<AutoValue_Category> CREATOR = new Parcelable.Creator<AutoValue_Category>() {
        @Override
        public AutoValue_Category createFromParcel(Parcel in) {
            return new AutoValue_Category(
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_Category[] newArray(int size) {
            return new AutoValue_Category[size];
        }
    };
}
