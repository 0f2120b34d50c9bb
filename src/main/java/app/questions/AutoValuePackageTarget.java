package app.questions;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Parcelable package target, built by QuizPackageTarget's builder and AutoTile's Gson adapter. Every
 * property goes through writeValue/readValue, which record null and the Parcelable classes
 * themselves, in declaration order.
 */
final class AutoValuePackageTarget extends AutoTile {
    AutoValuePackageTarget(String title, String color, String backColor, AdLoader ads, Atom atom,
            String id, PageElement target, Flags flags, List<PageElement> options, String url,
            Atom networkAtom, Integer refreshInterval, String selectedPackageId, String type) {
        super(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom,
                refreshInterval, selectedPackageId, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title());
        dest.writeValue(color());
        dest.writeValue(backColor());
        dest.writeValue(ads());
        dest.writeValue(atom());
        dest.writeValue(id());
        dest.writeValue(target());
        dest.writeValue(flags());
        dest.writeValue(options());
        dest.writeValue(url());
        dest.writeValue(networkAtom());
        dest.writeValue(refreshInterval());
        dest.writeValue(selectedPaackageId());
        dest.writeValue(type());
    }

    public static final Parcelable.Creator<AutoValuePackageTarget> CREATOR = new Parcelable.Creator<AutoValuePackageTarget>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValuePackageTarget createFromParcel(Parcel in) {
            ClassLoader loader = PackageTarget.class.getClassLoader();
            return new AutoValuePackageTarget(
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader),
                    (AdLoader) in.readValue(loader),
                    (Atom) in.readValue(loader),
                    (String) in.readValue(loader),
                    (PageElement) in.readValue(loader),
                    (Flags) in.readValue(loader),
                    (List<PageElement>) in.readValue(loader),
                    (String) in.readValue(loader),
                    (Atom) in.readValue(loader),
                    (Integer) in.readValue(loader),
                    (String) in.readValue(loader),
                    (String) in.readValue(loader));
        }

        @Override
        public AutoValuePackageTarget[] newArray(int size) {
            return new AutoValuePackageTarget[size];
        }
    };
}
