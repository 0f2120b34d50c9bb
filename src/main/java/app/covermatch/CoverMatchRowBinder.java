/*
 * Holds the nine binders of one match row, a root View plus image and text binders, as an
 * immutable value whose fields never change after construction. The nested builder takes each
 * binder through a setter that rejects null, and newInstance builds the row only after checking
 * that all nine were set. Equality and hashing cover the same nine components in declaration
 * order, so two rows built from equal binders are interchangeable as keys or in sets.
 */
package app.covermatch;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Nothing outside this class can call the constructor, so instances come only from the builder's
 * newInstance, which guarantees every field is non-null.
 */
final class CoverMatchRowBinder extends CoverMatchBinder {
    private final View view;
    private final ImageViewBinder cover;
    private final TextBinder2 date;
    private final TextBinder2 result;
    private final TextBinder2 status;
    private final ImageViewBinder awayIcon;
    private final ImageViewBinder homeIcon;
    private final TextBinder2 homeName;
    private final TextBinder2 awayName;

    /**
     * Arguments are stored as given, without null checks of its own; the builder already rejected
     * nulls in each setter and in newInstance.
     */
    private CoverMatchRowBinder(View view, ImageViewBinder cover, TextBinder2 date, TextBinder2 result, TextBinder2 status, ImageViewBinder awayIcon, ImageViewBinder homeIcon, TextBinder2 homeName, TextBinder2 awayName) {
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

    /**
     * Each accessor hands back the stored reference itself, so callers share the same binder
     * objects held by this row.
     */
    @Override
    public View view() {
        return this.view;
    }

    @Override
    public ImageViewBinder cover() {
        return this.cover;
    }

    @Override
    public TextBinder2 date() {
        return this.date;
    }

    @Override
    public TextBinder2 result() {
        return this.result;
    }

    @Override
    public TextBinder2 status() {
        return this.status;
    }

    @Override
    public ImageViewBinder awayIcon() {
        return this.awayIcon;
    }

    @Override
    public ImageViewBinder homeIcon() {
        return this.homeIcon;
    }

    @Override
    public TextBinder2 homeName() {
        return this.homeName;
    }

    @Override
    public TextBinder2 awayName() {
        return this.awayName;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, each rendered through its own toString.
        return "CoverMatchRowBinder{view="
                + this.view + ", cover="
                + this.cover + ", date="
                + this.date + ", result="
                + this.result + ", status="
                + this.status + ", awayIcon="
                + this.awayIcon + ", homeIcon="
                + this.homeIcon + ", homeName="
                + this.homeName + ", awayName="
                + this.awayName + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CoverMatchBinder, not only this class, and reads the other side through its
        // accessors, so another implementation with equal components compares equal.
        if (!(o instanceof CoverMatchBinder)) {
            return false;
        }
        CoverMatchBinder that = (CoverMatchBinder) o;
        // The fields here are never null, so calling equals on them cannot throw; the chain stops
        // at the first component that differs.
        return this.view.equals(that.view()) && this.cover.equals(that.cover()) && this.date.equals(that.date()) && this.result.equals(that.result()) && this.status.equals(that.status()) && this.awayIcon.equals(that.awayIcon()) && this.homeIcon.equals(that.homeIcon()) && this.homeName.equals(that.homeName()) && this.awayName.equals(that.awayName());
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // that field's hash. For example, 1 times 1000003 is 1000003, and XOR with a view hash of
        // 5 gives 1000006; later products wrap on int overflow, which is harmless for hashing.
        return (((((((((((((((((1 * 1000003) ^ this.view.hashCode()) * 1000003) ^ this.cover.hashCode()) * 1000003) ^ this.date.hashCode()) * 1000003) ^ this.result.hashCode()) * 1000003) ^ this.status.hashCode()) * 1000003) ^ this.awayIcon.hashCode()) * 1000003) ^ this.homeIcon.hashCode()) * 1000003) ^ this.homeName.hashCode()) * 1000003) ^ this.awayName.hashCode();
    }

    /**
     * A mutable collector whose fields start null, meaning not yet set; every setter returns the
     * builder itself so calls can be chained in any order, and setting a property twice keeps the
     * last value.
     */
    static final class CoverMatchRowBinderBuilder extends Builder {
        private TextBinder2 awayName;
        private TextBinder2 homeName;
        private TextBinder2 result;
        private ImageViewBinder cover;
        private View view;
        private TextBinder2 date;
        private ImageViewBinder homeIcon;
        private ImageViewBinder awayIcon;
        private TextBinder2 status;

        CoverMatchRowBinderBuilder() {
        }

        @Override
        public Builder view(View view) {
            // Failing here names the exact property at the call site, and it keeps null free to
            // mean unset in newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder cover(ImageViewBinder cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public Builder date(TextBinder2 date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public Builder result(TextBinder2 result) {
            if (result == null) {
                throw new NullPointerException("Null result");
            }
            this.result = result;
            return this;
        }

        @Override
        public Builder status(TextBinder2 status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public Builder awayIcon(ImageViewBinder awayIcon) {
            if (awayIcon == null) {
                throw new NullPointerException("Null awayIcon");
            }
            this.awayIcon = awayIcon;
            return this;
        }

        @Override
        public Builder homeIcon(ImageViewBinder homeIcon) {
            if (homeIcon == null) {
                throw new NullPointerException("Null homeIcon");
            }
            this.homeIcon = homeIcon;
            return this;
        }

        @Override
        public Builder homeName(TextBinder2 homeName) {
            if (homeName == null) {
                throw new NullPointerException("Null homeName");
            }
            this.homeName = homeName;
            return this;
        }

        @Override
        public Builder awayName(TextBinder2 awayName) {
            if (awayName == null) {
                throw new NullPointerException("Null awayName");
            }
            this.awayName = awayName;
            return this;
        }

        @Override
        protected CoverMatchBinder newInstance() {
            // Each unset field appends a space and its name in declaration order, so leaving date
            // and status unset yields the message "Missing required properties: date status".
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }
            if (this.cover == null) {
                missing = missing + " cover";
            }
            if (this.date == null) {
                missing = missing + " date";
            }
            if (this.result == null) {
                missing = missing + " result";
            }
            if (this.status == null) {
                missing = missing + " status";
            }
            if (this.awayIcon == null) {
                missing = missing + " awayIcon";
            }
            if (this.homeIcon == null) {
                missing = missing + " homeIcon";
            }
            if (this.homeName == null) {
                missing = missing + " homeName";
            }
            if (this.awayName == null) {
                missing = missing + " awayName";
            }
            // The row is created only when no name was appended; otherwise an
            // IllegalStateException lists every absent property at once rather than just the
            // first.
            if (missing.isEmpty()) {
                return new CoverMatchRowBinder(this.view, this.cover, this.date, this.result, this.status, this.awayIcon, this.homeIcon, this.homeName, this.awayName);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
