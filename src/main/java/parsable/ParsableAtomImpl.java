/*
 * Parcelable form of ParsableAtom. It writes the wrapped atom as a Parcelable and the model class
 * as a Serializable, then reads them back in the same order, and the base constructor rejects null
 * values.
 */
package parsable;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

final class ParsableAtomImpl extends ParsableAtomBase {

    ParsableAtomImpl(Atom atom, Class<?> model) {
        super(atom, model);
    }

    public static final Parcelable.Creator<ParsableAtomImpl> CREATOR = new Parcelable.Creator<ParsableAtomImpl>() {
        @Override
        public ParsableAtomImpl createFromParcel(Parcel in) {
            return new ParsableAtomImpl(
                    in.readParcelable(Atom.class.getClassLoader()),
                    (Class<?>) in.readSerializable()
            );
        }

        @Override
        public ParsableAtomImpl[] newArray(int size) {
            return new ParsableAtomImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match createFromParcel: first the atom, then the model class.
        dest.writeParcelable(atom(), flags);
        dest.writeSerializable(model());
    }

}
