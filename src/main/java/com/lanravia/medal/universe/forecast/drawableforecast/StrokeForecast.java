/*
 * Makes the stroke and background drawable model parcelable by writing its ten properties in a
 * fixed sequence that CREATOR reads back identically. Three values are nullable: id, cornerRadius
 * and strokeWidth. Each is preceded by an int marker, 0 for present and 1 for null, and the value
 * itself is written only when present. Read and write must stay in step. A change to one side
 * without the other shifts every following field.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class StrokeForecast extends GradientDrawableModelGson {

    public static final Parcelable.Creator<StrokeForecast> CREATOR
            = new Parcelable.Creator<StrokeForecast>() {
        @Override
        public StrokeForecast createFromParcel(Parcel in) {
            // For each nullable value, the marker is consumed before the value. A marker of 0
            // reads the float or int. Any other marker yields null and leaves the parcel position
            // at the next field.
            return new StrokeForecast((AdLoader) in.readParcelable(GradientStyle.class.getClassLoader()), (Atom) in.readParcelable(GradientStyle.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) in.readParcelable(GradientStyle.class.getClassLoader()), (Flags) in.readParcelable(GradientStyle.class.getClassLoader()), in.readArrayList(GradientStyle.class.getClassLoader()), (ColorValue) in.readParcelable(GradientStyle.class.getClassLoader()), (ColorValue) in.readParcelable(GradientStyle.class.getClassLoader()), in.readInt() == 0 ? in.readFloat() : null, in.readInt() == 0 ? in.readInt() : null);
        }

        @Override
        public StrokeForecast[] newArray(int size) {
            return new StrokeForecast[size];
        }
    };

    StrokeForecast(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue strokeColor, ColorValue backColor, Float cornerRadius, Integer strokeWidth) {
        super(ads, atom, id, target, flags, options, strokeColor, backColor, cornerRadius, strokeWidth);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeParcelable(this.strokeColor(), flags);
        dest.writeParcelable(this.backColor(), flags);
        // For example, a cornerRadius of 4.0 writes 0 then 4.0, while a null cornerRadius writes
        // only 1. That is why the reader must check the marker before reading a float.
        if (this.cornerRadius() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(this.cornerRadius());
        }

        // Uses the same marker scheme as cornerRadius, so a null width costs one int and a set
        // width costs two.
        if (this.strokeWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.strokeWidth());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }


}
