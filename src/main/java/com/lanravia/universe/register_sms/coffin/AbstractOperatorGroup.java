/*
 * Represents a group of operators tied to a country code, plus a shouldSpecify flag. The
 * constructor rejects a null list or a null code, so every instance has both. equals and hashCode
 * work against any OperatorGroup through its accessors. The nested Builder checks that all three
 * properties were set and then creates a ParcelableOperatorGroup, the concrete subclass used for
 * parceling.
 */
package com.lanravia.universe.register_sms.coffin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AbstractOperatorGroup extends OperatorGroup {

    private final List<Operator> operators;
    private final String countryCode;
    private final boolean shouldSpecify;

    /**
     * Both reference properties must be non-null. The list is stored as given, not copied, so
     * later changes through the caller's reference show up here.
     */
    AbstractOperatorGroup(List<Operator> operators, String countryCode, boolean shouldSpecify) {
        if (operators == null) {
            throw new NullPointerException("Null operators");
        }
        this.operators = operators;
        if (countryCode == null) {
            throw new NullPointerException("Null countryCode");
        }
        this.countryCode = countryCode;
        this.shouldSpecify = shouldSpecify;
    }

    /**
     * The short key and the long alternate are the same pair that OperatorGroupTypeAdapter in
     * OperatorGroupBase writes and accepts.
     */
    @SerializedName(value = "os", alternate = {"operators"})
    @Override
    public List<Operator> operators() {
        return operators;
    }

    @SerializedName(value = "cc", alternate = {"country_code"})
    @Override
    public String countryCode() {
        return countryCode;
    }

    @SerializedName(value = "sp", alternate = {"should_specify"})
    @Override
    public boolean shouldSpecify() {
        return shouldSpecify;
    }

    @Override
    public String toString() {
        return "OperatorGroup{" +
                "operators=" + operators +
                ", countryCode=" + countryCode +
                ", shouldSpecify=" + shouldSpecify +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OperatorGroup with equal operators, an equal country code and the same flag counts
        // as equal, whatever its concrete class.
        if (o instanceof OperatorGroup) {
            OperatorGroup that = (OperatorGroup) o;
            return (this.operators.equals(that.operators()))
                    && (this.countryCode.equals(that.countryCode()))
                    && (this.shouldSpecify == that.shouldSpecify());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.operators.hashCode();
        h$ *= 1000003;
        h$ ^= this.countryCode.hashCode();
        h$ *= 1000003;
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns. Each
        // step multiplies by 1000003 and then XORs, in the same property order as equals.
        h$ ^= this.shouldSpecify ? 1231 : 1237;
        return h$;
    }

    static final class Builder extends OperatorGroup.Builder {
        private List<Operator> operators;
        private String countryCode;
        /**
         * Boxed so that null can mean "never set". With a plain boolean, an unset flag would be
         * indistinguishable from false and build could not report it.
         */
        private Boolean shouldSpecify;

        Builder() {
        }

        @Override
        public OperatorGroup.Builder operators(List<Operator> operators) {
            if (operators == null) {
                throw new NullPointerException("Null operators");
            }
            this.operators = operators;
            return this;
        }

        @Override
        public OperatorGroup.Builder countryCode(String countryCode) {
            if (countryCode == null) {
                throw new NullPointerException("Null countryCode");
            }
            this.countryCode = countryCode;
            return this;
        }

        @Override
        public OperatorGroup.Builder shouldSpecify(boolean shouldSpecify) {
            this.shouldSpecify = shouldSpecify;
            return this;
        }

        /**
         * Reports every unset property in one IllegalStateException, e.g. "Missing required
         * properties: countryCode shouldSpecify" when only the operators were set.
         */
        @Override
        public OperatorGroup build() {
            String missing = "";
            if (this.operators == null) {
                missing += " operators";
            }
            if (this.countryCode == null) {
                missing += " countryCode";
            }
            if (this.shouldSpecify == null) {
                missing += " shouldSpecify";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableOperatorGroup(
                    this.operators,
                    this.countryCode,
                    this.shouldSpecify);
        }
    }
}
