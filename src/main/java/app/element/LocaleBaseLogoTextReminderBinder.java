/*
 * Holds the fixed set of Android views and view binders for one reminder-badge row, and returns
 * each one through an accessor that ReminderBadgeBinder declares. Instances come from the nested
 * Builder: callers set parts with chained setters, and newInstance checks that view and title were
 * given before it calls the private constructor. Every field is final, so an instance never
 * changes after it is built. equals and hashCode cover all fourteen parts, so two holders with the
 * same views and binders compare equal and hash alike.
 */
package app.element;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.image.ImageComponent;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * The class is final and its constructor is private, so within this class only the Builder's
 * newInstance creates instances.
 */
final class LocaleBaseLogoTextReminderBinder extends ReminderBadgeBinder {

    /**
     * Root view of the row. It is required and is never null once built, because newInstance
     * rejects a missing view.
     */
    private final View view;
    private final ImageViewBinder logo;
    /**
     * Required like view. equals and hashCode call its methods without a null check and rely on
     * the builder's checks.
     */
    private final TextBinder2 title;
    /**
     * This field and all the binder fields after it except textLine's boxing are optional and may
     * be null. equals treats null as matching only null, and hashCode folds in 0 for it.
     */
    private final TextBinder2 subtitle;
    private final ImageViewBinder icon;
    private final TextBinder2 point;
    private final TextBinder2 reminder;
    private final ImageViewBinder reminderIcon;
    private final TextBinder2 viewCount;
    private final ImageViewBinder viewCountIcon;
    private final ViewGroup vgAction;
    private final ImageComponent imageBadgeBinder;
    /**
     * Boxed Integer, so a value that was never set stays null instead of defaulting to 0.
     */
    private final Integer textLine;
    private final FrameLayout frmSubtitle;

    /**
     * Stores the arguments as given, with no checks of its own. The non-null rule for view and
     * title is enforced by Builder.newInstance, its only caller here.
     */
    private LocaleBaseLogoTextReminderBinder(
            View view,
            ImageViewBinder logo,
            TextBinder2 title,
            TextBinder2 subtitle,
            ImageViewBinder icon,
            TextBinder2 point,
            TextBinder2 reminder,
            ImageViewBinder reminderIcon,
            TextBinder2 viewCount,
            ImageViewBinder viewCountIcon,
            ViewGroup vgAction,
            ImageComponent imageBadgeBinder,
            Integer textLine,
            FrameLayout frmSubtitle)
    {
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

    /**
     * The accessors return the stored references directly, so callers share the same View and
     * binder objects this holder keeps.
     */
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
    public TextBinder2 reminder() {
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

    /**
     * Lists every part through its own toString. String concatenation prints a null part as "null"
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "LocaleBaseLogoTextReminderBinder{" +
                "view=" + view +
                ", logo=" + logo +
                ", title=" + title +
                ", subtitle=" + subtitle +
                ", icon=" + icon +
                ", point=" + point +
                ", reminder=" + reminder +
                ", reminderIcon=" + reminderIcon +
                ", viewCount=" + viewCount +
                ", viewCountIcon=" + viewCountIcon +
                ", vgAction=" + vgAction +
                ", imageBadgeBinder=" + imageBadgeBinder +
                ", textLine=" + textLine +
                ", frmSubtitle=" + frmSubtitle +
                "}";
    }

    /**
     * Accepts any ReminderBadgeBinder, not only this class, and reads the other side through its
     * accessors. A different implementation that reports the same parts is therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips the fourteen comparisons when an object is compared with
        // itself.
        if (o == this) {
            return true;
        }
        if (o instanceof ReminderBadgeBinder) {
            ReminderBadgeBinder that = (ReminderBadgeBinder) o;
            // view and title are compared directly because they are never null here. Each optional
            // part uses the null-safe form, and the && chain stops at the first mismatch.
            return this.view.equals(that.view())
                    && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
                    && this.title.equals(that.title())
                    && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && ((this.point == null) ? (that.point() == null) : this.point.equals(that.point()))
                    && ((this.reminder == null) ? (that.reminder() == null) : this.reminder.equals(that.reminder()))
                    && ((this.reminderIcon == null) ? (that.reminderIcon() == null) : this.reminderIcon.equals(that.reminderIcon()))
                    && ((this.viewCount == null) ? (that.viewCount() == null) : this.viewCount.equals(that.viewCount()))
                    && ((this.viewCountIcon == null) ? (that.viewCountIcon() == null) : this.viewCountIcon.equals(that.viewCountIcon()))
                    && ((this.vgAction == null) ? (that.vgAction() == null) : this.vgAction.equals(that.vgAction()))
                    && ((this.imageBadgeBinder == null) ? (that.imageBadgeBinder() == null) : this.imageBadgeBinder.equals(that.imageBadgeBinder()))
                    && ((this.textLine == null) ? (that.textLine() == null) : this.textLine.equals(that.textLine()))
                    && ((this.frmSubtitle == null) ? (that.frmSubtitle() == null) : this.frmSubtitle.equals(that.frmSubtitle()));
        }
        return false;
    }

    /**
     * Folds the parts in field order: it multiplies the running value by 1000003, then XORs in the
     * part's hash, or 0 for a null optional part. The int arithmetic wraps silently on overflow.
     * For example, starting from h = 1, the first step gives 1000003, and then h becomes 1000003
     * XOR view.hashCode(). The same parts that equals compares feed in here, so equal holders hash
     * alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= (this.logo == null) ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (this.point == null) ? 0 : this.point.hashCode();
        h *= 1000003;
        h ^= (this.reminder == null) ? 0 : this.reminder.hashCode();
        h *= 1000003;
        h ^= (this.reminderIcon == null) ? 0 : this.reminderIcon.hashCode();
        h *= 1000003;
        h ^= (this.viewCount == null) ? 0 : this.viewCount.hashCode();
        h *= 1000003;
        h ^= (this.viewCountIcon == null) ? 0 : this.viewCountIcon.hashCode();
        h *= 1000003;
        h ^= (this.vgAction == null) ? 0 : this.vgAction.hashCode();
        h *= 1000003;
        h ^= (this.imageBadgeBinder == null) ? 0 : this.imageBadgeBinder.hashCode();
        h *= 1000003;
        h ^= (this.textLine == null) ? 0 : this.textLine.hashCode();
        h *= 1000003;
        h ^= (this.frmSubtitle == null) ? 0 : this.frmSubtitle.hashCode();
        return h;
    }

    /**
     * Mutable collector for the parts. Only the view and title setters check anything before
     * newInstance, and they reject null at once. Each setter returns this so calls can be chained,
     * and setting a part twice keeps the last value.
     */
    static final class Builder extends ReminderBadgeBinder.ReminderBadgeBuilder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;
        private ImageViewBinder icon;
        private TextBinder2 point;
        private TextBinder2 reminder;
        private ImageViewBinder reminderIcon;
        private TextBinder2 viewCount;
        private ImageViewBinder viewCountIcon;
        private ViewGroup vgAction;
        private ImageComponent imageBadgeBinder;
        private Integer textLine;
        private FrameLayout frmSubtitle;
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder view(View view) {
            // Failing here makes a null view show up at the call site, not later in newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder logo(ImageViewBinder logo) {
            // Optional setters like this one accept null and simply store it.
            this.logo = logo;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder point(TextBinder2 point) {
            this.point = point;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder reminder(TextBinder2 reminder) {
            this.reminder = reminder;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder reminderIcon(ImageViewBinder reminderIcon) {
            this.reminderIcon = reminderIcon;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder viewCount(TextBinder2 viewCount) {
            this.viewCount = viewCount;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder viewCountIcon(ImageViewBinder viewCountIcon) {
            this.viewCountIcon = viewCountIcon;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder vgAction(ViewGroup vgAction) {
            this.vgAction = vgAction;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder imageBadgeBinder(ImageComponent imageBadgeBinder) {
            this.imageBadgeBinder = imageBadgeBinder;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder textLine(Integer textLine) {
            this.textLine = textLine;
            return this;
        }
        @Override
        public ReminderBadgeBinder.ReminderBadgeBuilder frmSubtitle(FrameLayout frmSubtitle) {
            this.frmSubtitle = frmSubtitle;
            return this;
        }
        /**
         * Collects the name of every missing required part before it fails, so one exception lists
         * them all. If neither part was set, missing becomes " view title" and the message reads
         * "Missing required properties: view title". Otherwise it passes every field, nulls
         * included, to the constructor in parameter order.
         */
        @Override
        protected ReminderBadgeBinder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LocaleBaseLogoTextReminderBinder(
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
