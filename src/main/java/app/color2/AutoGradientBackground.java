/*
 * Writes a gradient background into a Parcel and rebuilds it from one; writeToParcel and CREATOR
 * must keep the same field order: orientation, then the color list, then the corner radius.
 */
package app.color2;

import android.os.Parcel;

import java.util.ArrayList;

final class AutoGradientBackground extends GradientBackgroundBase {

    public static final Creator<AutoGradientBackground> CREATOR = new Creator<AutoGradientBackground>() {
        @Override
        public AutoGradientBackground createFromParcel(Parcel in) {
            // Each nullable field is preceded by an int flag, where 0 means a value follows and
            // anything else means null, and the fields are read in the order writeToParcel wrote
            // them.
            return new AutoGradientBackground(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(ColorValue.class.getClassLoader()),
                    in.readInt() == 0 ? in.readFloat() : null);
        }

        @Override
        public AutoGradientBackground[] newArray(int size) {
            return new AutoGradientBackground[size];
        }
    };

    AutoGradientBackground(String orientation, ArrayList<ColorValue> colors, Float cornersRadius) {
        super(orientation, colors, cornersRadius);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (orientation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(orientation());
        }
        // The list is written with writeList, so its elements must be types the Parcel can write;
        // the reader uses ColorValue's class loader to restore them.
        dest.writeList(colors());
        if (cornersRadius() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(cornersRadius());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
