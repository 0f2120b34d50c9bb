/*
 * Exposes an element's text and background colors, each with a short JSON name and a long
 * alternate.
 */
package app.element4;

import com.google.gson.annotations.SerializedName;

public interface HasColors {

    @SerializedName(value = "t_bc", alternate = "back_color")
    String backColor();

    @SerializedName(value = "tc", alternate = "color")
    String color();
}
