package app.winner;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Parcelable ad item whose fields live in AdItem; this class only defines how those fields are
 * written to and read from a Parcel.
 */
final class InterstitialAds extends AdItem {
    public static final Parcelable.Creator<InterstitialAds> CREATOR = new Parcelable.Creator<InterstitialAds>() {
        @Override
        public InterstitialAds createFromParcel(Parcel in) {
            // Reads fields in exactly the order writeToParcel writes them, including the int
            // markers; moving or adding one field shifts every later read.
            return new InterstitialAds((AdLoader) in.readParcelable(RewardItem.class.getClassLoader()),
                    (Atom) in.readParcelable(RewardItem.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(RewardItem.class.getClassLoader()),
                    (Flags) in.readParcelable(RewardItem.class.getClassLoader()),
                    in.readArrayList(RewardItem.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(RewardItem.class.getClassLoader()),
                    (PageElement) in.readParcelable(RewardItem.class.getClassLoader()),
                    (PageElement) in.readParcelable(RewardItem.class.getClassLoader()),
                    (PageElement) in.readParcelable(RewardItem.class.getClassLoader()));
        }

        @Override
        public InterstitialAds[] newArray(int size) {
            return new InterstitialAds[size];
        }
    };

    /**
     * Passes all sixteen values to AdItem unchanged and in the same order.
     */
    InterstitialAds(AdLoader ads,

                    Atom atom,

                    String id,

                    PageElement target,

                    Flags flags,

                    List<PageElement> options,

                    String logo,

                    String title,

                    String subTitle,
                    Long date,
                    String rewardTitle,
                    String pakageTitle,
                    PageElement sMedal,
                    PageElement sTwitter,
                    PageElement sAparat,

                    PageElement sInstagram

                    ) {


        super(ads,atom,id,target,flags,options,logo,title,subTitle,date,rewardTitle,pakageTitle, sMedal, sTwitter, sAparat, sInstagram);
    }


    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // Null marker: 1 means null and nothing follows, 0 means the value follows. For example, a
        // null id is written as the single int 1, and the reader returns null without reading a
        // string.
        if (id()==null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeString(id());
        }

        dest.writeParcelable(target(),flags);
        dest.writeParcelable(flags(),flags);
        // Read back with readArrayList, so the list comes back as an ArrayList.
        dest.writeList(options());
        // writeString accepts null directly, so logo, title, subTitle and rewardTitle need no
        // marker.
        dest.writeString(logo());
        dest.writeString(title());
        dest.writeString(subTitle());
        // date is a boxed Long and writeLong cannot write null, so the same 1/0 marker is used.
        if (date()==null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeLong(date());
        }

        dest.writeString(rewardTitle());

        if (packageTitle()==null){
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
            dest.writeString(packageTitle());
        }

        // The four PageElements go last, in the same order as the constructor's final parameters.
        dest.writeParcelable(sMedal(),flags);
        dest.writeParcelable(sTwitter(),flags);
        dest.writeParcelable(sAparat(),flags);
        dest.writeParcelable(sInstagram(),flags);

    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        // Nothing written above is a file descriptor, so no special content bits are set.
        return 0;
    }
}
