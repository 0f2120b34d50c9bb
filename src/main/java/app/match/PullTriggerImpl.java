/*
 * Immutable value for auto-refresh settings: whether polling is on, and its interval in seconds.
 * Gson serializes these as "is_enable" and "interval".
 */
package app.match;

import com.google.gson.annotations.SerializedName;

abstract class PullTriggerImpl extends PullTrigger {

    private final boolean isEnable;
    private final int intervalSecond;

    PullTriggerImpl(boolean isEnable, int intervalSecond) {
        this.isEnable = isEnable;
        this.intervalSecond = intervalSecond;
    }

    @SerializedName("is_enable")
    @Override
    public boolean isEnable() {
        return isEnable;
    }

    @SerializedName("interval")
    @Override
    public int intervalSecond() {
        return intervalSecond;
    }

    @Override
    public String toString() {
        return "PullTrigger{"
                + "isEnable=" + isEnable + ", "
                + "intervalSecond=" + intervalSecond
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PullTrigger with the same flag and interval is equal, whatever its concrete class.
        if (o instanceof PullTrigger) {
            PullTrigger that = (PullTrigger) o;
            return (this.isEnable == that.isEnable())
                    && (this.intervalSecond == that.intervalSecond());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. The result
        // therefore matches hashing the flag as a Boolean.
        h ^= this.isEnable ? 1231 : 1237;
        h *= 1000003;
        // The int interval is XOR-ed in directly, serving as its own hash.
        h ^= this.intervalSecond;
        return h;
    }
}
