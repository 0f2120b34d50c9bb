/*
 * Makes a ColoredTitleItem Parcelable by writing its title and three nested parcelables, then
 * reading them back in the same order.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

import app.color2.ColorValue;
import app.target.PageElement;

final class ColoredTitleItem extends AbstractColoredTitle {
    public static final Parcelable.Creator<ColoredTitleItem> CREATOR = new Parcelable.Creator<ColoredTitleItem>() {
        @Override
        public ColoredTitleItem createFromParcel(Parcel p) {
            // Reads title, color, stream target and target in exactly the order writeToParcel
            // writes them; reordering either side would assign values to the wrong fields.
            return new ColoredTitleItem(
                    p.readString(),
                    p.readParcelable(ActionZone.class.getClassLoader()),
                    p.readParcelable(ActionZone.class.getClassLoader()),
                    p.readParcelable(ActionZone.class.getClassLoader()));
        }

        @Override
        public ColoredTitleItem[] newArray(int size) {
            return new ColoredTitleItem[size];
        }
    };

    ColoredTitleItem(String title, ColorValue color, PageElement streamTarget, PageElement target) {
        super(title, color, streamTarget, target);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        // writeParcelable records each value's class, so createFromParcel can restore it using the
        // ActionZone class loader.
        dest.writeParcelable(color(), flags);
        dest.writeParcelable(streamTarget(), flags);
        dest.writeParcelable(target(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
