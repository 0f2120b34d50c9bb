/*
 * Parcelable form of the text model's seventeen fields. writeToParcel and CREATOR walk the fields
 * in one fixed order, and the stream holds no field names, so both sides must change together.
 * Nullable numbers and most optional strings are preceded by an int marker: 1 for null, or 0
 * followed by the value. Parcelables, the options list and text rely on Parcel's own null
 * handling.
 */
package com.lanravia.universe.text;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableText extends AutoTextModel {
    public static final Parcelable.Creator<ParcelableText> CREATOR = new Parcelable.Creator<ParcelableText>() {
        @Override
        public ParcelableText createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each read takes exactly what the matching
            // write produced. A marker of 0 triggers the value read; any other marker gives null
            // and reads nothing more. TextEntity's class loader resolves the nested parcelable and
            // list element classes.
            return new ParcelableText(in.readParcelable(TextEntity.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readParcelable(TextEntity.class.getClassLoader()), in.readParcelable(TextEntity.class.getClassLoader()), in.readArrayList(TextEntity.class.getClassLoader()), in.readString(), in.readInt() == 0 ? in.readInt() : null, in.readParcelable(TextEntity.class.getClassLoader()), in.readParcelable(TextEntity.class.getClassLoader()), in.readParcelable(TextEntity.class.getClassLoader()), in.readInt() == 0 ? in.readFloat() : null, in.readInt() == 0 ? in.readString() : null, in.readParcelable(TextEntity.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readFloat() : null);
        }

        @Override
        public ParcelableText[] newArray(int size) {
            return new ParcelableText[size];
        }
    };

    ParcelableText(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String text, Integer textSize, ColorValue color, ColorValue linkColor, ColorValue background, Float lineSpace, String gravity, Rect2 padding, String fontStyle, Integer maxLine, String ellipsize, Float height) {
        super(atom, id, target, flags, options, text, textSize, color, linkColor, background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // Example: a null id writes only 1, while an id writes 0 and then the string, which the
        // reader's readInt() == 0 check picks up.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // The list is written with writeList and read back with readArrayList, so the receiver
        // always gets an ArrayList.
        dest.writeList(options());
        // text has no marker, because writeString records null itself.
        dest.writeString(text());
        if (textSize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(textSize());
        }
        dest.writeParcelable(color(), flags);
        dest.writeParcelable(linkColor(), flags);
        dest.writeParcelable(background(), flags);
        if (lineSpace() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(lineSpace());
        }
        if (gravity() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(gravity());
        }
        // padding goes out as a parcelable, so the format is decided by its own class's
        // writeToParcel and CREATOR.
        dest.writeParcelable(padding(), flags);
        if (fontStyle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(fontStyle());
        }
        if (maxLine() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(maxLine());
        }
        if (ellipsize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ellipsize());
        }
        if (height() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(height());
        }
    }
}
