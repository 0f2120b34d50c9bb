/*
 * Stores a fixed row and column pair and treats any GridPosition with the same pair as equal.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class LineupPosition extends GridPosition {
    private final int columnIndex;
    private final int rowIndex;

    /**
     * Arguments are row first, then column, so callers must pass them in that order.
     */
    LineupPosition(int i, int i2) {
        this.rowIndex = i;
        this.columnIndex = i2;
    }

    @SerializedName("row")
    public int row() {
        return this.rowIndex;
    }

    @SerializedName("column")
    public int column() {
        return this.columnIndex;
    }

    public String toString() {
        return "LineupPlayerPosition{row=" + this.rowIndex + ", column=" + this.columnIndex + "}";
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Equality reads the other side through row() and column(), so any GridPosition subclass
        // holding the same pair matches.
        if (obj instanceof GridPosition) {
            GridPosition gridPosition = (GridPosition) obj;
            if (!(this.rowIndex == gridPosition.row() && this.columnIndex == gridPosition.column())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    public int hashCode() {
        // Mixes row and column with int arithmetic that may wrap; only the two values decide the
        // result.
        return ((this.rowIndex ^ 1000003) * 1000003) ^ this.columnIndex;
    }
}
