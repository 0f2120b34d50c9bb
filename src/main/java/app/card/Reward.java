/*
 * Declares the read-only data of a reward entry as abstract accessors: two ints, title texts,
 * image and icon strings, a color and type strings. Concrete subclasses implement these accessors
 * and must also be Parcelable. Each annotation names a short JSON key, with the longer name as an
 * alternate.
 */
package app.card;

import android.os.Parcelable;

import app.color2.ColorValue;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.lanravia.universe.text.TextEntity;

public abstract class Reward implements Parcelable {


    @SerializedName(
        value = "n",
        alternate = {"number"}
    )
    public abstract int number();

    @SerializedName(
        value = "i",
        alternate = {"image_url"}
    )
    public abstract String imageUrl();

    @SerializedName(
        value = "s",
        alternate = {"score"}
    )
    public abstract int score();

    @SerializedName(
        value = "st",
        alternate = {"sub_title"}
    )
    public abstract TextEntity subtitle();

    @SerializedName(
        value = "t",
        alternate = {"title"}
    )
    public abstract TextEntity title();

    @SerializedName(
        value = "bi",
        alternate = {"box_icon"}
    )
    public abstract String boxIcon();

    @SerializedName(
        value = "bc",
        alternate = {"background_color"}
    )
    public abstract ColorValue backgroundColor();

    @SerializedName(
        value = "nm",
        alternate = {"name"}
    )
    public abstract String name();

    @SerializedName(
        value = "tpt",
        alternate = {"type_text"}
    )
    public abstract String typeText();

    @SerializedName(
        value = "tt",
        alternate = {"type"}
    )
    public abstract String type();

    /**
     * Gson cannot build this abstract class by reflection, so its JSON goes through the adapter
     * returned here. That adapter is a new CardBase.CardJsonAdapter bound to the given Gson.
     */
    public static TypeAdapter<Reward> typeAdapter(final Gson gson) {
        return new CardBase.CardJsonAdapter(gson);
    }

}
