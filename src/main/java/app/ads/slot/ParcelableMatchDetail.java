/*
 * Makes an AdSlot Parcelable. The slot holds its loader, atom, id, target, flags, options, a list
 * of elements, a line color, a stroke width, a line position and a champion flag. writeToParcel
 * and CREATOR walk these values in the same order, so the two must change together. The nullable
 * id, Integer and Boolean each go behind a 0/1 presence marker. The nullable String is written
 * directly, since Parcel's string calls carry null themselves.
 */
package app.ads.slot;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableMatchDetail extends AdSlot {
    ParcelableMatchDetail(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ColorValue colorLine, Integer strokeWidthLine, String linePosition, Boolean isChampion) {
        super(ads, atom, id, target, flags, options, elements, colorLine, strokeWidthLine, linePosition, isChampion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // 0 marks a present value, 1 a missing one
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        // The elements list goes right after options, and the reader reads two lists in a row to
        // match.
        dest.writeList(this.elements());
        dest.writeParcelable(this.colorLine(), flags);
        // A null width writes only the marker 1, while a value such as 4 writes 0 and then 4,
        // which the reader turns back into an Integer or null.
        if (this.strokeWidthLine() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.strokeWidthLine());
        }
        dest.writeString(this.linePosition());
        // The Boolean takes two ints when present: false writes 0 then 0, true writes 0 then 1,
        // and null writes just 1. The reader rebuilds true only when the second int is 1.
        if (this.isChampion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.isChampion() ? 1 : 0);
        }
    }

    public static final Parcelable.Creator<ParcelableMatchDetail> CREATOR = new Parcelable.Creator<ParcelableMatchDetail>() {
        @Override
        public ParcelableMatchDetail createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so each marker check runs before the value it
            // guards is read. Each conditional yields a boxed Integer or Boolean, so a null result
            // is passed on rather than unboxed.
            return new ParcelableMatchDetail(
                    source.<AdLoader>readParcelable(Match.class.getClassLoader()),
                    source.<Atom>readParcelable(Match.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(Match.class.getClassLoader()),
                    source.<Flags>readParcelable(Match.class.getClassLoader()),
                    source.readArrayList(Match.class.getClassLoader()),
                    source.readArrayList(Match.class.getClassLoader()),
                    source.<ColorValue>readParcelable(Match.class.getClassLoader()),
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readString(),
                    source.readInt() == 0 ? source.readInt() == 1 : null
            );
        }

        @Override
        public ParcelableMatchDetail[] newArray(int size) {
            return new ParcelableMatchDetail[size];
        }
    };
}
