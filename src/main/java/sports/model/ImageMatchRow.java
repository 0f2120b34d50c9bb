/*
 * Holds an image URL paired with a match row and passes them through a Parcel. writeToParcel
 * writes the URL string first and then the match row as a nested parcelable, and CREATOR reads
 * them back in that order to rebuild the object.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.MatchRow;

final class ImageMatchRow extends MatchCardValue {

    public static final Parcelable.Creator<ImageMatchRow> CREATOR = new Parcelable.Creator<ImageMatchRow>() {
        @Override
        public ImageMatchRow createFromParcel(Parcel in) {
            // Reads must follow the write order, URL first and then match row. The match row is
            // resolved with the Cover class loader.
            return new ImageMatchRow(
                    in.readString(), // imageUrl
                    in.readParcelable(Cover.class.getClassLoader()) // matchRow
            );
        }

        @Override
        public ImageMatchRow[] newArray(int size) {
            return new ImageMatchRow[size];
        }
    };

    ImageMatchRow(String imageUrl, MatchRow matchRow) {
        super(imageUrl, matchRow);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl());
        dest.writeParcelable(matchRow(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
