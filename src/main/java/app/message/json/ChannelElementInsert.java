/*
 * Provides a concrete parcelable event that carries a nested element and a channel subscription
 * list on top of the shared event fields. The constructor hands all eight values to
 * ElementEventBase. writeToParcel writes them in a fixed order, and CREATOR reads them back in
 * that same order, so the two sides must change together. The id travels behind an int marker: 0
 * means a string follows, and 1 means the id was null.
 */
package app.message.json;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

final class ChannelElementInsert extends ElementEventBase {

    ChannelElementInsert(AdLoader ads,
                         com.lanravia.universe.core.atom.Atom atom,
                         String uid,
                         PageElement target,
                         Flags flags,
                         List<PageElement> options,
                         PageElement element,
                         List<Subscription> channels) {
        super(ads, atom, uid, target, flags, options, element, channels);
    }

    public static final Parcelable.Creator<ChannelElementInsert> CREATOR = new Parcelable.Creator<ChannelElementInsert>() {
        @Override
        public ChannelElementInsert createFromParcel(Parcel source) {
            // Reads the fields in exactly the order writeToParcel wrote them. Each nested object
            // and both lists are resolved with the class loader of Subscribe.
            return new ChannelElementInsert(
                    source.<AdLoader>readParcelable(Subscribe.class.getClassLoader()),
                    source.<com.lanravia.universe.core.atom.Atom>readParcelable(Subscribe.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(Subscribe.class.getClassLoader()),
                    source.<Flags>readParcelable(Subscribe.class.getClassLoader()),
                    source.readArrayList(Subscribe.class.getClassLoader()),
                    source.<PageElement>readParcelable(Subscribe.class.getClassLoader()),
                    source.readArrayList(Subscribe.class.getClassLoader()));
        }

        @Override
        public ChannelElementInsert[] newArray(int size) {
            return new ChannelElementInsert[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // A null id is written as marker 1 with no string. The reader sees a non-zero int, skips
        // readString and yields null. A non-null id writes 0 and then the string.
        if (id() == null)
            dest.writeInt(0x1);
        else {
            dest.writeInt(0x0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Both lists go through writeList, and CREATOR reads them with readArrayList, so they come
        // back as ArrayList instances.
        dest.writeList(options());
        dest.writeParcelable(element(), flags);
        dest.writeList(channels());
    }
}
