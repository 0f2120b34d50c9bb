/*
 * Adds Android Parcel support to the drawable text element: writeToParcel flattens the twenty
 * properties, and CREATOR rebuilds an instance by reading them back in the same order. The
 * constructor only forwards every value to the superclass. Nullable numbers and strings carry a
 * leading int marker, while Parcelable fields rely on writeParcelable and readParcelable to handle
 * null.
 */
package app.text.element;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.Rect2;

import app.color2.ColorValue;

import app.flag.Flags;

import app.target.PageElement;

import java.util.List;

final class ParcelableDrawableText extends BaseTextElement {

    ParcelableDrawableText(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String text, Integer textSize, ColorValue color, ColorValue linkColor, ColorValue background, Float lineSpace, String gravity, Rect2 padding, String fontStyle, Integer maxLine, String ellipsize, Float height, ColorValue strokeColor, Float cornerRadius, Integer strokeWidth) {
        super(atom, id, target, flags, options, text, textSize, color, linkColor, background, lineSpace, gravity, padding, fontStyle, maxLine, ellipsize, height, strokeColor, cornerRadius, strokeWidth);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: any field added, removed or moved here must change
        // createFromParcel in the same way, or every later value is read from the wrong position.
        dest.writeParcelable(atom(), flags);
        // Marker 1 means null and nothing follows; marker 0 means the value follows.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // The list is written with writeList and read back with readArrayList.
        dest.writeList(options());
        // Text is written without a null marker and read back with a plain readString.
        dest.writeString(text());
        // For example, a textSize of 14 writes 0 then 14, while a null textSize writes only 1.
        if (textSize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(textSize());
        }
        dest.writeParcelable(color(), flags);
        dest.writeParcelable(linkColor(), flags);
        dest.writeParcelable(background(), flags);
        // Floats use the same marker scheme with writeFloat and readFloat.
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
        dest.writeParcelable(strokeColor(), flags);
        if (cornerRadius() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(cornerRadius());
        }
        if (strokeWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(strokeWidth());
        }
    }

    public static final Parcelable.Creator<ParcelableDrawableText> CREATOR = new Parcelable.Creator<ParcelableDrawableText>() {
        @Override
        public ParcelableDrawableText createFromParcel(Parcel source) {
            // The arguments are read in write order because Java evaluates constructor arguments
            // left to right. Each marker readInt runs before its value is read, and a marker of 1
            // yields null without consuming anything more. All nested Parcelables are resolved
            // with DrawableText's class loader.
            ParcelableDrawableText instanceValue = new ParcelableDrawableText(
                    (Atom) source.readParcelable(DrawableText.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    (PageElement) source.readParcelable(DrawableText.class.getClassLoader()),
                    (Flags) source.readParcelable(DrawableText.class.getClassLoader()),
                    source.readArrayList(DrawableText.class.getClassLoader()),
                    source.readString(),
                    source.readInt() == 0 ? Integer.valueOf(source.readInt()) : null,
                    (ColorValue) source.readParcelable(DrawableText.class.getClassLoader()),
                    (ColorValue) source.readParcelable(DrawableText.class.getClassLoader()),
                    (ColorValue) source.readParcelable(DrawableText.class.getClassLoader()),
                    source.readInt() == 0 ? Float.valueOf(source.readFloat()) : null,
                    source.readInt() == 0 ? source.readString() : null,
                    (Rect2) source.readParcelable(DrawableText.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? Integer.valueOf(source.readInt()) : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? Float.valueOf(source.readFloat()) : null,
                    (ColorValue) source.readParcelable(DrawableText.class.getClassLoader()),
                    source.readInt() == 0 ? Float.valueOf(source.readFloat()) : null,
                    source.readInt() == 0 ? Integer.valueOf(source.readInt()) : null
            );
            return instanceValue;
        }

        @Override
        public ParcelableDrawableText[] newArray(int size) {
            // Required by Parcelable.Creator; returns an array of the requested size with every
            // slot null.
            return new ParcelableDrawableText[size];
        }
    };
}
