/*
 * Defines a title, value, type and extra_value record of strings, mapped to JSON through its
 * annotated accessors and parcelable on Android. A static factory supplies its Gson adapter, and
 * builder() and toBuilder() give a mutable builder whose build() produces the immutable value.
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class KeyValueInfo implements Parcelable {

    @com.google.gson.annotations.SerializedName("title")
    public abstract String title();

    @com.google.gson.annotations.SerializedName("value")
    public abstract String value();

    @com.google.gson.annotations.SerializedName("type")
    public abstract String type();

    @com.google.gson.annotations.SerializedName("extra_value")
    public abstract String extraValue();

    public abstract KeyValueInfoBuilder toBuilder();

    public static TypeAdapter<KeyValueInfo> adapter(Gson gson) {
        return new TitledKeyValue.GsonAdapter(gson);
    }

    /**
     * Starts with every field null; build() does not require any field to be set.
     */
    public static KeyValueInfoBuilder builder() {
        return new KeyValueInfoValue.KeyValueInfoValueBuilder();
    }

    public static abstract class KeyValueInfoBuilder {

        public abstract KeyValueInfoBuilder title(String title);

        public abstract KeyValueInfoBuilder value(String value);

        public abstract KeyValueInfoBuilder type(String type);

        public abstract KeyValueInfoBuilder extraValue(String extraValue);

        public abstract KeyValueInfo build();
    }
}
