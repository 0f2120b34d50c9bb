/*
 * Concrete action element that can travel in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the fourteen fields in the same fixed order, so any change on
 * one side must be mirrored on the other. The nullable Strings, the Integer and the Boolean are
 * each preceded by an int marker, 0 for present and 1 for null. Parcelable fields, the options
 * list and url rely on the Parcel methods' own null handling.
 */
package com.lanravia.universe.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;

import java.util.List;

final class ParcelableAction extends ActionBase {

    /**
     * Reads in exactly the order writeToParcel writes. Java evaluates constructor arguments left
     * to right, which keeps each marker read just before the value it guards.
     */
    public static final Parcelable.Creator<ParcelableAction> CREATOR = new Parcelable.Creator<ParcelableAction>() {
        @Override
        public ParcelableAction createFromParcel(Parcel in) {
            // a leading 0 marks a present nullable value
            return new ParcelableAction((in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.<Atom>readParcelable(Atom.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.<PageElement>readParcelable(PageElement.class.getClassLoader()),
                    in.<Flags>readParcelable(Flags.class.getClassLoader()),
                    in.readArrayList(PageElement.class.getClassLoader()),
                    in.readString(),
                    in.<Atom>readParcelable(Atom.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readInt() : null,
                    in.<LoadingModel>readParcelable(LoadingModel.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readInt() == 1 : null,
                    in.<OperationHolder>readParcelable(OperationHolder.class.getClassLoader()));
        }

        // Required by Parcelable.Creator for building typed arrays; the slots start as null.
        @Override
        public ParcelableAction[] newArray(int size) {
            return new ParcelableAction[size];
        }
    };

    ParcelableAction(String title,
                     String color,
                     String backColor,
                     Atom atom,
                     String id,
                     PageElement target,
                     Flags flags,
                     List<PageElement> options,
                     String url,
                     Atom networkAtom,
                     Integer refreshInterval,
                     LoadingModel loading,
                     Boolean hasLoading, OperationHolder listener) {
        super(title, color, backColor, atom, id, target, flags, options, url, networkAtom, refreshInterval, loading, hasLoading, listener);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags here is the Parcelable write-flags int, forwarded to every nested writeParcelable;
     * flags() is the element's own Flags field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        if (color() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(color());
        }
        if (backColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(backColor());
        }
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
        dest.writeString(url());
        dest.writeParcelable(networkAtom(), flags);
        // Example: a refreshInterval of 30 writes 0 then 30, while null writes only 1, and the
        // reader then returns null without reading another int.
        if (refreshInterval() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(refreshInterval());
        }
        dest.writeParcelable(loading(), flags);
        // After the presence marker the Boolean is written as 1 for true and 0 for false, and the
        // reader maps it back with == 1.
        if (hasLoading() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hasLoading() ? 1 : 0);
        }
        dest.writeParcelable(listener(), flags);
    }
}
