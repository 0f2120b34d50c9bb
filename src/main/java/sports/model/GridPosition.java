/*
 * Abstract Parcelable value holding an integer column and row, bound to JSON keys "column" and
 * "row", with Gson conversion supplied by GridPositionBase.GridPositionTypeAdapter.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GridPosition implements Parcelable {
    @SerializedName("column") public abstract int column();
    @SerializedName("row") public abstract int row();

    public static TypeAdapter<GridPosition> adapter(Gson gson) {
        return new GridPositionBase.GridPositionTypeAdapter(gson);
    }
}
