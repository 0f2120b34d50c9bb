/*
 * Declares a list of text items with a selected index that is also Parcelable, using the JSON keys
 * "i" and "s" with long alternates. typeAdapter hands out the adapter that reads and writes it.
 */
package app.card;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;

public abstract class Selectable implements Parcelable {


    @SerializedName(
        value = "i",
        alternate = {"favorableItems"}
    )
    public abstract ArrayList<TextEntity> items();

    @SerializedName(
        value = "s",
        alternate = {"selected_item"}
    )
    public abstract int selectedItem();

    /**
     * Each call returns a new adapter with no defaults set, so missing keys read as a null list
     * and index 0.
     */
    public static TypeAdapter<Selectable> typeAdapter(final Gson gson) {
        return new BaseSelectable.SelectableTypeAdapter(gson);
    }

}
