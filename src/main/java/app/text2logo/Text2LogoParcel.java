/*
 * Parcelable form of Text2Logo and the concrete class its builder creates. writeToParcel writes
 * atom, id, target, flags, options and the three content fields in a fixed sequence. CREATOR reads
 * them back in that same sequence to rebuild the object, so the writer and the reader must always
 * change together.
 */
package app.text2logo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class Text2LogoParcel extends Text2LogoParcelBase {


    public static final Parcelable.Creator<Text2LogoParcel> CREATOR = new Parcelable.Creator<Text2LogoParcel>() {
        @Override
        @SuppressWarnings({"unchecked"})
        public Text2LogoParcel createFromParcel(Parcel in) {
            // Arguments are read in exactly the order writeToParcel writes them; reordering either
            // side would hand values to the wrong constructor parameters.
            return new Text2LogoParcel(
                    (com.lanravia.universe.core.atom.Atom) in.readParcelable(Text2Logo.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (PageElement) in.readParcelable(Text2Logo.class.getClassLoader()),
                    (Flags) in.readParcelable(Text2Logo.class.getClassLoader()),
                    in.readArrayList(Text2Logo.class.getClassLoader()),
                    (TextEntity) in.readParcelable(Text2Logo.class.getClassLoader()),
                    (TextEntity) in.readParcelable(Text2Logo.class.getClassLoader()),
                    (ImageSpec) in.readParcelable(Text2Logo.class.getClassLoader())
            );
        }

        @Override
        public Text2LogoParcel[] newArray(int size) {
            return new Text2LogoParcel[size];
        }
    };

    Text2LogoParcel(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            TextEntity text1,
            TextEntity text2,
            ImageSpec icon
    ) {
        super(atom, id, target, flags, options, text1, text2, icon);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // A marker int comes before the id so that null survives the round trip: an id of "x" is
        // written as 0 then "x", and a null id as 1 alone. The reader reads a string only after a
        // 0.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(text1(), flags);
        dest.writeParcelable(text2(), flags);
        dest.writeParcelable(icon(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
