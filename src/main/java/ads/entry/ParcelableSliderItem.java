/*
 * Flattens an article-style entry into an Android Parcel and rebuilds it from one through the
 * CREATOR field. writeToParcel and createFromParcel must handle the fifteen fields in the same
 * order, because a Parcel is read back sequentially with no field names. Nullable strings,
 * integers and booleans are preceded by a marker int, 1 for null and 0 for present.
 */
package ads.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.model3.NewsItem;
import app.target.PageElement;

final class ParcelableSliderItem extends ArticleBase {

    ParcelableSliderItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Boolean hasPlan, NewsArticle.ArticleInfo articleInfo, List<PageElement> articleBody, String commentUrl, String commentOperationUrl, Integer limitPaging, Boolean isSubscription, String richNewsPermalink, List<NewsItem> relatedNews) {
        super(ads, atom, id, target, flags, options, hasPlan, articleInfo, articleBody, commentUrl, commentOperationUrl, limitPaging, isSubscription, richNewsPermalink, relatedNews);
    }

    /**
     * Parcelable fields go through writeParcelable and lists through writeList, both of which
     * record null themselves, so only the boxed and string fields need the explicit marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // A Boolean takes two ints when present: marker 0, then 1 for true or 0 for false; null
        // takes only the marker 1. E.g. false writes 0,0 and reads back as false.
        if (hasPlan() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            if (hasPlan()) {
                dest.writeInt(1);
            } else {
                dest.writeInt(0);
            }
        }
        dest.writeParcelable(articleInfo(), flags);
        dest.writeList(articleBody());
        if (commentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(commentUrl());
        }
        if (commentOperationUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(commentOperationUrl());
        }
        if (limitPaging() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(limitPaging());
        }
        if (isSubscription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            if (isSubscription()) {
                dest.writeInt(1);
            } else {
                dest.writeInt(0);
            }
        }
        if (richNewsPermalink() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(richNewsPermalink());
        }
        dest.writeList(relatedNews());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableSliderItem> CREATOR = new Parcelable.Creator<ParcelableSliderItem>() {

        // Java evaluates constructor arguments left to right, so each read below consumes the
        // Parcel in write order; reordering one argument would shift every later read. All nested
        // values load with NewsArticle's class loader.
        @Override
        public ParcelableSliderItem createFromParcel(Parcel source) {
            return new ParcelableSliderItem((AdLoader) source.readParcelable(NewsArticle.class.getClassLoader()), (Atom) source.readParcelable(NewsArticle.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, (PageElement) source.readParcelable(NewsArticle.class.getClassLoader()), (Flags) source.readParcelable(NewsArticle.class.getClassLoader()), source.readArrayList(NewsArticle.class.getClassLoader()), source.readInt() == 0 ? source.readInt() == 1 : null, (NewsArticle.ArticleInfo) source.readParcelable(NewsArticle.class.getClassLoader()), source.readArrayList(NewsArticle.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, source.readInt() == 0 ? source.readString() : null, source.readInt() == 0 ? source.readInt() : null, source.readInt() == 0 ? source.readInt() == 1 : null, source.readInt() == 0 ? source.readString() : null, source.readArrayList(NewsArticle.class.getClassLoader()));
        }

        @Override
        public ParcelableSliderItem[] newArray(int size) {
            return new ParcelableSliderItem[size];
        }
    };
}
