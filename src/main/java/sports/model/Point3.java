/*
 * Abstract Parcelable 2D point with float coordinates stored under "x" and "y"; adapter and
 * builder return the concrete implementations from PointValue and PointValue2.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Point3 implements Parcelable {

    @SerializedName("x")
    public abstract float x();

    @SerializedName("y")
    public abstract float y();

    public static TypeAdapter<Point3> adapter(Gson gson) {
        return new PointValue.PointTypeAdapter(gson);
    }

    public static Builder builder() {
        return new PointValue2.PointValueBuilder();
    }

    /**
     * Fluent builder: set x and y, then call build to get a Point3.
     */
    public static abstract class Builder {

        public abstract Builder x(float x);

        public abstract Builder y(float y);

        public abstract Point3 build();

    }
}
