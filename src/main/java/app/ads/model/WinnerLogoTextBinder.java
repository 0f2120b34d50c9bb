/*
 * An immutable RankCell that holds a view, a logo binder and three text binders. Its builder
 * requires view, logo and title, while subtitle and rank may be null. Equality and hashing cover
 * all five parts, with null-safe handling only for the two optional ones.
 */
package app.ads.model;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class WinnerLogoTextBinder extends RankCell {
    private final View view;
    private final ImageViewBinder logo;
    private final TextBinder2 title;
    private final TextBinder2 subtitle;
    private final TextBinder2 rank;

    /**
     * Private, so instances come only from the builder. The builder guarantees that view, logo and
     * title are non-null here.
     */
    private WinnerLogoTextBinder(View view, ImageViewBinder logo, TextBinder2 title, TextBinder2 subtitle, TextBinder2 rank) {
        this.view = view;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.rank = rank;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder logo() {
        return logo;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public TextBinder2 subtitle() {
        return subtitle;
    }

    @Override
    public TextBinder2 rank() {
        return rank;
    }

    @Override
    public String toString() {
        return "WinnerLogoTextBinder{"
                + "view=" + view + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "rank=" + rank
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RankCell, not only this class, and compares through the other object's
        // accessors. Subtitle and rank are equal when both are null.
        if (o instanceof RankCell) {
            RankCell that = (RankCell) o;
            return (this.view.equals(that.view()))
                    && (this.logo.equals(that.logo()))
                    && (this.title.equals(that.title()))
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in declaration order, h is multiplied by 1000003 and then XORed with the
        // field's hash, with a null optional field counting as 0. For example, with every field
        // hash 0, h ends as 1 multiplied by 1000003 five times, wrapping around in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.logo.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (rank == null) ? 0 : this.rank.hashCode();
        return h;
    }

    static final class WinnerLogoTextBinderBuilder extends RankCellBuilder {
        private android.view.View view;
        private com.lanravia.universe.image.basic.ImageViewBinder logo;
        private com.lanravia.universe.text.TextBinder2 title;
        private com.lanravia.universe.text.TextBinder2 subtitle;
        private com.lanravia.universe.text.TextBinder2 rank;
        @Override
        public RankCellBuilder view(View view) {
            // Each required setter throws at once on null. The subtitle and rank setters accept
            // null.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public RankCellBuilder logo(ImageViewBinder logo) {
            if (logo == null) {
                throw new NullPointerException("Null logo");
            }
            this.logo = logo;
            return this;
        }

        @Override
        public RankCellBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public RankCellBuilder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public RankCellBuilder rank(TextBinder2 rank) {
            this.rank = rank;
            return this;
        }

        @Override
        protected RankCell newInstance() {
            // Collects the name of each required field that was never set. For example, if view
            // and title were never set, the message is "Missing required properties: view title".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (logo == null) {
                missing += " logo";
            }
            if (title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new WinnerLogoTextBinder(
                    this.view,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.rank);
        }
    }
}
