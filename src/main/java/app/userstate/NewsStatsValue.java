/*
 * Immutable holder for the four news counters as strings, exposing them through the NewsStats
 * accessors under JSON names, with value-based equals and hashCode over all four fields.
 */
package app.userstate;

import com.google.gson.annotations.SerializedName;

abstract class NewsStatsValue extends UserStats.NewsStats {

    private final String newsTotal;
    private final String commentTotal;
    private final String likeTotal;
    private final String watchTotal;

    NewsStatsValue(String newsCount, String commentCount,
            String likeCount, String watchVideoCount) {
        this.newsTotal = newsCount;
        this.commentTotal = commentCount;
        this.likeTotal = likeCount;
        this.watchTotal = watchVideoCount;
    }

    @SerializedName("news_count")
    @Override public String newsCount() {
        return newsTotal;
    }

    @SerializedName("comment_count")
    @Override public String commentCount() {
        return commentTotal;
    }

    @SerializedName("like_count")
    @Override public String likeCount() {
        return likeTotal;
    }

    @SerializedName("watch_count")
    @Override public String watchVideoCount() {
        return watchTotal;
    }

    /**
     * Labels use the accessor names rather than the field names.
     */
    @Override public String toString() {
        return "News{" +
                "newsCount=" + newsTotal +
                ", commentCount=" + commentTotal +
                ", likeCount=" + likeTotal +
                ", watchVideoCount=" + watchTotal +
                "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any NewsStats, not only this class, and compares through its accessors,
        // with two nulls counting as equal.
        if (o instanceof UserStats.NewsStats) {
            UserStats.NewsStats that = (UserStats.NewsStats) o;
            return (newsTotal == null ? that.newsCount() == null
                    : newsTotal.equals(that.newsCount()))
                    && (commentTotal == null ? that.commentCount() == null
                    : commentTotal.equals(that.commentCount()))
                    && (likeTotal == null ? that.likeCount() == null
                    : likeTotal.equals(that.likeCount()))
                    && (watchTotal == null ? that.watchVideoCount() == null
                    : watchTotal.equals(that.watchVideoCount()));
        }
        return false;
    }

    @Override public int hashCode() {
        int h = 1;
        // Multiplication binds tighter than XOR, so each step is (1000003 * h) ^ fieldHash with
        // null contributing 0; from h = 1, a null newsTotal leaves h = 1000003 after this line.
        // Later products overflow and wrap, as int arithmetic allows.
        h = 1000003 * h ^ (this.newsTotal == null ? 0 : this.newsTotal.hashCode());
        h = 1000003 * h ^ (this.commentTotal == null ? 0 : this.commentTotal.hashCode());
        h = 1000003 * h ^ (this.likeTotal == null ? 0 : this.likeTotal.hashCode());
        h = 1000003 * h ^ (this.watchTotal == null ? 0 : this.watchTotal.hashCode());
        return h;
    }
}
