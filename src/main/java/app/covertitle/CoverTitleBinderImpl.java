/*
 * Immutable value holding a row's root View with the image and text binders for its cover, icon,
 * title, date and source; only the nested Builder can create it, since the constructor is private.
 * The Builder rejects null for view, cover and title at each setter and checks again in
 * newInstance that all three were set, while icon, date and source may stay null. equals and
 * hashCode treat those three optional binders as nullable and the rest as non-null, so an instance
 * compares by value against any CoverTitleViewHolder.
 */
package app.covertitle;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class CoverTitleBinderImpl extends CoverTitleViewHolder {
    private final View view;
    private final ImageViewBinder cover;
    private final ImageViewBinder icon;
    private final TextBinder2 title;
    private final TextBinder2 date;
    private final TextBinder2 source;

    private CoverTitleBinderImpl(View view, ImageViewBinder cover, ImageViewBinder icon, TextBinder2 title, TextBinder2 date, TextBinder2 source) {
        this.view = view;
        this.cover = cover;
        this.icon = icon;
        this.title = title;
        this.date = date;
        this.source = source;
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public ImageViewBinder cover() {
        return this.cover;
    }

    @Override
    public ImageViewBinder icon() {
        return this.icon;
    }

    @Override
    public TextBinder2 title() {
        return this.title;
    }

    @Override
    public TextBinder2 date() {
        return this.date;
    }

    @Override
    public TextBinder2 source() {
        return this.source;
    }

    @Override
    public String toString() {
        return "CoverTitleBinder{view=" + this.view + ", cover=" + this.cover + ", icon=" + this.icon + ", title=" + this.title + ", date=" + this.date + ", source=" + this.source + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors of any CoverTitleViewHolder, not only this class;
        // required fields are dereferenced directly because the Builder guarantees they are
        // non-null, while icon, date and source use null-safe comparison.
        if (o instanceof CoverTitleViewHolder) {
            CoverTitleViewHolder that = (CoverTitleViewHolder) o;

            return this.view.equals(that.view()) &&
                    this.cover.equals(that.cover()) &&
                    (this.icon == null ? that.icon() == null : this.icon.equals(that.icon())) &&
                    this.title.equals(that.title()) &&
                    (this.date == null ? that.date() == null : this.date.equals(that.date())) &&
                    (this.source == null ? that.source() == null : this.source.equals(that.source()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
        // with 0 for a null optional; int overflow simply wraps, and field order is part of the
        // result.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.cover.hashCode();
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.date == null) ? 0 : this.date.hashCode();
        h *= 1000003;
        h ^= (this.source == null) ? 0 : this.source.hashCode();
        return h;
    }

    static final class Builder extends CoverTitleViewHolder.Builder {
        private View view;
        private ImageViewBinder cover;
        private ImageViewBinder icon;
        private TextBinder2 title;
        private TextBinder2 date;
        private TextBinder2 source;

        @Override
        public CoverTitleViewHolder.Builder view(View view) {
            // Required properties fail fast on null, so the error points at the call that passed
            // it rather than surfacing later in newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CoverTitleViewHolder.Builder cover(ImageViewBinder cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        /**
         * Optional properties accept null without checks, matching the null-safe handling in
         * equals and hashCode.
         */
        @Override
        public CoverTitleViewHolder.Builder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public CoverTitleViewHolder.Builder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public CoverTitleViewHolder.Builder date(TextBinder2 date) {
            this.date = date;
            return this;
        }

        @Override
        public CoverTitleViewHolder.Builder source(TextBinder2 source) {
            this.source = source;
            return this;
        }

        @Override
        protected CoverTitleViewHolder newInstance() {
            // Collects the name of each required property still unset so one exception reports
            // them all: with neither view nor title set, the message is "Missing required
            // properties: view title".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.cover == null) {
                missing += " cover";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CoverTitleBinderImpl(this.view, this.cover, this.icon, this.title, this.date, this.source);
        }
    }
}
