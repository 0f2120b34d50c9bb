/*
 * Stateless stat-list entry keyed by the divider stat type. It is made Parcelable by writing a
 * single int marker, and reading it back rebuilds a fresh instance when that marker is non-zero.
 */
package app.cards;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DividerItem extends PlayerStatItem {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Marks a non-null instance; the item has no state of its own.
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // A zero marker yields null; the value 1 written by writeToParcel always reads back as
            // a new DividerItem.
            return in.readInt() != 0 ? new DividerItem() : null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new DividerItem[size];
        }
    }

    public DividerItem() {
        super(PlayerStatType.DIVIDER.getKey());
    }
}
