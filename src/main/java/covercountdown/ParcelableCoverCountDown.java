/*
 * Concrete CoverCountDown that can travel through an Android Parcel: writeToParcel writes the
 * eight fields in declaration order and CREATOR reads them back in that same order into a new
 * instance. Object fields go through writeParcelable and readParcelable with the class loader of
 * CoverCountDown, the id uses a presence marker, and options goes through writeList and
 * readArrayList.
 */
package covercountdown;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import java.util.List;

/**
 * CoverCountDown
 */
final class ParcelableCoverCountDown extends GsonCoverCountDown {

    ParcelableCoverCountDown(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec cover, CountDownView countDown) {
        super(ads, atom, id, target, flags, options, cover, countDown);
    }
    public static final Parcelable.Creator<ParcelableCoverCountDown> CREATOR = new Parcelable.Creator<ParcelableCoverCountDown>() {

        @SuppressWarnings({"unchecked"})
        @Override
        public ParcelableCoverCountDown createFromParcel(Parcel in) {
            // The argument order here must match the write order exactly, since a Parcel carries
            // no field names; the constructor then re-checks that atom, flags and countDown are
            // non-null.
            return new ParcelableCoverCountDown(
                    in.readParcelable(CoverCountDown.class.getClassLoader()),
                    in.readParcelable(CoverCountDown.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(CoverCountDown.class.getClassLoader()),
                    in.readParcelable(CoverCountDown.class.getClassLoader()),
                    in.readArrayList(CoverCountDown.class.getClassLoader()),
                    in.readParcelable(CoverCountDown.class.getClassLoader()),
                    in.readParcelable(CoverCountDown.class.getClassLoader()));
        }

        @Override
        public ParcelableCoverCountDown[] newArray(int size) {
            return new ParcelableCoverCountDown[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // Marker 1 means null and 0 means a string follows, matching the readInt() == 0 test in
        // createFromParcel.
        if(this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // Read back with readArrayList, so the options return as an ArrayList whatever list type
        // was written; a null list reads back as null.
        dest.writeList(this.options());
        dest.writeParcelable(this.cover(), flags);
        dest.writeParcelable(this.countDown(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
