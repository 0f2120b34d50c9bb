/*
 * Declares a Parcelable rectangle of four int edges; create returns a ParcelableRect and adapter a
 * Gson TypeAdapter, with JSON keys b, l, r, t and the full edge names as alternates.
 */
package com.lanravia.universe.text;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Rect2 implements Parcelable {

    /**
     * Edges go in bottom, left, right, top order, not the common left, top, right, bottom.
     */
    public static Rect2 create(int bottom, int left, int right, int top) {
        return new ParcelableRect(bottom, left, right, top);
    }

    public static TypeAdapter<Rect2> adapter(Gson gson) {
        return new PaddingValueBase.PaddingTypeAdapter(gson);
    }

    @SerializedName(alternate = "bottom", value = "b")
    public abstract int bottom();

    @SerializedName(alternate = "left", value = "l")
    public abstract int left();

    @SerializedName(alternate = "right", value = "r")
    public abstract int right();

    @SerializedName(alternate = "top", value = "t")
    public abstract int top();
}
