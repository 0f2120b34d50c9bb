/*
 * Concrete CoverTitleCenter that Android can store in a Parcel. writeToParcel writes the seven
 * fields in a fixed order and CREATOR reads them back in that same order, so any change to one
 * side must be made to both.
 */
package covertitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableCoverTitleCenter extends CoverTitleCenterBase {
	public static final Parcelable.Creator<ParcelableCoverTitleCenter> CREATOR = new Parcelable.Creator<ParcelableCoverTitleCenter>() {
		@Override
		 public ParcelableCoverTitleCenter createFromParcel(Parcel in) {
			// Reads in write order; the int before id is a presence marker where 0 means a string
			// follows and any other value means id is null.
			return new ParcelableCoverTitleCenter(in.<Atom>readParcelable(CoverTitleCenter.class.getClassLoader()), ((Integer) in.readInt()) == (0) ? in.readString() : null, in.<Flags>readParcelable(CoverTitleCenter.class.getClassLoader()), in.<PageElement>readArrayList(CoverTitleCenter.class.getClassLoader()), in.<ImageSpec>readParcelable(CoverTitleCenter.class.getClassLoader()), in.<TextEntity>readParcelable(CoverTitleCenter.class.getClassLoader()), in.<PageElement>readParcelable(CoverTitleCenter.class.getClassLoader()));
		}

		@Override
		 public ParcelableCoverTitleCenter[] newArray(int size) {
			return new ParcelableCoverTitleCenter[size];
		}
	};
	ParcelableCoverTitleCenter(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, TextEntity title, PageElement target) {
		super(atom, id, flags, options, cover, title, target);
	}
	@Override
	 public int describeContents() {
		return 0;
	}
	@Override
	 public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(atom(), (flags));
		// id is preceded by a marker, 1 for null or 0 followed by the string, matching the check
		// in createFromParcel.
		if (id() == null) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
			dest.writeString(id());
		}
		dest.writeParcelable(flags(), (flags));
		// options uses writeList while the others use writeParcelable; createFromParcel reads it
		// with readArrayList, so a list read back is an ArrayList.
		dest.writeList(options());
		dest.writeParcelable(cover(), (flags));
		dest.writeParcelable(title(), (flags));
		dest.writeParcelable(target(), (flags));
	}
}
