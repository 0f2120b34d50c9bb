/*
 * Parcelable form of the medal model. writeToParcel flattens every property in a fixed order, and
 * CREATOR rebuilds an instance by reading them back in exactly that order. The id and the nullable
 * numbers are written behind an int marker so that null survives the round trip. Object properties
 * go through writeParcelable. The constructor only forwards all twelve values to
 * AbstractMedalDrawable.
 */
package app.medal;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;
import text2percent.Text2Percent;

import java.util.List;

final class MedalDrawable2TextParcel extends AbstractMedalDrawable {
    MedalDrawable2TextParcel(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Text2Percent awardPercentText, ColorValue backColor, Float radius, Integer strokeWidth, ColorValue strokeColor, Rect2 padding) {
        super(ads, atom, id, target, flags, options, awardPercentText, backColor, radius, strokeWidth, strokeColor, padding);
    }

    public static final Parcelable.Creator<MedalDrawable2TextParcel> CREATOR = new Parcelable.Creator<MedalDrawable2TextParcel>() {
        @Override
        public MedalDrawable2TextParcel createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads below happen in the
            // same sequence as the writes in writeToParcel; reordering either side would shift
            // every later value into the wrong parameter.
            return new MedalDrawable2TextParcel(
                    (AdLoader)in.readParcelable(MedalDrawable2TextModel.class.getClassLoader())
                    ,(Atom)in.readParcelable(MedalDrawable2TextModel.class.getClassLoader())
                    ,in.readInt() == 0 ? in.readString() : null
                    ,(PageElement)in.readParcelable(MedalDrawable2TextModel.class.getClassLoader())
                    ,(Flags)in.readParcelable(MedalDrawable2TextModel.class.getClassLoader())
                    ,in.readArrayList(MedalDrawable2TextModel.class.getClassLoader())
                    ,(Text2Percent)in.readParcelable(MedalDrawable2TextModel.class.getClassLoader())
                    ,(ColorValue)in.readParcelable(MedalDrawable2TextModel.class.getClassLoader())
                    ,in.readInt() == 0 ? in.readFloat() : null
                    ,in.readInt() == 0 ? in.readInt() : null
                    ,(ColorValue)in.readParcelable(MedalDrawable2TextModel.class.getClassLoader())
                    ,(app.color2.Rect2)in.readParcelable(MedalDrawable2TextModel.class.getClassLoader())
            );
        }

        @Override
        public MedalDrawable2TextParcel[] newArray(int size) {
            return new MedalDrawable2TextParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(ads(), flags);
        parcel.writeParcelable(atom(), flags);

        // nullable values are preceded by a marker: 0 = present, 1 = null
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), flags);
        parcel.writeParcelable(flags(), flags);
        // writeList pairs with the readArrayList call on the reading side.
        parcel.writeList(options());
        parcel.writeParcelable(awardPercentText(), flags);
        parcel.writeParcelable(backColor(), flags);
        if (radius() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeFloat(radius());
        }
        if (strokeWidth() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(strokeWidth());
        }
        parcel.writeParcelable(strokeColor(), flags);
        parcel.writeParcelable(padding(), flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents such as file descriptors.
        return 0;
    }
}
