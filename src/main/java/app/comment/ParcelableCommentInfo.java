/*
 * Makes the comment-list value Parcelable so it can be passed between Android components. The list
 * goes first through Parcel's list methods. Each nullable string or integer then follows as a flag
 * int, 0 when present followed by its value and 1 when null, and createFromParcel reads everything
 * back in the same order.
 */
package app.comment;

import android.os.Parcel;
import android.os.Parcelable;

import app.comment2.Comment;

import java.util.List;

final class ParcelableCommentInfo extends CommentInfoBase {

  public static final Parcelable.Creator<ParcelableCommentInfo> CREATOR =
      new Parcelable.Creator<ParcelableCommentInfo>() {
        @Override
        public ParcelableCommentInfo createFromParcel(Parcel in) {
          // The reads must follow writeToParcel exactly: list first, then flag and value pairs for
          // cou, cu, lp, status and message. The conditional yields null, without unboxing, when
          // the flag is 1.
          return new ParcelableCommentInfo(
              in.readArrayList(MedalComments.class.getClassLoader()),
          
          (in.readInt() == 0 ? in.readString() : null),
          
          (in.readInt() == 0 ? in.readString() : null),
          
          (in.readInt() == 0 ? in.readInt() : null),
          
          (in.readInt() == 0 ? in.readInt() : null),
          
          (in.readInt() == 0 ? in.readString() : null)
          );
        }

        @Override
        public ParcelableCommentInfo[] newArray(int size) {
          return new ParcelableCommentInfo[size];
        }
      };

  ParcelableCommentInfo(
          List<Comment> medalComments,
        String commentOperationUrl,
        String commentUrl,
        Integer limitPaging,
        Integer status,
        String message
        ) {
    super(
        medalComments,
        commentOperationUrl,
            commentUrl,
            limitPaging,
            status,
            message
        );
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A null list is written by writeList as a marker that readArrayList turns back into null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    
    dest.writeList(medalComments());
    // Example: a null commentOperationUrl writes just 1; "x" writes 0 then "x". limitPaging 20
    // writes 0 then 20.
    if (commentOperationUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(commentOperationUrl());
    }
    if (commentUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(commentUrl());
    }
    if (limitPaging() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(limitPaging());
    }
    if (status() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(status());
    }
    if (message() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(message());
    }
  }
}
