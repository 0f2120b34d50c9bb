/*
 * Parcelable tab content that pairs a Commentary object with an optional URL. The parcel holds the
 * Commentary, then an int flag, then the URL only when the flag is 0.
 */
package app.commentary;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaContent extends AutoValueCommentaryTabContentBase {
    MediaContent(Commentary data, String url) {
        super(data, url);
    }

    public static final Parcelable.Creator<MediaContent> CREATOR = new Parcelable.Creator<MediaContent>() {
        @Override
        public MediaContent createFromParcel(Parcel source) {
            // The nested Commentary is read with CommentaryTabContent's class loader, and a flag
            // other than 0 yields a null URL.
            return new MediaContent((Commentary) source.readParcelable(CommentaryTabContent.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null);
        }

        @Override
        public MediaContent[] newArray(int size) {
            return new MediaContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data(), flags);
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
