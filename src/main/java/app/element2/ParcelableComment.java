/*
 * Makes the comment record an Android Parcelable. writeToParcel writes the nineteen properties in
 * a fixed order, and CREATOR reads them back in that same order to rebuild an instance. Nullable
 * strings get an int marker first, while Parcelable values and the options list use the Parcel's
 * own methods.
 */
package app.element2;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.image.basic.ImageSpec;

import app.target.PageElement;
import app.flag.Flags;
import app.image.ImageModel;
import divider.Divider;

import java.util.List;

final class ParcelableComment extends ElementBase {

  /**
   * Android looks up this static CREATOR field to unmarshal the class. Every readParcelable and
   * readArrayList call resolves classes with CommentModel's class loader.
   */
  public static final Parcelable.Creator<ParcelableComment> CREATOR = new Parcelable.Creator<ParcelableComment>() {
    @Override
    public ParcelableComment createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each read consumes the Parcel in exactly the
      // order writeToParcel wrote it. For id and dateType, a marker of 0 means a string follows,
      // and any other value means null with nothing further to read.
      return new ParcelableComment(
          in.readParcelable(CommentModel.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null, in.readParcelable(CommentModel.class.getClassLoader()),
          in.readParcelable(CommentModel.class.getClassLoader()), in.<PageElement>readArrayList(CommentModel.class.getClassLoader()),
          in.readParcelable(CommentModel.class.getClassLoader()), in.readParcelable(CommentModel.class.getClassLoader()),
          in.readParcelable(CommentModel.class.getClassLoader()), in.readParcelable(CommentModel.class.getClassLoader()),
          in.readParcelable(CommentModel.class.getClassLoader()), in.readParcelable(CommentModel.class.getClassLoader()),
          in.readParcelable(CommentModel.class.getClassLoader()), in.readParcelable(CommentModel.class.getClassLoader()),
          in.readParcelable(CommentModel.class.getClassLoader()), in.readParcelable(CommentModel.class.getClassLoader()),
          in.readParcelable(CommentModel.class.getClassLoader()), in.readParcelable(CommentModel.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null, in.readParcelable(CommentModel.class.getClassLoader())
      );
    }

    @Override
    public ParcelableComment[] newArray(int size) {
      return new ParcelableComment[size];
    }
  };

  ParcelableComment(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageModel icon, TextEntity name, TextEntity comment, TextEntity createDate, Divider divider, ImageSpec reply, ImageSpec like, ImageSpec dislike, ImageSpec report, PageElement replyElement, TextEntity likeCount, TextEntity dislikeCount, String dateType, ImageSpec reminderLogo) {
    super(atom, id, target, flags, options, icon, name, comment, createDate, divider, reply, like, dislike, report, replyElement, likeCount, dislikeCount, dateType, reminderLogo);
  }

  @Override
  public int describeContents() {
    return 0;
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(atom(), flags);
    // id is a plain nullable String, so it is guarded by a marker: 1 alone for null, or 0 followed
    // by the string.
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }

    dest.writeParcelable(target(), flags);
    dest.writeParcelable(flags(), flags);
    // Written with writeList and read back with readArrayList, so the rebuilt record holds an
    // ArrayList.
    dest.writeList(options());
    dest.writeParcelable(icon(), flags);
    dest.writeParcelable(name(), flags);
    dest.writeParcelable(comment(), flags);
    dest.writeParcelable(createDate(), flags);
    dest.writeParcelable(divider(), flags);
    dest.writeParcelable(reply(), flags);
    dest.writeParcelable(like(), flags);
    dest.writeParcelable(dislike(), flags);
    dest.writeParcelable(report(), flags);
    dest.writeParcelable(replyElement(), flags);
    dest.writeParcelable(likeCount(), flags);
    dest.writeParcelable(dislikeCount(), flags);
    // Same marker scheme as id: 1 for null, or 0 then the string.
    if (dateType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(dateType());
    }
    // Must stay the last write because CREATOR reads reminderLogo last. Any new field needs a
    // matching read at the same position.
    dest.writeParcelable(reminderLogo(), flags);
  }
}
