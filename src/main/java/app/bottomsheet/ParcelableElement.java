/*
 * Makes an ItemValue parcelable by writing its nine fields in a fixed order and reading them back
 * in the same order through CREATOR. writeToParcel and createFromParcel must stay in step: adding,
 * removing or reordering a field on one side shifts every later read.
 */
package app.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.message.json.Subscription;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableElement extends ItemValue {

    ParcelableElement(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement element, List<Subscription> channels, PageElement team_follows) {
        super(ads, atom, id, target, flags, options, element, channels, team_follows);
    }

    public static final Parcelable.Creator<ParcelableElement> CREATOR = new Parcelable.Creator<ParcelableElement>() {
        @Override
        public ParcelableElement createFromParcel(Parcel in) {
            // Every nested value is loaded with TeamFollowItem's class loader. The id string is
            // read only when the int before it is 0, matching the marker written below.
            return new ParcelableElement(
                    in.readParcelable(TeamFollowItem.class.getClassLoader()),
                    in.readParcelable(TeamFollowItem.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
                    , in.readParcelable(TeamFollowItem.class.getClassLoader()),
                    in.readParcelable(TeamFollowItem.class.getClassLoader()),
                    in.readArrayList(TeamFollowItem.class.getClassLoader()),
                    in.readParcelable(TeamFollowItem.class.getClassLoader()),
                    in.readArrayList(TeamFollowItem.class.getClassLoader()),
                    in.readParcelable(TeamFollowItem.class.getClassLoader())
            );
        }

        @Override
        public ParcelableElement[] newArray(int size) {
            return new ParcelableElement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested values go through writeParcelable and the two lists through writeList.
        // createFromParcel mirrors these with readParcelable and readArrayList at the same
        // positions.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(element(), flags);
        dest.writeList(channels());
        dest.writeParcelable(team_follows(), flags);
    }
}
