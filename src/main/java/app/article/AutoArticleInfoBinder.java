/*
 * Holds the root view and the five sub-binders of an ArticleInfoBinder in final fields, and
 * supplies the builder that ArticleInfoBinder.builder() returns. The builder rejects null in each
 * setter, and newInstance checks that all six properties were set before it calls the private
 * constructor, so every instance has non-null fields. equals, hashCode and toString are derived
 * from those six fields only. The hasPlan flag inherited from ArticleInfoBinder plays no part in
 * any of them.
 */
package app.article;

import app.articlebinder.LinkTextBinder;
import app.articlebinder.RichNewsImageBinder;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

final class AutoArticleInfoBinder extends ArticleInfoBinder {


    private final View itemView;
    private final TextBinder2 timeBinder;
    private final TextBinder2 viewCountBinder;
    private final LinkTextBinder titleBinder;
    private final LinkTextBinder subtitleBinder;
    private final RichNewsImageBinder coverBinder;

    /**
     * The constructor is private, so instances come only from the nested builder's newInstance. It
     * does no null checks of its own and relies on the builder for them.
     */
    private AutoArticleInfoBinder(View itemView, TextBinder2 timeBinder, TextBinder2 viewCountBinder, LinkTextBinder titleBinder,
                                  LinkTextBinder subtitleBinder, RichNewsImageBinder coverBinder) {
        this.itemView = itemView;
        this.timeBinder = timeBinder;
        this.viewCountBinder = viewCountBinder;
        this.titleBinder = titleBinder;
        this.subtitleBinder = subtitleBinder;
        this.coverBinder = coverBinder;
    }

    @Override
    public View view() {
        return itemView;
    }

    @Override
    public TextBinder2 time() {
        return timeBinder;
    }

    @Override
    public TextBinder2 viewCount() {
        return viewCountBinder;
    }

    @Override
    public LinkTextBinder newsTitle() {
        return titleBinder;
    }

    @Override
    public LinkTextBinder newsSubtitle() {
        return subtitleBinder;
    }

    @Override
    public RichNewsImageBinder coverTitleBadgeBinder() {
        return coverBinder;
    }

    /**
     * Labels itself ArticleInfoBinder and names each field by its builder property name rather
     * than its field name.
     */
    @Override
    public String toString() {
        return "ArticleInfoBinder{" +
                "view=" + itemView +
                ", time=" + timeBinder +
                ", viewCount=" + viewCountBinder +
                ", newsTitle=" + titleBinder +
                ", newsSubtitle=" + subtitleBinder +
                ", coverTitleBadgeBinder=" + coverBinder +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ArticleInfoBinder can be equal to this one, not just this class, because the other
        // side is read through its accessor methods. The six parts are compared one by one with
        // equals.
        if (o instanceof ArticleInfoBinder) {
            ArticleInfoBinder that = (ArticleInfoBinder) o;
            return (this.itemView.equals(that.view()))
                    && (this.timeBinder.equals(that.time()))
                    && (this.viewCountBinder.equals(that.viewCount()))
                    && (this.titleBinder.equals(that.newsTitle()))
                    && (this.subtitleBinder.equals(that.newsSubtitle()))
                    && (this.coverBinder.equals(that.coverTitleBadgeBinder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, so the order of the
        // fields changes the result, and int overflow simply wraps. For example, after the first
        // field h is 1000003 ^ itemView.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= itemView.hashCode();
        h *= 1000003;
        h ^= timeBinder.hashCode();
        h *= 1000003;
        h ^= viewCountBinder.hashCode();
        h *= 1000003;
        h ^= titleBinder.hashCode();
        h *= 1000003;
        h ^= subtitleBinder.hashCode();
        h *= 1000003;
        h ^= coverBinder.hashCode();
        return h;
    }

    /**
     * Mutable builder: each setter replaces any earlier value and returns the builder for
     * chaining.
     */
    static final class AutoArticleInfoBinderBuilder extends ArticleInfoBinder.ArticleInfoBinderBuilder {
        private View itemView;
        private TextBinder2 timeBinder;
        private TextBinder2 viewCountBinder;
        private LinkTextBinder titleBinder;
        private LinkTextBinder subtitleBinder;
        private RichNewsImageBinder coverBinder;

        @Override
        public ArticleInfoBinderBuilder view(View view) {
            // Null is rejected at once with a NullPointerException that names the property, so a
            // property can only be missing if its setter was never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.itemView = view;
            return this;
        }

        @Override
        public ArticleInfoBinderBuilder time(TextBinder2 timeBinder) {
            if (timeBinder == null) {
                throw new NullPointerException("Null time");
            }
            this.timeBinder = timeBinder;
            return this;
        }

        @Override
        public ArticleInfoBinderBuilder viewCount(TextBinder2 viewCountBinder) {
            if (viewCountBinder == null) {
                throw new NullPointerException("Null viewCount");
            }
            this.viewCountBinder = viewCountBinder;
            return this;
        }

        @Override
        public ArticleInfoBinderBuilder newsTitle(LinkTextBinder titleBinder) {
            if (titleBinder == null) {
                throw new NullPointerException("Null newsTitle");
            }
            this.titleBinder = titleBinder;
            return this;
        }

        @Override
        public ArticleInfoBinderBuilder newsSubtitle(LinkTextBinder subtitleBinder) {
            if (subtitleBinder == null) {
                throw new NullPointerException("Null newsSubtitle");
            }
            this.subtitleBinder = subtitleBinder;
            return this;
        }

        @Override
        public ArticleInfoBinderBuilder coverTitleBadgeBinder(RichNewsImageBinder coverBinder) {
            if (coverBinder == null) {
                throw new NullPointerException("Null coverTitleBadgeBinder");
            }
            this.coverBinder = coverBinder;
            return this;
        }

        @Override
        protected ArticleInfoBinder newInstance() {
            // Collects every unset property instead of failing on the first, each with a leading
            // space. For example, if only view and time were set, the message reads: Missing
            // required properties: viewCount newsTitle newsSubtitle coverTitleBadgeBinder.
            String missing = "";
            if (itemView == null) {
                missing += " view";
            }
            if (timeBinder == null) {
                missing += " time";
            }
            if (viewCountBinder == null) {
                missing += " viewCount";
            }
            if (titleBinder == null) {
                missing += " newsTitle";
            }
            if (subtitleBinder == null) {
                missing += " newsSubtitle";
            }
            if (coverBinder == null) {
                missing += " coverTitleBadgeBinder";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all six fields are non-null.
            return new AutoArticleInfoBinder(
                    itemView,
                    timeBinder,
                    viewCountBinder,
                    titleBinder,
                    subtitleBinder,
                    coverBinder);
        }
    }

}
