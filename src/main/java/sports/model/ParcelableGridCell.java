/*
 * Makes a row/column grid position Parcelable by writing the two ints and reading them back
 * through CREATOR.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableGridCell extends GridPositionBase {
    public static final Parcelable.Creator<ParcelableGridCell> CREATOR = new Parcelable.Creator<ParcelableGridCell>() {
        @Override
        public ParcelableGridCell createFromParcel(Parcel source) {
            // Reads row then column, the order writeToParcel writes them; swapping either side
            // would transpose the cell.
            int row = source.readInt();
            int column = source.readInt();

            return new ParcelableGridCell(row, column);
        }

        @Override
        public ParcelableGridCell[] newArray(int size) {
            return new ParcelableGridCell[size];
        }
    };

    ParcelableGridCell(int row, int column) {
        super(row, column);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(row());
        dest.writeInt(column());
    }
}
