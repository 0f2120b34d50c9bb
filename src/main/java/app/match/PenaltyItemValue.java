/*
 * Wraps a required status string with value semantics for MatchStatusItem. The constructor rejects
 * null, so equals and hashCode can use the status directly.
 */
package app.match;

import com.google.gson.annotations.SerializedName;

abstract class PenaltyItemValue extends MatchStatusItem {

    private final String status;

    PenaltyItemValue(String status) {
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
    }

    @Override
    @SerializedName(
            alternate = "status",
            value = "s"
    )
    public String status() {
        return status;
    }

    @Override
    public String toString() {
        return "PenaltyItem{"
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any MatchStatusItem with the same status, whatever its class.
        if (o instanceof MatchStatusItem) {
            MatchStatusItem that = (MatchStatusItem) o;
            return this.status.equals(that.status());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies 1 by 1000003 and XORs in the status hash, so equal statuses give equal
        // hashes.
        int h = 1;
        h *= 1000003;
        h ^= status.hashCode();
        return h;
    }
}
