/*
 * Describes one operator as an image and a code, written under one-letter names, and hands out its
 * builder and Gson adapter: builder() returns OperatorValue.Builder, and adapter(gson) returns
 * OperatorItem.OperatorItemTypeAdapter.
 */
package com.lanravia.universe.register_sms.coffin;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Operator implements Parcelable {

    public static Operator.Builder builder() {
        return new OperatorValue.Builder();
    }

    public static TypeAdapter<Operator> adapter(Gson gson) {
        return new OperatorItem.OperatorItemTypeAdapter(gson);
    }

    @SerializedName("i")
    public abstract String image();

    @SerializedName("c")
    public abstract String code();

    public static abstract class Builder {

        public abstract Operator.Builder image(String image);

        public abstract Operator.Builder code(String code);

        public abstract Operator build();

    }

}
