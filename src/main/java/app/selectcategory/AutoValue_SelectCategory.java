package app.selectcategory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable category choice (icon, title, subtitle, id and content url), built by the SelectCategory builder and Gson adapter. Every field is a nullable
 * string, written and read back in declaration order with writeString/readString.
 */
final class AutoValue_SelectCategory extends AutoValueSelectCategory {
    AutoValue_SelectCategory(String iconUrl, String title, String subTitle, String id, String contentUrl) {
        super(iconUrl, title, subTitle, id, contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconUrl());
        dest.writeString(title());
        dest.writeString(subTitle());
        dest.writeString(id());
        dest.writeString(contentUrl());
    }

    public static final Parcelable.Creator<AutoValue_SelectCategory> CREATOR = new Parcelable.Creator<AutoValue_SelectCategory>() {
        @Override
        public AutoValue_SelectCategory createFromParcel(Parcel in) {
            return new AutoValue_SelectCategory(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_SelectCategory[] newArray(int size) {
            return new AutoValue_SelectCategory[size];
        }
    };
}
