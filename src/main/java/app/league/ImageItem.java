/*
 * Parcelable image entry holding a single URL string; writeToParcel writes only that string and
 * CREATOR reads it back with readString, so both sides stay one field long.
 */
package app.league;

import android.os.Parcel;

final class ImageItem extends CoverGsonBase {
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        public ImageItem createFromParcel(Parcel in) {

            return new ImageItem(in.readString());
        }

        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    ImageItem(String imageUrl) {
        super(imageUrl);

    }



    public void writeToParcel(Parcel out, int i) {

        out.writeString(imageUrl());
    }

    public int describeContents() {
        return 0;
    }
}
