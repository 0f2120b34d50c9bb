/*
 * Holds a root view plus five binders: icon binders for away and home, and text binders for home
 * name, away name and time. The nested Builder rejects each null as soon as it is set. Its
 * newInstance then checks that all six values were set before calling the private constructor, so
 * a built instance never holds a null. Equality compares the six parts through MatchRowBinder's
 * accessors, and hashCode mixes the same six parts.
 */
package app.ads.slot;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class CupMatchBinder extends MatchRowBinder {

    private final View view;
    private final ImageViewBinder awayIcon;
    private final ImageViewBinder homeIcon;
    private final TextBinder2 homeName;
    private final TextBinder2 awayName;
    private final TextBinder2 time;

    /**
     * Only Builder.newInstance calls this, after its missing-value check, so equals and hashCode
     * can dereference every field without null checks.
     */
    private CupMatchBinder(View view, ImageViewBinder awayIcon, ImageViewBinder homeIcon, TextBinder2 homeName, TextBinder2 awayName, TextBinder2 time) {
        this.view = view;
        this.awayIcon = awayIcon;
        this.homeIcon = homeIcon;
        this.homeName = homeName;
        this.awayName = awayName;
        this.time = time;
    }

    @Override
    public View view() {
        return view;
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
    public TextBinder2 time() {
        return time;
    }

    @Override
    public String toString() {
        return "CupMatchBinder{" +
                "view=" + view +
                ", awayIcon=" + awayIcon +
                ", homeIcon=" + homeIcon +
                ", homeName=" + homeName +
                ", awayName=" + awayName +
                ", time=" + time +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The match is on any MatchRowBinder, not only this class, and goes through its accessors,
        // so another implementation holding equal parts compares equal to this one.
        if (o instanceof MatchRowBinder) {
            MatchRowBinder that = (MatchRowBinder) o;
            return (this.view.equals(that.view()))
                    && (this.awayIcon.equals(that.awayIcon()))
                    && (this.homeIcon.equals(that.homeIcon()))
                    && (this.homeName.equals(that.homeName()))
                    && (this.awayName.equals(that.awayName()))
                    && (this.time.equals(that.time()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in one field's hash, so
        // field order changes the result, and int overflow just wraps. For example, after the
        // first two steps a view whose hashCode is 0 leaves h$ at 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.view.hashCode();
        h$ *= 1000003;
        h$ ^= this.awayIcon.hashCode();
        h$ *= 1000003;
        h$ ^= this.homeIcon.hashCode();
        h$ *= 1000003;
        h$ ^= this.homeName.hashCode();
        h$ *= 1000003;
        h$ ^= this.awayName.hashCode();
        h$ *= 1000003;
        h$ ^= this.time.hashCode();
        return h$;
    }

    /**
     * Starts with every property null, and each setter returns this builder for chaining.
     */
    static final class Builder extends MatchRowBinder.Builder {
        private View view;
        private ImageViewBinder awayIcon;
        private ImageViewBinder homeIcon;
        private TextBinder2 homeName;
        private TextBinder2 awayName;
        private TextBinder2 time;

        @Override
        public MatchRowBinder.Builder view(View view) {
            // The null is rejected right here, with a message naming the property, so the fault
            // shows at the call that passed it rather than later at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public MatchRowBinder.Builder awayIcon(ImageViewBinder awayIcon) {
            if (awayIcon == null) {
                throw new NullPointerException("Null awayIcon");
            }
            this.awayIcon = awayIcon;
            return this;
        }

        @Override
        public MatchRowBinder.Builder homeIcon(ImageViewBinder homeIcon) {
            if (homeIcon == null) {
                throw new NullPointerException("Null homeIcon");
            }
            this.homeIcon = homeIcon;
            return this;
        }

        @Override
        public MatchRowBinder.Builder homeName(TextBinder2 homeName) {
            if (homeName == null) {
                throw new NullPointerException("Null homeName");
            }
            this.homeName = homeName;
            return this;
        }

        @Override
        public MatchRowBinder.Builder awayName(TextBinder2 awayName) {
            if (awayName == null) {
                throw new NullPointerException("Null awayName");
            }
            this.awayName = awayName;
            return this;
        }

        @Override
        public MatchRowBinder.Builder time(TextBinder2 time) {
            if (time == null) {
                throw new NullPointerException("Null time");
            }
            this.time = time;
            return this;
        }

        /**
         * Gathers the names of every unset property before throwing, each with a leading space. If
         * only homeIcon and time were never set, the message reads "Missing required properties:
         * homeIcon time".
         */
        @Override
        protected MatchRowBinder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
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
            if (this.time == null) {
                missing += " time";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The constructor takes awayIcon before homeIcon, and both have the same type, so
            // putting them in the wrong order would compile and silently swap the icons.
            return new CupMatchBinder(
                    this.view,
                    this.awayIcon,
                    this.homeIcon,
                    this.homeName,
                    this.awayName,
                    this.time);
        }
    }
}
