package com.lanravia.universe.medal.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Parcelable transfer line: the fields of LineValue, written in constructor order.
 */
final class ParcelableMedalTransfer extends AbstractTransferValue {

    ParcelableMedalTransfer(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
            ColorValue lineColor, Float strokeWidth, Rect2 padding, Integer type) {
        super(ads, atom, id, target, flags, options, lineColor, strokeWidth, padding, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as CREATOR reads. The nullable id and numbers are written as a value or null.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        dest.writeValue(id());
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(lineColor(), flags);
        dest.writeValue(strokeWidth());
        dest.writeParcelable(padding(), flags);
        dest.writeValue(type());
    }

    public static final Parcelable.Creator<ParcelableMedalTransfer> CREATOR = new Parcelable.Creator<ParcelableMedalTransfer>() {
        @Override
        @SuppressWarnings("unchecked")
        public ParcelableMedalTransfer createFromParcel(Parcel source) {
            ClassLoader loader = TransferLine.class.getClassLoader();
            return new ParcelableMedalTransfer(
                    (AdLoader) source.readParcelable(loader),
                    (Atom) source.readParcelable(loader),
                    (String) source.readValue(loader),
                    (PageElement) source.readParcelable(loader),
                    (Flags) source.readParcelable(loader),
                    (List<PageElement>) source.readArrayList(loader),
                    (ColorValue) source.readParcelable(loader),
                    (Float) source.readValue(loader),
                    (Rect2) source.readParcelable(loader),
                    (Integer) source.readValue(loader));
        }

        @Override
        public ParcelableMedalTransfer[] newArray(int size) {
            return new ParcelableMedalTransfer[size];
        }
    };
}
