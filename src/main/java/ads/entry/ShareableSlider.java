/*
 * Parcels a shareable feed item: writeToParcel writes the fields in one fixed order, and CREATOR
 * reads them back in that order to rebuild the object through FeedItemValue's constructor.
 * Nullable values other than Parcelables and lists get an int marker, either 0 followed by the
 * value or 1 alone for null. viewCount is the one string written plainly. Any change to the order
 * or to the marker set must be made on both sides at once.
 */
package ads.entry;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ShareableSlider extends FeedItemValue {
    public static final Parcelable.Creator<ShareableSlider> CREATOR = new Parcelable.Creator<ShareableSlider>() {
        @Override
        public ShareableSlider createFromParcel(Parcel in) {
            // Argument order follows the write order: images, timeStamp, title, shareTitle,
            // subtitle, shareDescription, shareSubtitle, then viewCount. shareDescription comes
            // before shareSubtitle here, which differs from the order SliderBaseValue's
            // constructor takes.
            return new ShareableSlider((AdLoader) in.readParcelable(ShareSlider.class.getClassLoader()),
                    (Atom) in.readParcelable(ShareSlider.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(ShareSlider.class.getClassLoader()),
                    (Flags) in.readParcelable(ShareSlider.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(ShareSlider.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(ShareSlider.class.getClassLoader()),
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString());
        }

        @Override
        public ShareableSlider[] newArray(int size) {
            return new ShareableSlider[size];
        }
    };

    /**
     * Passes each value unchanged to FeedItemValue; the parameter order is the read order of
     * createFromParcel.
     */
    ShareableSlider(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> images, Long timeStamp, String title, String shareTitle, String subtitle, String shareDescription, String shareSubtitle, String viewCount) {
        super(ads, atom, id, target, flags, options, images, timeStamp, title, shareTitle, subtitle, shareDescription, shareSubtitle, viewCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // For id "x" the Parcel gets 0 then "x"; for null it gets only 1, so the reader's ternary
        // skips the readString.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        // images is written as a plain list with no marker and is read back with readArrayList.
        dest.writeList(this.images());
        if (this.timeStamp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // timeStamp is a Long, so it goes through writeLong, paired with readLong in
            // createFromParcel.
            dest.writeLong(this.timeStamp());
        }

        if (this.title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.title());
        }

        if (this.shareTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.shareTitle());
        }

        if (this.subtitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.subtitle());
        }

        if (this.shareDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.shareDescription());
        }

        if (this.shareSubtitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.shareSubtitle());
        }

        // Written without a marker: writeString encodes null itself, and readString returns it.
        dest.writeString(this.viewCount());
    }
}
