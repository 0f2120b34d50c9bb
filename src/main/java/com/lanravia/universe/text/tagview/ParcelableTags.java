/*
 * Concrete tag data that can travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same six values in the same order: atom, id, target,
 * flags, the options list and the tags list. Tags.TagsBuilder and the Gson adapter both create
 * instances of this class.
 */
package com.lanravia.universe.text.tagview;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableTags extends GsonTags {

    public static final Parcelable.Creator<ParcelableTags> CREATOR =
            new Parcelable.Creator<ParcelableTags>() {
                @Override
                public ParcelableTags createFromParcel(Parcel in) {
                    return new ParcelableTags(
                            in.readParcelable(TagView2.class.getClassLoader()),
                            in.readInt() == 0 ? in.readString() : null,
                            in.readParcelable(TagView2.class.getClassLoader()),
                            in.readParcelable(TagView2.class.getClassLoader()),
                            in.readArrayList(TagView2.class.getClassLoader()),
                            in.readArrayList(TagView2.class.getClassLoader()));
                }

                @Override
                public ParcelableTags[] newArray(int size) {
                    return new ParcelableTags[size];
                }
            };

    ParcelableTags(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<TextEntity> tags) {
        super(atom, id, target, flags, options, tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // The marker is written first so that the reader knows whether a string follows: 1 for
        // null and 0 followed by the id.
        if ((this.id()) == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeList(this.tags());
    }

}
