/*
 * Adds Parcelable support to TransferValue by writing its seven properties in a fixed order and
 * reading them back in that same order through CREATOR.
 */
package com.lanravia.universe.medal.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableTransfer extends TransferValue {


    ParcelableTransfer(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<TransferLine> lines) {
        super(ads, atom, id, target, flags, options, lines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match createFromParcel exactly; the id is preceded by a marker int, 1 for
     * null and 0 before the string itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeList(lines());
    }

    /**
     * Android finds this static field by name to recreate instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableTransfer> CREATOR = new Parcelable.Creator<ParcelableTransfer>() {
        @Override
        public ParcelableTransfer createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so each read lines up with its write;
            // every nested value is loaded with the class loader of TransferLines.
            return new ParcelableTransfer(
                    source.readParcelable(TransferLines.class.getClassLoader()),
                    source.readParcelable(TransferLines.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(TransferLines.class.getClassLoader()),
                    source.readParcelable(TransferLines.class.getClassLoader()),
                    source.readArrayList(TransferLines.class.getClassLoader()),
                    source.readArrayList(TransferLines.class.getClassLoader())
            );
        }

        @Override
        public ParcelableTransfer[] newArray(int size) {
            return new ParcelableTransfer[size];
        }
    };
}
