/*
 * Parcels a comment list by writing its comments as one Parcel list and rebuilding it in CREATOR
 * with readArrayList, which uses CommentList2's class loader to restore the elements.
 */
package app.comment2;

import android.os.Parcel;

import java.util.List;

final class AutoValueCommentList extends CommentList {

    public static final Creator<AutoValueCommentList> CREATOR = new Creator<AutoValueCommentList>() {
        @Override
        public AutoValueCommentList createFromParcel(Parcel in) {
            return new AutoValueCommentList(in.readArrayList(CommentList2.class.getClassLoader()));
        }

        @Override
        public AutoValueCommentList[] newArray(int size) {
            return new AutoValueCommentList[size];
        }
    };

    AutoValueCommentList(List<Comment> comments) {
        super(comments);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This must stay the only write, matching the single read in createFromParcel.
        out.writeList(comments());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
