/*
 * Describes a slider's size as a height and a width that can be parcelled. Instances come from
 * create, and Gson uses the adapter method for JSON.
 */
package com.lanravia.universe.slider;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SliderSize implements Parcelable {

    /**
     * The arguments are height first, then width, which is the reverse of the usual
     * width-by-height order.
     */
    public static SliderSize create(int height, int width) {
        return new ParcelableDimension(height, width);
    }

    /**
     * The JSON name is "h", with "height" accepted as an alternate name.
     */
    @SerializedName(value = "h", alternate = "height")
    public abstract int height();

    @SerializedName(value = "w", alternate = "width")
    public abstract int width();


    /**
     * The Gson instance is passed into the adapter and not kept by this class.
     */
    public static TypeAdapter<SliderSize> adapter(Gson gson) {
        return new BaseDimension.DimensionTypeAdapter(gson);
    }
}
