/*
 * Provides the Android Parcel form of a match page, writing the thirteen values in constructor
 * order and reading them back through CREATOR in the same order. Nullable strings and the refresh
 * interval are preceded by an int marker: 0 when a value follows and 1 when it is null. Parcelable
 * values, the options list and url are written without a marker. Any change to writeToParcel must
 * be mirrored in createFromParcel, or every later value is read from the wrong position.
 */
package app.sports;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class DetailPageTargetParcel extends TabConfig {

    DetailPageTargetParcel(
            String title,
            String color,
            String backColor,
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String url,
            Atom networkAtom,
            Integer refreshInterval,
            String selectedTab) {
        super(
                title,
                color,
                backColor,
                ads,
                atom,
                id,
                target,
                flags,
                options,
                url,
                networkAtom,
                refreshInterval,
                selectedTab);
    }


    public static final Parcelable.Creator<DetailPageTargetParcel> CREATOR = new Parcelable.Creator<DetailPageTargetParcel>() {
        @Override
        public DetailPageTargetParcel createFromParcel(Parcel in) {
            // Relies on Java evaluating constructor arguments left to right, so each read consumes
            // the parcel in write order; a marker of 0 means the string or int that follows is
            // present. Parcelable and list values are loaded with the MatchPage class loader.
            return new DetailPageTargetParcel((in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    in.readParcelable(MatchPage.class.getClassLoader()),
                    in.readParcelable(MatchPage.class.getClassLoader()),
                    (in.readInt() == 0 ? in.readString() : null),
                    in.readParcelable(MatchPage.class.getClassLoader()),
                    in.readParcelable(MatchPage.class.getClassLoader()),
                    in.readArrayList(MatchPage.class.getClassLoader()),
                    in.readString(),
                    in.readParcelable(MatchPage.class.getClassLoader()),
                    (in.readInt() == 0 ? in.readInt() : null),
                    (in.readInt() == 0 ? in.readString() : null)
            );
        }

        @Override
        public DetailPageTargetParcel[] newArray(int size) {
            return new DetailPageTargetParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags parameter is the Parcel write flag passed on to writeParcelable. It is not this
     * page's flags() value, which is written as a Parcelable further down.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.title() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(this.title());
        }
        if (this.color() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(this.color());
        }
        if (this.backColor() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(this.backColor());
        }
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        if (this.id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        // url gets no null marker; the reader mirrors this with a plain readString.
        dest.writeString(this.url());
        dest.writeParcelable(this.networkAtom(), flags);
        if (this.refreshInterval() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            // Written as a plain int after the 0 marker; the reader boxes it back into an Integer.
            dest.writeInt(this.refreshInterval());
        }
        if (this.selectedTab() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(this.selectedTab());
        }
    }

}
