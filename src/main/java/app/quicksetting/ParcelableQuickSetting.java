/*
 * Makes the quick-setting value parcelable. writeToParcel writes the ten properties in a fixed
 * order, and CREATOR reads them back in that same order into the constructor, which hands them
 * unchanged to the super constructor. Before the nullable id and isQuickSetting it writes a
 * presence int: 0 means a value follows, 1 means null.
 */
package app.quicksetting;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.stickyexpand.ExpandableItemModel;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableQuickSetting extends ItemValueBase {
    public static final Parcelable.Creator<ParcelableQuickSetting> CREATOR = new Parcelable.Creator<ParcelableQuickSetting>() {
        public ParcelableQuickSetting createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads run in exactly the order
            // writeToParcel writes; reordering either side shifts every later field. The final
            // ternary yields a Boolean: a leading 1 gives null, 0 then 1 gives true, and 0 then 0
            // gives false.
            return new ParcelableQuickSetting((AdLoader) in.readParcelable(QuickSettings.class.getClassLoader()), (Atom) in.readParcelable(QuickSettings.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) in.readParcelable(QuickSettings.class.getClassLoader()), (Flags) in.readParcelable(QuickSettings.class.getClassLoader()), in.readArrayList(QuickSettings.class.getClassLoader()), (ExpandableItemModel) in.readParcelable(QuickSettings.class.getClassLoader()),
                    (PageElement) in.readParcelable(QuickSettings.class.getClassLoader()), (PageElement) in.readParcelable(QuickSettings.class.getClassLoader()), in.readInt()==0?in.readInt()==1:null);
        }

        public ParcelableQuickSetting[] newArray(int size) {
            return new ParcelableQuickSetting[size];
        }
    };

    ParcelableQuickSetting(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ExpandableItemModel stickyList, PageElement element1, PageElement element2, Boolean isQuickSetting) {
        super(ads, atom, id, target, flags, options, stickyList, element1, element2, isQuickSetting);
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(ads(), flags);
        out.writeParcelable(atom(), flags);
        if (id() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(id());
        }

        out.writeParcelable(target(), flags);
        out.writeParcelable(flags(), flags);
        out.writeList(options());
        out.writeParcelable(stickyList(), flags);
        out.writeParcelable(element1(), flags);
        out.writeParcelable(element2(), flags);

        // TRUE writes 0 then 1, FALSE writes 0 then 0, and null writes only 1, so the reader takes
        // one or two ints here.
        if (isQuickSetting() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(isQuickSetting() ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }


}
