/*
 * Adds Parcelable support to NumberPickerValue, writing the five element fields first and then the
 * picker fields. Nullable String, Integer and Float values each get an int marker before them,
 * Parcelable values go through writeParcelable, and lists go through writeList. CREATOR reads
 * everything back in the same sequence.
 */
package numberpicker.model;

final class ParcelableNumberPickerValue extends NumberPickerGsonBase {

    /**
     * The parameters put maxValue before minValue, unlike the accessor order. writeToParcel and
     * createFromParcel both follow max, min, default, so any reordering must change all three
     * together.
     */
    ParcelableNumberPickerValue(com.lanravia.universe.core.atom.Atom atom,
                                java.lang.String id,
                                app.target.PageElement target,
                                app.flag.Flags flags,
                                java.util.List<app.target.PageElement> options,
                                java.lang.Integer maxValue,
                                java.lang.Integer minValue,
                                java.lang.Integer defaultValue,
                                app.color2.ColorValue separatorColor,
                                app.color2.ColorValue textColor,
                                java.lang.Float textSize,
                                java.lang.Float selectedTextSize,
                                app.color2.ColorValue textColorSelected,
                                app.color2.ColorValue backColor,
                                java.util.ArrayList<java.lang.String> displayedValues) {
        super(atom, id, target, flags, options, maxValue, minValue, defaultValue, separatorColor, textColor, textSize, selectedTextSize, textColorSelected, backColor, displayedValues);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        // These Integers use the same 1/0 null marker as id, in this order: max, min,
        // default.
        if (maxValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(maxValue());
        }
        if (minValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(minValue());
        }
        if (defaultValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(defaultValue());
        }
        dest.writeParcelable(this.separatorColor(), flags);
        dest.writeParcelable(this.textColor(), flags);
        // The Floats use the same marker. A null textSize writes only 1, and the reader, seeing 1,
        // returns null without reading a float; otherwise it writes 0 and then the float.
        if (textSize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(textSize());
        }
        if (selectedTextSize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(selectedTextSize());
        }
        dest.writeParcelable(this.textColorSelected(), flags);
        dest.writeParcelable(this.backColor(), flags);
        // The labels go last and are read back with the String class loader as an ArrayList; a
        // null list is written and read through the same writeList and readArrayList pair.
        dest.writeList(displayedValues());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<ParcelableNumberPickerValue> CREATOR = new android.os.Parcelable.Creator<ParcelableNumberPickerValue>() {
        @java.lang.Override
        public ParcelableNumberPickerValue createFromParcel(android.os.Parcel in) {
            // Arguments are evaluated left to right, so each marker readInt is consumed just
            // before its value. For example, with max 10 and min null, the parcel holds 0, 10, 1,
            // which reads back as 10 and then null.
            return new ParcelableNumberPickerValue(
                    (com.lanravia.universe.core.atom.Atom) in.readParcelable(com.lanravia.universe.core.atom.Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (app.target.PageElement) in.readParcelable(app.target.PageElement.class.getClassLoader()),
                    (app.flag.Flags) in.readParcelable(app.flag.Flags.class.getClassLoader()),
                    in.readArrayList(app.target.PageElement.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    (app.color2.ColorValue) in.readParcelable(app.color2.ColorValue.class.getClassLoader()),
                    (app.color2.ColorValue) in.readParcelable(app.color2.ColorValue.class.getClassLoader()),
                    in.readInt() == 0 ? in.readFloat() : null,
                    in.readInt() == 0 ? in.readFloat() : null,
                    (app.color2.ColorValue) in.readParcelable(app.color2.ColorValue.class.getClassLoader()),
                    (app.color2.ColorValue) in.readParcelable(app.color2.ColorValue.class.getClassLoader()),
                    in.readArrayList(java.lang.String.class.getClassLoader())
            );
        }

        @java.lang.Override
        public ParcelableNumberPickerValue[] newArray(int size) {
            return new ParcelableNumberPickerValue[size];
        }
    };

}
