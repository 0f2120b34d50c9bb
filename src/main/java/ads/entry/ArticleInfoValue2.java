/*
 * Immutable value base for ArticleInfo. The constructor stores eight article fields and rejects a
 * null title or viewCount, and each accessor returns its field unchanged. equals, hashCode and
 * toString walk the same eight fields in the same order, so instances with equal fields compare
 * equal and hash alike. Equality also holds against any ArticleInfo whose accessors return
 * matching values.
 */
package ads.entry;

import ads.entry.NewsArticle.ArticleInfo;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ArticleInfoValue2 extends ArticleInfo {

    /**
     * Only title and viewCount are required; the other six may be null. In equals a null field
     * matches only another null, and in hashCode it contributes 0.
     */
    ArticleInfoValue2(List<PageElement> images, Long timeStamp, String title, String shareTitle, String subtitle, String shareSubtitle, String viewCount, String shareDescription) {
        this.images = images;
        this.timeStamp = timeStamp;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.shareTitle = shareTitle;
        this.subtitle = subtitle;
        this.shareSubtitle = shareSubtitle;
        if (viewCount == null) {
            throw new NullPointerException("Null viewCount");
        }
        this.viewCount = viewCount;
        this.shareDescription = shareDescription;
    }

    /**
     * Short key "is" with "images" as alternate; shareTitle and shareSubtitle below carry no such
     * annotation at all.
     */
    @SerializedName(value = "is", alternate = "images")
    @Override
    public List<PageElement> images() {
        return images;
    }

    private final List<PageElement> images;

    @SerializedName(value = "ts", alternate = "timeStamp")
    @Override
    public Long timeStamp() {
        return timeStamp;
    }

    private final Long timeStamp;

    @SerializedName(value = "ti", alternate = "title")
    @Override
    public String title() {
        return title;
    }

    private final String title;

    @Override
    public String shareTitle() {
        return shareTitle;
    }

    private final String shareTitle;

    @SerializedName(value = "st", alternate = "subtitle")
    @Override
    public String subtitle() {
        return subtitle;
    }

    private final String subtitle;

    @Override
    public String shareSubtitle() {
        return shareSubtitle;
    }

    private final String shareSubtitle;

    @SerializedName(value = "vc", alternate = "viewCount")
    @Override
    public String viewCount() {
        return viewCount;
    }

    private final String viewCount;

    /**
     * Unlike the other alternates here, this one is snake_case ("share_description").
     */
    @SerializedName(value = "sd", alternate = "share_description")
    @Override
    public String shareDescription() {
        return shareDescription;
    }

    private final String shareDescription;

    @Override
    public String toString() {
        // The label printed is ArticleInfo rather than this class's own name, followed by the
        // fields in declaration order.
        return
                "ArticleInfo{"
                        + "images=" + images
                        + ", timeStamp=" + timeStamp
                        + ", title=" + title
                        + ", shareTitle=" + shareTitle
                        + ", subtitle=" + subtitle
                        + ", shareSubtitle=" + shareSubtitle
                        + ", viewCount=" + viewCount
                        + ", shareDescription=" + shareDescription
                        + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ArticleInfo, not just this class, and reads the other side through its
        // accessors, so different implementations compare by value.
        if (o instanceof ArticleInfo) {
            ArticleInfo that = (ArticleInfo) o;
            // title and viewCount use plain equals without a null branch because the constructor
            // guarantees they are non-null here; a null on the other side just yields false.
            return (this.images == null ? that.images() == null : this.images.equals(that.images()))
                    && (this.timeStamp == null ? that.timeStamp() == null : this.timeStamp.equals(that.timeStamp()))
                    && (this.title.equals(that.title()))
                    && (this.shareTitle == null ? that.shareTitle() == null : this.shareTitle.equals(that.shareTitle()))
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.shareSubtitle == null ? that.shareSubtitle() == null : this.shareSubtitle.equals(that.shareSubtitle()))
                    && (this.viewCount.equals(that.viewCount()))
                    && (this.shareDescription == null ? that.shareDescription() == null : this.shareDescription.equals(that.shareDescription()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: multiply by 1000003, then XOR the field's
        // hash, with null contributing 0 and int overflow wrapping. For example, with images null
        // the value after the first XOR is 1 * 1000003 ^ 0 = 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (images == null) ? 0 : images.hashCode();
        h$ *= 1000003;
        h$ ^= (timeStamp == null) ? 0 : timeStamp.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= (shareTitle == null) ? 0 : shareTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (shareSubtitle == null) ? 0 : shareSubtitle.hashCode();
        h$ *= 1000003;
        // No null guard is needed because the constructor rejects a null viewCount.
        h$ ^= viewCount.hashCode();
        h$ *= 1000003;
        h$ ^= (shareDescription == null) ? 0 : shareDescription.hashCode();
        return h$;
    }
}
