/*
 * Lets cover-title values pass through an Android Parcel. writeToParcel writes the ten values in a
 * fixed order, and CREATOR reads them back in that same order into the constructor, which hands
 * them unchanged to BaseItem. Adding, removing or reordering a value means changing both sides
 * together.
 */
package app.covertitle;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableCoverTitle extends BaseItem  {
    ParcelableCoverTitle(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, ImageSpec icon, TextEntity title, TextEntity infoEnd, TextEntity infoStart, PageElement target) {
        super(atom, id, flags, options, cover, icon, title, infoEnd, infoStart, target);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(flags(), flags);
        // options is written with writeList, which readArrayList matches on the reading side.
        dest.writeList(options());
        dest.writeParcelable(cover(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(infoEnd(), flags);
        dest.writeParcelable(infoStart(), flags);
        dest.writeParcelable(target(), flags);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no special objects such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ParcelableCoverTitle> CREATOR = new Parcelable.Creator<ParcelableCoverTitle>() {
        @Override
        public ParcelableCoverTitle createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, and that keeps each read lined up with the
            // write order. Every nested value is loaded with CoverTitleModel's class loader.
            return new ParcelableCoverTitle(((Atom) in.readParcelable(CoverTitleModel.class.getClassLoader())), (in.readInt() == 0 ? in.readString() : null), ((Flags) in.readParcelable(CoverTitleModel.class.getClassLoader())), in.readArrayList(CoverTitleModel.class.getClassLoader()), ((ImageSpec) in.readParcelable(CoverTitleModel.class.getClassLoader())), ((ImageSpec) in.readParcelable(CoverTitleModel.class.getClassLoader())), ((TextEntity) in.readParcelable(CoverTitleModel.class.getClassLoader())), ((TextEntity) in.readParcelable(CoverTitleModel.class.getClassLoader())), ((TextEntity) in.readParcelable(CoverTitleModel.class.getClassLoader())), ((PageElement) in.readParcelable(CoverTitleModel.class.getClassLoader())));
        }

        @Override
        public ParcelableCoverTitle[] newArray(int size) {
            return new ParcelableCoverTitle[size];
        }
    };
}
