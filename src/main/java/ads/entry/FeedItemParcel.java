/*
 * Flattens a slider value's image list, optional timestamp and text fields into an Android Parcel,
 * and rebuilds an equal value from one. writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in exactly that order. Nullable fields other than title and viewCount
 * get an int marker first: 1 means null with nothing following, and 0 means the value follows.
 */
package ads.entry;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

import java.util.List;

final class FeedItemParcel extends SliderBaseValue {


    /**
     * Passes every field straight to the base class. The argument order is images, timeStamp,
     * title, shareTitle, subtitle, shareSubtitle, viewCount, shareDescription, and the creator
     * relies on it.
     */
    FeedItemParcel(List<PageElement> images, Long timeStamp, String title, String shareTitle, String subtitle, String shareSubtitle, String viewCount, String shareDescription) {
        super(images, timeStamp, title, shareTitle, subtitle, shareSubtitle, viewCount, shareDescription);
    }





    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(images());
        // A null timestamp writes only the marker 1. A timestamp of 5 writes 0 and then 5L, so the
        // reader must check the marker before it reads a long.
        if(timeStamp() == null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeLong(timeStamp());
        }
        // Title and viewCount get no marker because Parcel.writeString records null itself.
        dest.writeString(title());
        if(shareTitle() == null ){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeString(shareTitle());
        }
        if(subtitle() == null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeString(subtitle());
        }
        if(shareSubtitle() == null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeString(shareSubtitle());
        }
        dest.writeString(viewCount());
        if(shareDescription() == null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeString(shareDescription());
        }

    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }
    public static final Parcelable.Creator<FeedItemParcel> CREATOR = new Parcelable.Creator<FeedItemParcel>() {
        @Override
        public FeedItemParcel createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads happen in the order they were
            // written. Each ternary consumes its marker and reads the value only when the marker
            // is 0.
            return new FeedItemParcel(
                    source.readArrayList(NewsArticle.ArticleInfo.class.getClassLoader()),
                    source.readInt() == 0 ? source.readLong() : null,
                    source.readString(),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readString(),
                    source.readInt() == 0 ? source.readString() : null
            );
        }

        @Override
        public FeedItemParcel[] newArray(int size) {
            return new FeedItemParcel[size];
        }
    };
}
