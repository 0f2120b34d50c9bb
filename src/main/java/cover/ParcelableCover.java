/*
 * Gives a Cover the Android Parcelable form: writeToParcel writes the nine fields in a fixed
 * order, and CREATOR reads them back in the same order into a new instance. Each nullable string
 * is preceded by an int marker, 0 when a string follows and 1 when it is null.
 */
package cover;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.Background;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableCover extends AbstractItem {
  public static final Parcelable.Creator<ParcelableCover> CREATOR
      = new Parcelable.Creator<ParcelableCover>() {
    @Override
    public ParcelableCover createFromParcel(Parcel in) {
      // Reads must match writeToParcel field by field, or values would reach the wrong constructor
      // argument. For example, an id of "a" was written as 0 then "a", so readInt returns 0 and
      // readString returns "a".
      return new ParcelableCover(
          in.<Atom>readParcelable(Cover.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.<PageElement>readParcelable(Cover.class.getClassLoader()),
          in.<Flags>readParcelable(Cover.class.getClassLoader()),
          in.readArrayList(Cover.class.getClassLoader()),
          in.<ImageSpec>readParcelable(Cover.class.getClassLoader()),
          in.<Background>readParcelable(Cover.class.getClassLoader()),
          in.<PageElement>readParcelable(Cover.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public ParcelableCover[] newArray(int size) {
      return new ParcelableCover[size];
    }
  };

  ParcelableCover(
      Atom atom,
      String id,
      PageElement target,
      Flags flags,
      List<PageElement> options,
      ImageSpec cover,
      Background backgroundColor,
      PageElement element,
      String gravity
  ) {
    super(
        atom,
        id,
        target,
        flags,
        options,
        cover,
        backgroundColor,
        element,
        gravity
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(atom(), flags);
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    dest.writeParcelable(target(), flags);
    dest.writeParcelable(flags(), flags);
    // options is written with writeList and read back with readArrayList, so the list comes back
    // as an ArrayList.
    dest.writeList(options());
    dest.writeParcelable(cover(), flags);
    dest.writeParcelable(backgroundColor(), flags);
    dest.writeParcelable(element(), flags);
    if (gravity() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(gravity());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
