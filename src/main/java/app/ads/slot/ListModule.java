/*
 * Carries a list-style content block, including the knockout round lists and an image, across
 * Android Parcels. writeToParcel emits every ContentBlock value in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor, which hands
 * them straight to ContentBlock. Nullable strings and Integers travel behind an int marker, while
 * parcelables, lists and colorLine rely on Parcel's own null encoding. Adding, removing or
 * reordering a value means changing both methods identically.
 */
package app.ads.slot;

import android.os.Parcel;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

final class ListModule extends ContentBlock {

    public static final Creator<ListModule> CREATOR = new Creator<ListModule>() {
        @Override
        public ListModule createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so these reads consume the
            // Parcel in exactly the order writeToParcel wrote it; every nested object is resolved
            // through KnockoutBracket's class loader.
            return new ListModule(
                    in.<AdLoader>readParcelable(KnockoutBracket.class.getClassLoader()),
                    in.<Atom>readParcelable(KnockoutBracket.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.<PageElement>readParcelable(KnockoutBracket.class.getClassLoader()),
                    in.<Flags>readParcelable(KnockoutBracket.class.getClassLoader()),
                    in.readArrayList(KnockoutBracket.class.getClassLoader()),
                    in.readArrayList(KnockoutBracket.class.getClassLoader()),
                    in.<ListSettings.Pagination>readParcelable(KnockoutBracket.class.getClassLoader()),
                    in.<ColorValue>readParcelable(KnockoutBracket.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.<Rect2>readParcelable(KnockoutBracket.class.getClassLoader()),
                    in.<Rect2>readParcelable(KnockoutBracket.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readString(),
                    in.readArrayList(KnockoutBracket.class.getClassLoader()),
                    in.readArrayList(KnockoutBracket.class.getClassLoader()),
                    in.readArrayList(KnockoutBracket.class.getClassLoader()),
                    in.readArrayList(KnockoutBracket.class.getClassLoader()),
                    in.readArrayList(KnockoutBracket.class.getClassLoader()),
                    in.<ImageSpec>readParcelable(KnockoutBracket.class.getClassLoader()));
        }

        @Override
        public ListModule[] newArray(int size) {
            return new ListModule[size];
        }
    };

    /**
     * Passes every value through unchanged; ContentBlock owns the fields and the accessors that
     * writeToParcel reads back.
     */
    ListModule(AdLoader ads,
               Atom atom,
               String id,
               PageElement target,
               Flags flags,
               List<PageElement> options,
               List<PageElement> elements,
               ListSettings.Pagination pagination,
               ColorValue color,
               Integer height,
               Rect2 padding,
               Rect2 spaceDecoration,
               String layoutManager,
               Integer spanCount,
               Integer columnWidth,
               Integer startIndex,
               String colorLine,
               List<KnockoutTie> oneEighth,
               List<KnockoutTie> oneQuarter,
               List<KnockoutTie> oneHalf,
               List<KnockoutTie> finale,
               List<KnockoutTie> semiFinal,
               ImageSpec image) {
        super(ads,
                atom,
                id,
                target,
                flags,
                options,
                elements,
                pagination,
                color,
                height,
                padding,
                spaceDecoration,
                layoutManager,
                spanCount,
                columnWidth,
                startIndex,
                colorLine, oneEighth, oneQuarter, oneHalf, finale, semiFinal, image);
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a marker: 0 when present, 1 when null.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // The reader expects exactly one int before each of id, height, layoutManager, spanCount,
        // columnWidth and startIndex, with the value itself omitted when null.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // writeList records each element with its type, and readArrayList on the other side must
        // meet the lists in this same order.
        dest.writeList(options());
        dest.writeList(elements());
        dest.writeParcelable(pagination(), flags);
        dest.writeParcelable(color(), flags);
        if (height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(height());
        }
        dest.writeParcelable(padding(), flags);
        dest.writeParcelable(spaceDecoration(), flags);
        if (layoutManager() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(layoutManager());
        }
        if (spanCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(spanCount());
        }
        if (columnWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(columnWidth());
        }
        if (startIndex() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(startIndex());
        }
        dest.writeString(colorLine());
        // semiFinal is written after finale, both here and in the reader's argument list, so the
        // two sides must keep that sequence.
        dest.writeList(oneEighth());
        dest.writeList(oneQuarter());
        dest.writeList(oneHalf());
        dest.writeList(finale());
        dest.writeList(semiFinal());
        dest.writeParcelable(image(), flags);
    }
}
