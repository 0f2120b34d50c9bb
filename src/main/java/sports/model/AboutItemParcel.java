/*
 * Gives TitledLink entries a Parcel form. writeToParcel writes title, value, a null flag with the
 * optional type, and then target, and CREATOR reads them back in that same order, so the two sides
 * must change together.
 */
package sports.model;

import android.os.Parcel;

import app.target.PageElement;

final class AboutItemParcel extends TitledLink {

    public static final Creator<AboutItemParcel> CREATOR = new Creator<AboutItemParcel>() {
        @Override
        public AboutItemParcel createFromParcel(Parcel in) {
            return new AboutItemParcel(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(AboutItem2.class.getClassLoader()));
        }

        @Override
        public AboutItemParcel[] newArray(int size) {
            return new AboutItemParcel[size];
        }
    };

    AboutItemParcel(String title, String value, String type, PageElement target) {
        super(title, value, type, target);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeString(value());
        final String type = type();
        // A null type is marked by writing 1 and no string. createFromParcel reads the int first
        // and reads a string only when it is 0.
        if (type == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type);
        }
        dest.writeParcelable(target(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
