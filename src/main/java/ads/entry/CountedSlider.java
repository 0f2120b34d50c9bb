/*
 * Lets a slider item with a counter travel through an Android Parcel: writeToParcel flattens each
 * field in a fixed order, and CREATOR.createFromParcel reads them back in that same order to call
 * the constructor. Nullable boxed values and strings are written behind an int marker, 0 when a
 * value follows and 1 for null. Parcelables and lists go through writeParcelable and writeList
 * instead. The two methods must change together, because the Parcel holds no field names.
 */
package ads.entry;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.slider.SliderSize;

import java.util.List;

final class CountedSlider extends AbstractSliderItem {
    /**
     * Reads use Slider's class loader so that nested Parcelables and list elements resolve. Each
     * argument is read in the exact sequence writeToParcel wrote it, so reordering either side
     * shifts every later value.
     */
    public static final Parcelable.Creator<CountedSlider> CREATOR = new Parcelable.Creator<CountedSlider>() {
        @Override
        public CountedSlider createFromParcel(Parcel in) {
            return new CountedSlider((AdLoader) in.readParcelable(Slider.class.getClassLoader()),
                    (Atom) in.readParcelable(Slider.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(Slider.class.getClassLoader()),
                    (Flags) in.readParcelable(Slider.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(Slider.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(Slider.class.getClassLoader()),
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    (ColorValue) in.readParcelable(Slider.class.getClassLoader()),
                    (SliderSize) in.readParcelable(Slider.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public CountedSlider[] newArray(int size) {
            return new CountedSlider[size];
        }
    };

    /**
     * Holds no state of its own; all fourteen values go straight to AbstractSliderItem.
     */
    CountedSlider(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Long swipeDuration, Integer sliderType, ColorValue counterColor, SliderSize dimension, Integer heightStyle, Integer currentPosition, String title) {
        super(ads, atom, id, target, flags, options, elements, swipeDuration, sliderType, counterColor, dimension, heightStyle, currentPosition, title);
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special objects such as file descriptors are flagged for this Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // This marker pattern is used for each nullable value below. For id "abc" the Parcel gets
        // 0 then "abc"; for null it gets only 1, and the reader skips the string read.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // Both lists are written without a marker, and readArrayList on the reading side returns
        // them as ArrayList instances.
        dest.writeList(this.options());
        dest.writeList(this.elements());
        if (this.swipeDuration() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // swipeDuration is a Long, so it is written with writeLong and read back with
            // readLong. sliderType, heightStyle and currentPosition use the int forms.
            dest.writeLong(this.swipeDuration());
        }

        if (this.sliderType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.sliderType());
        }

        dest.writeParcelable(this.counterColor(), flags);
        dest.writeParcelable(this.dimension(), flags);
        if (this.heightStyle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.heightStyle());
        }

        if (this.currentPosition() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.currentPosition());
        }

        if (this.title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.title());
        }

    }
}
