/*
 * Provides a concrete parcelable event that carries the shared event fields and a channel
 * subscription list, without the extra element that ChannelElementInsert has. The constructor
 * passes its seven values to EventBase. writeToParcel writes them in order, and CREATOR reads them
 * back in the same order using ChannelList's class loader. Adding or reordering a field means
 * changing both sides together.
 */
package app.message.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

final class ChannelListInsert extends EventBase {

    ChannelListInsert(AdLoader ads,
                      Atom atom,
                      String uid,
                      PageElement target,
                      Flags flags,
                      List<PageElement> options,
                      List<Subscription> channels) {
        super(ads, atom, uid, target, flags, options, channels);
    }

    public static final Parcelable.Creator<ChannelListInsert> CREATOR = new Parcelable.Creator<ChannelListInsert>() {
        @Override
        public ChannelListInsert createFromParcel(Parcel source) {
            // The third read is the id marker: 0 means a string follows, and any other value means
            // the id was null.
            return new ChannelListInsert(
                    source.<AdLoader>readParcelable(ChannelList.class.getClassLoader()),
                    source.<Atom>readParcelable(ChannelList.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(ChannelList.class.getClassLoader()),
                    source.<Flags>readParcelable(ChannelList.class.getClassLoader()),
                    source.readArrayList(ChannelList.class.getClassLoader()),
                    source.readArrayList(ChannelList.class.getClassLoader()));
        }

        @Override
        public ChannelListInsert[] newArray(int size) {
            return new ChannelListInsert[size];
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
        // Marker 1 stands for a null id and has no string after it. Marker 0 is followed by the
        // id.
        if (id() == null)
            dest.writeInt(0x1);
        else {
            dest.writeInt(0x0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        // channels is written last, so it must stay the last readArrayList in CREATOR.
        dest.writeList(channels());
    }
}
