/*
 * Makes the text drawable model parcelable by writing its nine properties in a fixed sequence and
 * reading them back in that same sequence in CREATOR: ads, atom, id, target, flags, options,
 * gradient style, start text, end text. The nullable id carries an int marker before it so that a
 * null survives the round trip. Any property added, removed or reordered must change
 * createFromParcel and writeToParcel together. Otherwise every later value is read from the wrong
 * position.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class GradientForecast extends AutoValueTextDrawable {

    public static final Parcelable.Creator<GradientForecast> CREATOR
            = new Parcelable.Creator<GradientForecast>() {
        @Override
        public GradientForecast createFromParcel(Parcel in) {
            // Reads in writeToParcel's order. The id marker is read first: 0 means a string
            // follows, and any other value gives null with nothing more read. Every nested object
            // is loaded with the TextDrawable class loader.
            return new GradientForecast((AdLoader) in.readParcelable(TextDrawable.class.getClassLoader()), (Atom) in.readParcelable(TextDrawable.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) in.readParcelable(TextDrawable.class.getClassLoader()), (Flags) in.readParcelable(TextDrawable.class.getClassLoader()), in.readArrayList(TextDrawable.class.getClassLoader()), (GradientStyle) in.readParcelable(TextDrawable.class.getClassLoader()), (TextEntity) in.readParcelable(TextDrawable.class.getClassLoader()), (TextEntity) in.readParcelable(TextDrawable.class.getClassLoader()));
        }

        @Override
        public GradientForecast[] newArray(int size) {
            return new GradientForecast[size];
        }
    };

    GradientForecast(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, GradientStyle gradientDrawable, TextEntity startText, TextEntity endText) {
        super(ads, atom, id, target, flags, options, gradientDrawable, startText, endText);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // Marker 1 stands for a null id and marker 0 for a present one, matching the check in
        // createFromParcel.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // The options are written as a plain list and come back through readArrayList as an
        // ArrayList.
        dest.writeList(this.options());
        dest.writeParcelable(this.gradientDrawable(), flags);
        dest.writeParcelable(this.startText(), flags);
        dest.writeParcelable(this.endText(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
