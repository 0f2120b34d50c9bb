package app.analytics6;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.List;

/**
 * Immutable implementation of {@link CustomEvent2}
 * <p>
 * Used as base implementation for the custom events (atoms Custom and FbCustom)
 *
 */
abstract class EventModel extends CustomEvent2 {
    private final Trigger triggerValue;
    private final String nameValue;
    private final String typeValue;
    private final List<Param> paramsValue;

    /**
     * Trigger, name and type are required and fail at once with NullPointerException. Params may
     * be null.
     */
    EventModel(Trigger trigger, String name, String type, List<Param> params) {
        if (trigger == null) {
            throw new NullPointerException("Null trigger");
        }
        this.triggerValue = trigger;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.nameValue = name;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.typeValue = type;
        this.paramsValue = params;
    }

    @SerializedName(value = "t", alternate = {"trigger"})
    @Override
    public Trigger trigger() {
        return triggerValue;
    }

    @SerializedName(value = "n", alternate = {"name"})
    @Override
    public String name() {
        return nameValue;
    }

    @SerializedName(value = "ty", alternate = {"type"})
    @Override
    public String type() {
        return typeValue;
    }

    @SerializedName(value = "a", alternate = {"attributes"})
    @Override
    public List<Param> params() {
        return paramsValue;
    }

    @Override
    public String toString() {
        return "CustomEvent{"
                + "trigger="
                + triggerValue
                + ", "
                + "name="
                + nameValue
                + ", "
                + "type="
                + typeValue
                + ", "
                + "params="
                + paramsValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any CustomEvent2 whose accessors match, not only this class.
        // Null params equal only null params.
        if (o instanceof CustomEvent2) {
            CustomEvent2 that = (CustomEvent2) o;
            return (this.triggerValue.equals(that.trigger()))
                    && (this.nameValue.equals(that.name()))
                    && (this.typeValue.equals(that.type()))
                    && ((this.paramsValue == null) ? (that.params() == null) : this.paramsValue.equals(that.params()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and xors in each field in turn. Null params add 0, which keeps
        // hashCode consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= triggerValue.hashCode();
        h *= 1000003;
        h ^= nameValue.hashCode();
        h *= 1000003;
        h ^= typeValue.hashCode();
        h *= 1000003;
        h ^= (paramsValue == null) ? 0 : paramsValue.hashCode();
        return h;
    }

    /**
     * Builder for {@link CustomEvent2}
     */
    final static class Builder extends CustomEvent2.Builder {
        private Trigger builderTrigger;
        private String builderName;
        private String builderType;
        private List<Param> builderParams;

        /**
         * Setters reject null at once, so instance() can only report properties that were never
         * set.
         */
        public CustomEvent2.Builder trigger(Trigger trigger) {
            if (trigger == null) {
                throw new NullPointerException("Null trigger");
            }
            this.builderTrigger = trigger;
            return this;
        }

        public CustomEvent2.Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.builderName = name;
            return this;
        }

        public CustomEvent2.Builder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.builderType = type;
            return this;
        }

        public CustomEvent2.Builder params(List<Param> params) {
            this.builderParams = params;
            return this;
        }

        @Override
        protected List<Param> params() {
            return this.builderParams;
        }

        @Override
        public CustomEvent2 instance() {
            // Names of unset properties are collected so that one exception lists all of them,
            // e.g. "Missing required properties: name type".
            String missing = "";
            if (this.builderTrigger == null) {
                missing += " trigger";
            }

            if (this.builderName == null) {
                missing += " name";
            }

            if (this.builderType == null) {
                missing += " type";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableCustomEvent(builderTrigger, builderName, builderType, builderParams);
        }
    }
}
