/*
 * Holds a Param's required key and its optional string and numeric values, and defines value
 * semantics over all three. equals accepts any Param, so it reads the other object through its
 * accessors rather than its fields.
 */
package com.lanravia.nargeel.analytics.core;

import com.google.gson.annotations.SerializedName;

abstract class ParamValue extends Param {

    private final String key;
    private final String value;
    private final Number valueNumber;

    ParamValue(final String key, final String value, final Number valueNumber) {
        // Rejecting a null key here lets equals and hashCode call key.equals and key.hashCode
        // without null checks.
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        this.value = value;
        this.valueNumber = valueNumber;
    }

    @SerializedName(value = "k", alternate = {"key"})
    @Override
    public String key() {
        return key;
    }

    @SerializedName(value = "v", alternate = {"value"})
    @Override
    public String value() {
        return value;
    }

    @SerializedName(value = "vn", alternate = {"value_number"})
    @Override
    public Number valueNumber() {
        return valueNumber;
    }

    @Override
    public String toString() {
        return "Param{" +
                "key=" + key + ", " +
                "value=" + value + ", " +
                "valueNumber=" + valueNumber +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Param) {
            Param that = (Param) o;
            // Numbers are compared with their own equals, which also requires the same class, so a
            // Param holding Integer 1 is not equal to one holding Long 1.
            return this.key.equals(that.key()) &&
                    (this.value == null ? that.value() == null : this.value.equals(that.value())) &&
                    (this.valueNumber == null ? that.valueNumber() == null : this.valueNumber.equals(that.valueNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three fields in the same order equals compares them, using 0 for a null value.
        // Params that are equal therefore get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (valueNumber == null) ? 0 : valueNumber.hashCode();
        return h;
    }

}
