/*
 * Lets the four news counters travel through an Android Parcel: writeToParcel writes each string
 * as a presence flag followed by the value, and CREATOR reads the same sequence back to rebuild
 * the object, so both sides must keep the order news, comment, like, watch-video.
 */
package app.userstate;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsStatsParcel extends NewsCountsBase {

    NewsStatsParcel(
            String newsCount,
            String commentCount,
            String likeCount,
            String watchVideoCount) {
        super(
                newsCount,
                commentCount,
                likeCount,
                watchVideoCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flag 1 marks null and is written alone; flag 0 is followed by the string, which keeps
        // null distinct from an empty string.
        if (this.newsCount() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.newsCount());
        }

        if (this.commentCount() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.commentCount());
        }

        if (this.likeCount() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.likeCount());
        }

        if (this.watchVideoCount() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.watchVideoCount());
        }

    }

    public static final Parcelable.Creator<NewsStatsParcel> CREATOR = new Parcelable.Creator<NewsStatsParcel>() {
        @Override
        public NewsStatsParcel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each readInt/readString pair consumes the
            // fields in the order they were written; reordering these arguments would shift values
            // into the wrong counters.
            return new NewsStatsParcel(
                    parcel.readInt() == 0 ? parcel.readString(): null,
                    parcel.readInt() == 0 ? parcel.readString(): null,
                    parcel.readInt() == 0 ? parcel.readString(): null,
                    parcel.readInt() == 0 ? parcel.readString(): null
            );
        }

        @Override
        public NewsStatsParcel[] newArray(int size) {
            return new NewsStatsParcel[size];
        }
    };
}
