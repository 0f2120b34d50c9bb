/*
 * Holds the nine view binders of a forecast match row as an immutable value, with equality and
 * hashing over all nine. Instances come only from the nested Builder. Each of its setters rejects
 * null at once, and newInstance refuses to build until all nine are set, listing every missing
 * one.
 */
package app.forecast.view;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * The constructor is private and only the Builder calls it, so every field is non-null. equals,
 * hashCode and toString rely on that.
 */
final class ForecastMatchRow extends CoverForecastViewHolder {
    private final View view;
    private final ImageViewBinder cover;
    private final TextBinder2 date;
    private final TextBinder2 result;
    private final ViewGroup status;
    private final ImageViewBinder awayIcon;
    private final ImageViewBinder homeIcon;
    private final TextBinder2 homeName;
    private final TextBinder2 awayName;

    /**
     * Parameters come in the order the Builder passes them, with awayIcon before homeIcon.
     */
    private ForecastMatchRow(View view, ImageViewBinder cover, TextBinder2 date, TextBinder2 result,
            ViewGroup status, ImageViewBinder awayIcon, ImageViewBinder homeIcon, TextBinder2 homeName,
            TextBinder2 awayName) {
        this.view = view;
        this.cover = cover;
        this.date = date;
        this.result = result;
        this.status = status;
        this.awayIcon = awayIcon;
        this.homeIcon = homeIcon;
        this.homeName = homeName;
        this.awayName = awayName;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder cover() {
        return cover;
    }

    @Override
    public TextBinder2 date() {
        return date;
    }

    @Override
    public TextBinder2 result() {
        return result;
    }

    @Override
    public ViewGroup status() {
        return status;
    }

    @Override
    public ImageViewBinder awayIcon() {
        return awayIcon;
    }

    @Override
    public ImageViewBinder homeIcon() {
        return homeIcon;
    }

    @Override
    public TextBinder2 homeName() {
        return homeName;
    }

    @Override
    public TextBinder2 awayName() {
        return awayName;
    }

    @Override
    public String toString() {
        // The label is fixed text, not the runtime class name.
        return "CoverForecastMatchRowBinder{view=" + view + ", cover=" + cover + ", date=" + date + ", result=" + result
                + ", status=" + status + ", awayIcon=" + awayIcon + ", homeIcon=" + homeIcon + ", homeName=" + homeName
                + ", awayName=" + awayName + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CoverForecastViewHolder and compares it through accessors, so another
        // implementation with equal parts counts as equal.
        if (o instanceof CoverForecastViewHolder) {
            CoverForecastViewHolder that = (CoverForecastViewHolder) o;
            // Parts are compared in declaration order, stopping at the first mismatch. No null
            // checks are needed because every field is set.
            return view.equals(that.view())
                    && cover.equals(that.cover())
                    && date.equals(that.date())
                    && result.equals(that.result())
                    && status.equals(that.status())
                    && awayIcon.equals(that.awayIcon())
                    && homeIcon.equals(that.homeIcon())
                    && homeName.equals(that.homeName())
                    && awayName.equals(that.awayName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from view's hash XORed with a fixed seed. For each later part it multiplies the
        // running value by 1000003 and XORs in that part's hash, with int overflow wrapping. The
        // order matters: swapping homeIcon and awayIcon gives a different value.
        return ((((((((view.hashCode() ^ 0xf4243) * 1000003 ^ cover.hashCode()) * 1000003 ^ date.hashCode()) * 1000003
                ^ result.hashCode()) * 1000003 ^ status.hashCode()) * 1000003 ^ awayIcon.hashCode()) * 1000003
                ^ homeIcon.hashCode()) * 1000003 ^ homeName.hashCode()) * 1000003 ^ awayName.hashCode();
    }

    /**
     * Mutable and single use per build. Each setter returns the builder for chaining, and nothing
     * is checked across parts until newInstance.
     */
    static final class Builder extends CoverForecastViewHolder.CoverForecastViewHolderBuilder {
        private View view;
        private ImageViewBinder cover;
        private TextBinder2 date;
        private TextBinder2 result;
        private ViewGroup status;
        private ImageViewBinder awayIcon;
        private ImageViewBinder homeIcon;
        private TextBinder2 homeName;
        private TextBinder2 awayName;

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder view(View view) {
            // Every setter throws NullPointerException at once for a null, naming the part. An
            // unset part stays null and is caught only in newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder cover(ImageViewBinder cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder date(TextBinder2 date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder result(TextBinder2 result) {
            if (result == null) {
                throw new NullPointerException("Null result");
            }
            this.result = result;
            return this;
        }

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder status(ViewGroup status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder awayIcon(ImageViewBinder awayIcon) {
            if (awayIcon == null) {
                throw new NullPointerException("Null awayIcon");
            }
            this.awayIcon = awayIcon;
            return this;
        }

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder homeIcon(ImageViewBinder homeIcon) {
            if (homeIcon == null) {
                throw new NullPointerException("Null homeIcon");
            }
            this.homeIcon = homeIcon;
            return this;
        }

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder homeName(TextBinder2 homeName) {
            if (homeName == null) {
                throw new NullPointerException("Null homeName");
            }
            this.homeName = homeName;
            return this;
        }

        @Override
        public CoverForecastViewHolder.CoverForecastViewHolderBuilder awayName(TextBinder2 awayName) {
            if (awayName == null) {
                throw new NullPointerException("Null awayName");
            }
            this.awayName = awayName;
            return this;
        }

        @Override
        protected CoverForecastViewHolder newInstance() {
            // Collects the names of all unset parts before failing, rather than stopping at the
            // first. If only cover and date are unset, missing becomes " cover date" and the
            // message reads "Missing required properties: cover date".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.cover == null) {
                missing += " cover";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (this.result == null) {
                missing += " result";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.awayIcon == null) {
                missing += " awayIcon";
            }
            if (this.homeIcon == null) {
                missing += " homeIcon";
            }
            if (this.homeName == null) {
                missing += " homeName";
            }
            if (this.awayName == null) {
                missing += " awayName";
            }
            // An empty list means all nine parts are set, so construction goes ahead.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ForecastMatchRow(
                    this.view,
                    this.cover,
                    this.date,
                    this.result,
                    this.status,
                    this.awayIcon,
                    this.homeIcon,
                    this.homeName,
                    this.awayName);
        }
    }
}
