/*
 * Lets a question target travel through an Android Parcel. writeToParcel flattens the thirteen
 * properties in a fixed order, and CREATOR rebuilds an instance by reading them back in that same
 * order. Each nullable string and refreshInterval is preceded by an int marker: 0 means a value
 * follows and 1 means there is none.
 */
package app.question;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.quiz.Answer;
import app.target.PageElement;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableQuestionsTarget extends AbstractTile {

    public static final Parcelable.Creator<ParcelableQuestionsTarget> CREATOR = new Parcelable.Creator<ParcelableQuestionsTarget>() {
        @Override
        public ParcelableQuestionsTarget createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads run in exactly the
            // order writeToParcel wrote them; reordering either side would shift every later
            // value. Parcelable fields and the options list are resolved with QuestionsTarget's
            // class loader.
            return new ParcelableQuestionsTarget(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, (AdLoader) in.readParcelable(QuestionsTarget.class.getClassLoader()), (Atom) in.readParcelable(QuestionsTarget.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) in.readParcelable(QuestionsTarget.class.getClassLoader()), (Flags) in.readParcelable(QuestionsTarget.class.getClassLoader()), in.readArrayList(QuestionsTarget.class.getClassLoader()), in.readString(), (Atom) in.readParcelable(QuestionsTarget.class.getClassLoader()), in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, (Answer) in.readParcelable(QuestionsTarget.class.getClassLoader()));
        }

        @Override
        public ParcelableQuestionsTarget[] newArray(int size) {
            return new ParcelableQuestionsTarget[size];
        }
    };

    ParcelableQuestionsTarget(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, Answer dorteRo) {
        super(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom, refreshInterval, dorteRo);
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For the title "Quiz" this writes 0 and then "Quiz". For a null title only 1 is written,
        // and createFromParcel then skips the string read.
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        if (color() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(color());
        }
        if (backColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(backColor());
        }
        // Parcelable values, including nullable ones such as ads, carry no marker, so null
        // handling is left to writeParcelable and readParcelable.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        // url gets no marker because the constructor never allows it to be null.
        dest.writeString(url());
        dest.writeParcelable(networkAtom(), flags);
        if (refreshInterval() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxes the Integer; the null case was handled by the other branch.
            dest.writeInt(refreshInterval());
        }
        dest.writeParcelable(dorteRoUserScore(), flags);
    }
}
