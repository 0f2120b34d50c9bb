/*
 * Groups the operators for one country code together with a shouldSpecify flag, and is Parcelable.
 * builder() and adapter(gson) start from the same defaults, an empty operator list and
 * shouldSpecify false, so a caller may leave operators and shouldSpecify unset.
 */
package com.lanravia.universe.register_sms.coffin;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public abstract class OperatorGroup implements Parcelable {

    /**
     * Each call creates a new ArrayList, so groups built from separate builders never share one
     * default list.
     */
    public static Builder builder() {
        return new AbstractOperatorGroup.Builder()
                .shouldSpecify(false)
                .operators(new ArrayList<>());
    }

    /**
     * Also gets its own empty list on each call, set through setDefaultOperators together with
     * setDefaultShouldSpecify(false).
     */
    public static TypeAdapter<OperatorGroup> adapter(Gson gson) {
        return new OperatorGroupBase.OperatorGroupTypeAdapter(gson)
                .setDefaultOperators(new ArrayList<Operator>())
                .setDefaultShouldSpecify(false);
    }

    @SerializedName(value = "cc", alternate = {"country_code"})
    public abstract String countryCode();

    @SerializedName(value = "os", alternate = {"operators"})
    public abstract List<Operator> operators();

    @SerializedName(value = "sp", alternate = {"should_specify"})
    public abstract boolean shouldSpecify();

    public static abstract class Builder {

        public abstract Builder countryCode(String countryCode);

        public abstract Builder operators(List<Operator> operators);

        public abstract Builder shouldSpecify(boolean shouldSpecify);

        public abstract OperatorGroup build();

    }

}
