package com.lanravia.universe.button;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Margins implements Parcelable {

    /**
     * The argument order is bottom, left, right, top, unlike the usual left, top, right, bottom,
     * so check the order at every call.
     */
    public static Margins create(int bottom, int left, int right, int top) {
        return new ParcelablePadding(bottom, left, right, top);
    }

    public static TypeAdapter<Margins> adapter(Gson gson) {
        return new GeneratedPadding.PaddingTypeAdapter(gson);
    }

    @SerializedName(value = "b", alternate = "bottom")
    public abstract int bottom();

    @SerializedName(value = "l", alternate = "left")
    public abstract int left();

    @SerializedName(value = "r", alternate = "right")
    public abstract int right();

    @SerializedName(value = "t", alternate = "top")
    public abstract int top();

}
