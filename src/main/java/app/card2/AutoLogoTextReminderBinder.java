/*
 * Holds one fixed set of view references and binders for a card layout with a logo, title,
 * subtitle, reminder and counters, exposed through the accessors that LogoTextBinder declares.
 * Instances are created only through the nested builder: its setters collect values, and
 * newInstance checks that view and title are present before calling the private constructor.
 * equals and hashCode take every field into account, so two instances holding the same fourteen
 * references compare equal and hash alike.
 */
package app.card2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.image.ImageComponent;
import app.text.remainder.RemainderTimeTextBinder;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Immutable once built: every field is final and there are no setters, so changing a card means
 * building a new instance through AutoLogoTextReminderBinderBuilder.
 */
final class AutoLogoTextReminderBinder extends LogoTextBinder {
    private final View view;
    private final ImageViewBinder logo;
    private final TextBinder2 title;
    private final TextBinder2 subtitle;
    private final ImageViewBinder icon;
    private final TextBinder2 point;
    private final RemainderTimeTextBinder reminder;
    private final ImageViewBinder reminderIcon;
    private final TextBinder2 viewCount;
    private final ImageViewBinder viewCountIcon;
    private final ViewGroup vgAction;
    private final ImageComponent imageBadgeBinder;
    /**
     * Boxed Integer rather than int so that "not set" can be kept as null; equals and hashCode
     * treat null as a distinct value.
     */
    private final Integer textLine;
    private final FrameLayout frmSubtitle;

    /**
     * Stores the arguments as given without any null checks; the guarantee that view and title are
     * non-null comes only from the builder's setters and newInstance, so any new caller of this
     * constructor must keep that rule.
     */
    private AutoLogoTextReminderBinder(View view, ImageViewBinder logo, TextBinder2 title, TextBinder2 subtitle, ImageViewBinder icon, TextBinder2 point, RemainderTimeTextBinder reminder, ImageViewBinder reminderIcon, TextBinder2 viewCount, ImageViewBinder viewCountIcon, ViewGroup vgAction, ImageComponent imageBadgeBinder, Integer textLine, FrameLayout frmSubtitle) {
        this.view = view;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.point = point;
        this.reminder = reminder;
        this.reminderIcon = reminderIcon;
        this.viewCount = viewCount;
        this.viewCountIcon = viewCountIcon;
        this.vgAction = vgAction;
        this.imageBadgeBinder = imageBadgeBinder;
        this.textLine = textLine;
        this.frmSubtitle = frmSubtitle;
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
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public TextBinder2 point() {
        return point;
    }

    @Override
    public RemainderTimeTextBinder reminder() {
        return reminder;
    }

    @Override
    public ImageViewBinder reminderIcon() {
        return reminderIcon;
    }

    @Override
    public TextBinder2 viewCount() {
        return viewCount;
    }

    @Override
    public ImageViewBinder viewCountIcon() {
        return viewCountIcon;
    }

    @Override
    public ViewGroup vgAction() {
        return vgAction;
    }

    @Override
    public ImageComponent imageBadgeBinder() {
        return imageBadgeBinder;
    }

    @Override
    public Integer textLine() {
        return textLine;
    }

    @Override
    public FrameLayout frmSubtitle() {
        return frmSubtitle;
    }

    @Override
    public String toString() {
        // Labels the output "LogoTextReminderBinder" and prints each field by its own toString,
        // with null fields shown as "null".
        return "LogoTextReminderBinder{"
                + "view=" + view + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "icon=" + icon + ", "
                + "point=" + point + ", "
                + "reminder=" + reminder + ", "
                + "reminderIcon=" + reminderIcon + ", "
                + "viewCount=" + viewCount + ", "
                + "viewCountIcon=" + viewCountIcon + ", "
                + "vgAction=" + vgAction + ", "
                + "imageBadgeBinder=" + imageBadgeBinder + ", "
                + "textLine=" + textLine + ", "
                + "frmSubtitle=" + frmSubtitle
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LogoTextBinder, not only this class, and reads the other side through its
        // accessors, so an instance can equal another implementation that returns the same values.
        if (o instanceof LogoTextBinder) {
            LogoTextBinder that = (LogoTextBinder) o;
            // view and title are dereferenced without a null guard because the builder never lets
            // them be null; the other twelve fields may be null and are compared null-safely, so
            // two nulls count as equal.
            return this.view.equals(that.view())
                    && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && this.title.equals(that.title())
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && (this.point == null ? that.point() == null : this.point.equals(that.point()))
                    && (this.reminder == null ? that.reminder() == null : this.reminder.equals(that.reminder()))
                    && (this.reminderIcon == null ? that.reminderIcon() == null : this.reminderIcon.equals(that.reminderIcon()))
                    && (this.viewCount == null ? that.viewCount() == null : this.viewCount.equals(that.viewCount()))
                    && (this.viewCountIcon == null ? that.viewCountIcon() == null : this.viewCountIcon.equals(that.viewCountIcon()))
                    && (this.vgAction == null ? that.vgAction() == null : this.vgAction.equals(that.vgAction()))
                    && (this.imageBadgeBinder == null ? that.imageBadgeBinder() == null : this.imageBadgeBinder.equals(that.imageBadgeBinder()))
                    && (this.textLine == null ? that.textLine() == null : this.textLine.equals(that.textLine()))
                    && (this.frmSubtitle == null ? that.frmSubtitle() == null : this.frmSubtitle.equals(that.frmSubtitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and
        // then XORs in the field's hash, with null contributing 0; int overflow simply wraps.
        // Example: if view hashes to 5, the first step gives 1 * 1000003 = 1000003, and 1000003 ^
        // 5 = 1000006. Because every field that equals compares is mixed in, equal instances
        // always get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.view.hashCode();
        h$ *= 1000003;
        h$ ^= (this.logo == null) ? 0 : this.logo.hashCode();
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h$ *= 1000003;
        h$ ^= (this.point == null) ? 0 : this.point.hashCode();
        h$ *= 1000003;
        h$ ^= (this.reminder == null) ? 0 : this.reminder.hashCode();
        h$ *= 1000003;
        h$ ^= (this.reminderIcon == null) ? 0 : this.reminderIcon.hashCode();
        h$ *= 1000003;
        h$ ^= (this.viewCount == null) ? 0 : this.viewCount.hashCode();
        h$ *= 1000003;
        h$ ^= (this.viewCountIcon == null) ? 0 : this.viewCountIcon.hashCode();
        h$ *= 1000003;
        h$ ^= (this.vgAction == null) ? 0 : this.vgAction.hashCode();
        h$ *= 1000003;
        h$ ^= (this.imageBadgeBinder == null) ? 0 : this.imageBadgeBinder.hashCode();
        h$ *= 1000003;
        h$ ^= (this.textLine == null) ? 0 : this.textLine.hashCode();
        h$ *= 1000003;
        h$ ^= (this.frmSubtitle == null) ? 0 : this.frmSubtitle.hashCode();
        return h$;
    }

    /**
     * Mutable collector for the fourteen values; every setter returns the builder itself so calls
     * can be chained, and fields never set stay null.
     */
    static final class AutoLogoTextReminderBinderBuilder extends LogoTextBinder.LogoTextBinderBuilder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;
        private ImageViewBinder icon;
        private TextBinder2 point;
        private RemainderTimeTextBinder reminder;
        private ImageViewBinder reminderIcon;
        private TextBinder2 viewCount;
        private ImageViewBinder viewCountIcon;
        private ViewGroup vgAction;
        private ImageComponent imageBadgeBinder;
        private Integer textLine;
        private FrameLayout frmSubtitle;

        @Override
        public LogoTextBinder.LogoTextBinderBuilder view(View view) {
            // Rejects null at the moment it is passed, so a missing view shows up at the call site
            // instead of when the instance is built.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder logo(ImageViewBinder logo) {
            // Optional: null is accepted here and in the other setters without a check, leaving
            // that part of the card unset.
            this.logo = logo;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder title(TextBinder2 title) {
            // title is the second required value; like view it fails fast on null instead of being
            // stored.
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder point(TextBinder2 point) {
            this.point = point;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder reminder(RemainderTimeTextBinder reminder) {
            this.reminder = reminder;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder reminderIcon(ImageViewBinder reminderIcon) {
            this.reminderIcon = reminderIcon;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder viewCount(TextBinder2 viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder viewCountIcon(ImageViewBinder viewCountIcon) {
            this.viewCountIcon = viewCountIcon;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder vgAction(ViewGroup vgAction) {
            this.vgAction = vgAction;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder imageBadgeBinder(ImageComponent imageBadgeBinder) {
            this.imageBadgeBinder = imageBadgeBinder;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder textLine(Integer textLine) {
            // A null textLine is kept as null rather than replaced by a default number.
            this.textLine = textLine;
            return this;
        }

        @Override
        public LogoTextBinder.LogoTextBinderBuilder frmSubtitle(FrameLayout frmSubtitle) {
            this.frmSubtitle = frmSubtitle;
            return this;
        }

        /**
         * Because the setters for view and title already reject null, a missing value here means
         * that setter was never called. The names of all missing properties are gathered before
         * throwing, so a single exception reports everything at once. Example: if neither view nor
         * title was set, missing becomes " view title" and the message reads "Missing required
         * properties: view title".
         */
        @Override
        protected LogoTextBinder newInstance() {
            // Starts empty and gains a leading space before each name, which separates the names
            // from the colon in the final message.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.title == null) {
                missing += " title";
            }
            // An empty string means both required values were found, so construction can go ahead.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the builder's current references in the constructor's parameter order; the
            // builder keeps its own fields, so calling it again with the same values yields an
            // instance that is equal but a separate object.
            return new AutoLogoTextReminderBinder(
                    this.view,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.icon,
                    this.point,
                    this.reminder,
                    this.reminderIcon,
                    this.viewCount,
                    this.viewCountIcon,
                    this.vgAction,
                    this.imageBadgeBinder,
                    this.textLine,
                    this.frmSubtitle);
        }
    }
}
