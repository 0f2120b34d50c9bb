package com.lanravia.nargeel.analytics.core;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Describes an attribute of an event. Instances of this type are immutable.
 * That means You can only create instances of this type by
 * {@link #create(String, String)} or {@link #create(String, Number)}
 */
public abstract class Param implements Parcelable {

    /**
     * An string value for parameter
     *
     * @param key   Key of Param
     * @param value Value of Param
     * @return an instance of {@link Param}
     */
    public static Param create(String key, String value) {
        // Leaves valueNumber null. A null key makes the constructor throw NullPointerException. A
        // null value leaves both values null.
        return new ParamImpl(key, value, null);
    }


    /**
     * An Numeric value for parameter
     *
     * @param key   Key of Param
     * @param value Value of Param
     * @return an instance of {@link Param}
     */
    public static Param create(String key, Number value) {
        // Leaves value null, so Params made here have only one of the two values set.
        return new ParamImpl(key, null, value);
    }

    /**
     * Key of Parameter.
     *
     * @return param key
     */
    @SerializedName(value = "k", alternate = {"key"})
    public abstract String key();

    /**
     * String value for parameter or null if {@link #valueNumber()} not null.
     *
     * @return Value of Parameter as String
     */
    @SerializedName(value = "v", alternate = {"value"})
    public abstract String value();


    /**
     * Numeric value for Parameter or null if {@link #value()} not null.
     *
     * @return value of Parameter as Number
     */
    @SerializedName(value = "vn", alternate = {"value_number"})
    public abstract Number valueNumber();


    /**
     * Creates a typeAdapter for Param
     *
     * @return an instance of TypeAdapter for Param class
     */
    public static TypeAdapter<Param> adapter(Gson gson) {
        // Returns a new adapter on each call. It writes the short names "k", "v" and "vn", and
        // reads either those or the long alternates.
        return new ParamBase.ParamTypeAdapter(gson);
    }

}
