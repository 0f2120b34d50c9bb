/*
 * Adds Parcelable support to CampaignPromo. writeToParcel writes ten fields in a fixed order, and
 * CREATOR reads them back in exactly that order, so the two must change together. The id goes
 * behind an int marker, the options are written as a list, and nested parcelables are read with
 * CountDownBanner2's class loader.
 */
package app.banner;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class CampaignBanner extends CampaignPromo {

    public static final Parcelable.Creator<CampaignBanner> CREATOR = new Parcelable.Creator<CampaignBanner>() {
        @Override
        public CampaignBanner createFromParcel(Parcel in) {
            // Each read must line up with writeToParcel, in the same order and with the same type.
            // Here readInt() == 0 means an id string follows, and 1 means the id is null and no
            // string was written.
            return new CampaignBanner((AdLoader) in.readParcelable(CountDownBanner2.class.getClassLoader()),
                    (Atom) in.readParcelable(CountDownBanner2.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (PageElement) in.readParcelable(CountDownBanner2.class.getClassLoader()),
                    (Flags) in.readParcelable(CountDownBanner2.class.getClassLoader()),
                    in.readArrayList(CountDownBanner2.class.getClassLoader()),
                    (TextEntity) in.readParcelable(CountDownBanner2.class.getClassLoader()),
                    in.readLong(), in.readString(), in.readString());
        }

        @Override
        public CampaignBanner[] newArray(int size) {
            return new CampaignBanner[size];
        }
    };

    CampaignBanner(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
            TextEntity title, long endTime, String campaignUrl, String background) {
        super(ads, atom, id, target, flags, options, title, endTime, campaignUrl, background);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Paired with readArrayList in CREATOR, so options always come back as an ArrayList,
        // whatever list type was written.
        dest.writeList(options());
        dest.writeParcelable(title(), flags);
        dest.writeLong(endTime());
        // writeString accepts null and readString returns it, so campaignUrl and background need
        // no marker, unlike id.
        dest.writeString(campaignUrl());
        dest.writeString(background());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
