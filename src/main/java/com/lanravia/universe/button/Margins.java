/*
 * Declares a margins value with four int sides, usable as a Parcelable and with Gson. create
 * builds a ParcelablePadding, and adapter supplies the Gson TypeAdapter defined in
 * GeneratedPadding.
 */
package com.lanravia.universe.button;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Margins implements Parcelable {

    /**
     * The argument order is left, top, right, bottom, the same as the constructor's.
     */
    public static Margins create(int left, int top, int right, int bottom) {
        return new ParcelablePadding(left, top, right, bottom);
    }

    public static TypeAdapter<Margins> adapter(Gson gson) {
        return new GeneratedPadding.PaddingTypeAdapter(gson);
    }

    /**
     * For Gson, b is the JSON key and bottom an accepted alternative on read; the other three
     * sides use the same pattern.
     */
    @SerializedName(value = "b", alternate = "bottom")
    public abstract int bottom();

    @SerializedName(value = "l", alternate = "left")
    public abstract int left();

    @SerializedName(value = "r", alternate = "right")
    public abstract int right();

    @SerializedName(value = "t", alternate = "top")
    public abstract int top();

}
