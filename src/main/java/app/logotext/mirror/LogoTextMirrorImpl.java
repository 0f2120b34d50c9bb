/*
 * Adds Android parcel support to the concrete mirror element. writeToParcel writes the nine fields
 * in a fixed order, and CREATOR reads them back in that same order into a new instance. The two
 * sequences must match exactly, so adding or moving a property means changing both together.
 */
package app.logotext.mirror;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.image.basic.ImageSpec;

import java.util.List;

final class LogoTextMirrorImpl extends LogoTextMirrorModel {
    public static final Parcelable.Creator<LogoTextMirrorImpl> CREATOR = new Parcelable.Creator<LogoTextMirrorImpl>() {
        @Override
        public LogoTextMirrorImpl createFromParcel(final Parcel in) {
            // Arguments follow the constructor order. The int read before id is the null marker
            // written by writeToParcel: 0 means a string follows, and anything else gives a null
            // id.
            return new LogoTextMirrorImpl(
                    in.readParcelable(LogoTextMirror.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(LogoTextMirror.class.getClassLoader()),
                    in.readParcelable(LogoTextMirror.class.getClassLoader()),
                    in.readArrayList(LogoTextMirror.class.getClassLoader()),
                    in.readParcelable(LogoTextMirror.class.getClassLoader()),
                    in.readParcelable(LogoTextMirror.class.getClassLoader()),
                    in.readParcelable(LogoTextMirror.class.getClassLoader()),
                    in.readParcelable(LogoTextMirror.class.getClassLoader())
            );
        }

        @Override
        public LogoTextMirrorImpl[] newArray(final int size) {
            return new LogoTextMirrorImpl[size];
        }
    };

    LogoTextMirrorImpl(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity startText, TextEntity endText, ImageSpec icon, ColorValue circleColor) {
        super(atom, id, target, flags, options, startText, endText, icon, circleColor);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(atom(), flags);
        // A null id is marked with 1 and no string is written, so the reader restores null instead
        // of reading a string.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // options is written as a plain list and read back with readArrayList, so a restored
        // element holds an ArrayList.
        dest.writeList(options());
        dest.writeParcelable(startText(), flags);
        dest.writeParcelable(endText(), flags);
        dest.writeParcelable(icon(), flags);
        dest.writeParcelable(circleColor(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
