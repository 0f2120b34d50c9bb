/*
 * Models a Parcelable name with optional short and full forms, serialized under "short_name" and
 * "full_name", and provides fallbacks that prefer one form over the other.
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class NamedItem implements Parcelable {
    public static TypeAdapter<NamedItem> adapter(Gson gson) {
        return new PersonNameBase.PersonNameTypeAdapter(gson);
    }

    public static Builder builder() {
        return new PersonNameValue.PersonNameValueBuilder();
    }

    /**
     * Returns the full name only, which may be null. Use fullNameOrShortName for a result that is
     * never null.
     */
    public String getName() {
        return fullName();
    }

    /**
     * Prefers the short name and never returns null. Short "ABC" gives "ABC". Short null with full
     * "Alpha Beta City" gives the full name. Both null give an empty string.
     */
    public String shortNameOrFullName() {
        String shortName = shortName();
        String fullName = fullName();
        if (shortName == null) {
            return fullName == null ? "" : fullName;
        } else {
            return shortName;
        }
    }

    /**
     * Works like shortNameOrFullName but prefers the full name. Only null triggers the fallback,
     * so an empty full name is returned as it is.
     */
    public String fullNameOrShortName() {
        String shortName = shortName();
        String fullName = fullName();
        if (fullName == null) {
            return shortName == null ? "" : shortName;
        } else {
            return fullName;
        }
    }

    @com.google.gson.annotations.SerializedName("short_name")
    public abstract String shortName();

    @com.google.gson.annotations.SerializedName("full_name")
    public abstract String fullName();

    public abstract Builder toBuilder();

    public static abstract class Builder {
        public abstract Builder shortName(String shortName);

        public abstract Builder fullName(String fullName);

        public abstract NamedItem build();
    }
}
