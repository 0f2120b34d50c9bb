/*
 * Parcelable form of the slider model: writeToParcel writes the twelve values in a fixed order,
 * and CREATOR reads them back in the same order into a new SliderParcel. The nullable id, swipe
 * duration and current position each have an int marker in front: 1 means null, 0 means the value
 * follows.
 */
package com.lanravia.universe.slider;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
final class SliderParcel extends SliderModel {

    SliderParcel(
            Atom atom,
            String id_,
            PageElement target_,
            Flags flags_,
            List<PageElement> options_,
            List<PageElement> elements_,
            Long swipeDuration_,
            int sliderType_,
            ColorValue counterColor_,
            SliderSize dimension_,
            int heightStyle_,
            Integer currentPosition) {
        super(atom, id_, target_, flags_, options_, elements_, swipeDuration_, sliderType_, counterColor_, dimension_, heightStyle_, currentPosition);
    }

    // Java evaluates arguments left to right, which lines each read up with the matching write in
    // writeToParcel; reordering either side shifts every later value.
    public static final Parcelable.Creator<SliderParcel> CREATOR = new Parcelable.Creator<SliderParcel>() {
        @Override
        public SliderParcel createFromParcel(Parcel in) {
            return new SliderParcel(
                in.<Atom>readParcelable(Atom.class.getClassLoader()),
                (in.readInt() == 0) ? in.readString() : null,
                in.<PageElement>readParcelable(PageElement.class.getClassLoader()),
                in.<Flags>readParcelable(Flags.class.getClassLoader()),
                in.<List<PageElement>> readArrayList(PageElement.class.getClassLoader()),
                in.<List<PageElement>> readArrayList(PageElement.class.getClassLoader()),
                (in.readInt() == 0) ? in.readLong() : null,
                in.readInt(),
                in.<ColorValue>readParcelable(ColorValue.class.getClassLoader()),
                in.<SliderSize>readParcelable(SliderSize.class.getClassLoader()),
                in.readInt(),
                (in.readInt() == 0) ? in.readInt() : null
            );
        }

        @Override
        public SliderParcel[] newArray(int size) {
            return new SliderParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must stay identical to the argument order in CREATOR.
        out.writeParcelable(atom(), flags);
        // Example: a null id writes only 1; an id of "a" writes 0 and then "a".
        if (id() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(id());
        }
        out.writeParcelable(target(), flags);
        out.writeParcelable(flags(), flags);
        out.writeList(options());
        out.writeList(elements());
        if (swipeDuration() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeLong(swipeDuration());
        }
        // Plain ints need no marker because they cannot be null.
        out.writeInt(sliderType());
        out.writeParcelable(counterColor(), flags);
        out.writeParcelable(dimension(), flags);
        out.writeInt(heightStyle());
        if (currentPosition() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(currentPosition());
        }
    }
}
