/*
 * Holds one immutable set of view binders for a big news cover: a root view, a title, and optional
 * logo, subtitle, icon, point, reminder, reminder icon, view count, view count icon, image badge
 * and textLine value. Instances come only from the nested Builder. Its view and title setters
 * reject null at once, and newInstance rejects either one left unset, so those two fields are
 * never null afterwards. equals and hashCode cover all twelve fields, so two instances built from
 * equal parts compare equal and hash alike.
 */
package app.news.binder;

/**
 * Concrete ReminderBadgeBinder in which each overridden accessor returns one final field, so the
 * values cannot change after construction.
 */
final class BigNewsCoverBinder extends ReminderBadgeBinder {
    /**
     * Never null: the Builder checks it in the setter and again before construction, which is why
     * equals and hashCode use it without a null test.
     */
    private final android.view.View view;
    private final com.lanravia.universe.image.basic.ImageViewBinder logo;
    /**
     * Never null, for the same reason as view.
     */
    private final com.lanravia.universe.text.TextBinder2 title;
    /**
     * May be null, like every field except view and title; equals and hashCode treat null as a
     * value of its own.
     */
    private final com.lanravia.universe.text.TextBinder2 subtitle;
    private final com.lanravia.universe.image.basic.ImageViewBinder icon;
    private final com.lanravia.universe.text.TextBinder2 point;
    private final com.lanravia.universe.text.TextBinder2 reminder;
    private final com.lanravia.universe.image.basic.ImageViewBinder reminderIcon;
    private final com.lanravia.universe.text.TextBinder2 viewCount;
    private final com.lanravia.universe.image.basic.ImageViewBinder viewCountIcon;
    private final app.image.ImageComponent imageBadgeBinder;
    /**
     * Nullable boxed Integer, compared with equals rather than ==, so two separately boxed equal
     * values still match.
     */
    private final java.lang.Integer textLine;

    /**
     * Private, so its only caller is Builder.newInstance, which has already checked view and
     * title; the arguments are stored without further checks.
     */
    private BigNewsCoverBinder(android.view.View view, com.lanravia.universe.image.basic.ImageViewBinder logo, com.lanravia.universe.text.TextBinder2 title, com.lanravia.universe.text.TextBinder2 subtitle, com.lanravia.universe.image.basic.ImageViewBinder icon, com.lanravia.universe.text.TextBinder2 point, com.lanravia.universe.text.TextBinder2 reminder, com.lanravia.universe.image.basic.ImageViewBinder reminderIcon, com.lanravia.universe.text.TextBinder2 viewCount, com.lanravia.universe.image.basic.ImageViewBinder viewCountIcon, app.image.ImageComponent imageBadgeBinder, java.lang.Integer textLine) {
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
        this.imageBadgeBinder = imageBadgeBinder;
        this.textLine = textLine;
    }

    @android.support.annotation.NonNull
    @java.lang.Override
    public android.view.View view() {
        return this.view;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public com.lanravia.universe.image.basic.ImageViewBinder logo() {
        return this.logo;
    }

    @android.support.annotation.NonNull
    @java.lang.Override
    public com.lanravia.universe.text.TextBinder2 title() {
        return this.title;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public com.lanravia.universe.text.TextBinder2 subtitle() {
        return this.subtitle;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public com.lanravia.universe.image.basic.ImageViewBinder icon() {
        return this.icon;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public com.lanravia.universe.text.TextBinder2 point() {
        return this.point;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public com.lanravia.universe.text.TextBinder2 reminder() {
        return this.reminder;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public com.lanravia.universe.image.basic.ImageViewBinder reminderIcon() {
        return this.reminderIcon;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public com.lanravia.universe.text.TextBinder2 viewCount() {
        return this.viewCount;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public com.lanravia.universe.image.basic.ImageViewBinder viewCountIcon() {
        return this.viewCountIcon;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public app.image.ImageComponent imageBadgeBinder() {
        return this.imageBadgeBinder;
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public java.lang.Integer textLine() {
        return this.textLine;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Prints every field in declaration order; null fields appear as "null" through string
        // concatenation.
        return "BigNewsCoverBinder{" + "view=" + this.view + ", " + "logo=" + this.logo + ", " + "title=" + this.title + ", " + "subtitle=" + this.subtitle + ", " + "icon=" + this.icon + ", " + "point=" + this.point + ", " + "reminder=" + this.reminder + ", " + "reminderIcon=" + this.reminderIcon + ", " + "viewCount=" + this.viewCount + ", " + "viewCountIcon=" + this.viewCountIcon + ", " + "imageBadgeBinder=" + this.imageBadgeBinder + ", " + "textLine=" + this.textLine + "}";
    }

    /**
     * Accepts any ReminderBadgeBinder, not just this class, and reads the other object through its
     * accessors, so a different subtype with equal accessor values counts as equal.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReminderBadgeBinder) {
            ReminderBadgeBinder that = (ReminderBadgeBinder) o;
            // view and title are compared directly because they are never null here; each other
            // field matches when both sides are null or when this side's equals returns true.
            return (this.view.equals(that.view())) &&
                    ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo())) &&
                    (this.title.equals(that.title())) &&
                    ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle())) &&
                    ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon())) &&
                    ((this.point == null) ? (that.point() == null) : this.point.equals(that.point())) &&
                    ((this.reminder == null) ? (that.reminder() == null) : this.reminder.equals(that.reminder())) &&
                    ((this.reminderIcon == null) ? (that.reminderIcon() == null) : this.reminderIcon.equals(that.reminderIcon())) &&
                    ((this.viewCount == null) ? (that.viewCount() == null) : this.viewCount.equals(that.viewCount())) &&
                    ((this.viewCountIcon == null) ? (that.viewCountIcon() == null) : this.viewCountIcon.equals(that.viewCountIcon())) &&
                    ((this.imageBadgeBinder == null) ? (that.imageBadgeBinder() == null) : this.imageBadgeBinder.equals(that.imageBadgeBinder())) &&
                    ((this.textLine == null) ? (that.textLine() == null) : this.textLine.equals(that.textLine()));
        }
        return false;
    }

    @java.lang.Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // wrapping silently on int overflow. A null field XORs in 0 but still gets a multiply, so
        // the same hash in a different field position gives a different result. For example, a
        // view hash of 5 gives (1 * 1000003) ^ 5 = 1000006 after the first field.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        // Null contributes 0, which agrees with equals, where two nulls compare equal.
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
        h ^= (this.imageBadgeBinder == null) ? 0 : this.imageBadgeBinder.hashCode();
        h *= 1000003;
        h ^= (this.textLine == null) ? 0 : this.textLine.hashCode();
        return h;
    }

    /**
     * Mutable builder holding the same twelve fields; each setter returns this so calls can be
     * chained, and the required properties are only checked together in newInstance.
     */
    static final class Builder extends app.news.binder.ReminderBadgeBinder.Builder {
        private android.view.View view;
        private com.lanravia.universe.image.basic.ImageViewBinder logo;
        private com.lanravia.universe.text.TextBinder2 title;
        private com.lanravia.universe.text.TextBinder2 subtitle;
        private com.lanravia.universe.image.basic.ImageViewBinder icon;
        private com.lanravia.universe.text.TextBinder2 point;
        private com.lanravia.universe.text.TextBinder2 reminder;
        private com.lanravia.universe.image.basic.ImageViewBinder reminderIcon;
        private com.lanravia.universe.text.TextBinder2 viewCount;
        private com.lanravia.universe.image.basic.ImageViewBinder viewCountIcon;
        private app.image.ImageComponent imageBadgeBinder;
        private java.lang.Integer textLine;

        /**
         * Package-private, so it can only be created from inside app.news.binder.
         */
        Builder() {
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder view(android.view.View view) {
            // Rejects null right away, so the exception comes from the call that passed it rather
            // than from construction.
            if (view == null) {
                throw new java.lang.NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder logo(com.lanravia.universe.image.basic.ImageViewBinder logo) {
            // Optional: null is accepted and stored, here and in every setter except view and
            // title.
            this.logo = logo;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder title(com.lanravia.universe.text.TextBinder2 title) {
            if (title == null) {
                throw new java.lang.NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder subtitle(com.lanravia.universe.text.TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder icon(com.lanravia.universe.image.basic.ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder point(com.lanravia.universe.text.TextBinder2 point) {
            this.point = point;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder reminder(com.lanravia.universe.text.TextBinder2 reminder) {
            this.reminder = reminder;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder reminderIcon(com.lanravia.universe.image.basic.ImageViewBinder reminderIcon) {
            this.reminderIcon = reminderIcon;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder viewCount(com.lanravia.universe.text.TextBinder2 viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder viewCountIcon(com.lanravia.universe.image.basic.ImageViewBinder viewCountIcon) {
            this.viewCountIcon = viewCountIcon;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder imageBadgeBinder(@android.support.annotation.Nullable app.image.ImageComponent imageBadgeBinder) {
            this.imageBadgeBinder = imageBadgeBinder;
            return this;
        }

        @Override
        public app.news.binder.ReminderBadgeBinder.Builder textLine(@android.support.annotation.Nullable java.lang.Integer textLine) {
            this.textLine = textLine;
            return this;
        }

        /**
         * Collects the names of the unset required properties and fails with one
         * IllegalStateException that names all of them; otherwise it passes every field, nullable
         * ones as they are, to the private constructor.
         */
        @Override
        protected app.news.binder.ReminderBadgeBinder newInstance() {
            // Each missing name is appended with a leading space, so with both unset the message
            // reads "Missing required properties: view title".
            java.lang.String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments must follow the constructor's parameter order; several parameters share a
            // type, so swapping two of them would still compile.
            return new app.news.binder.BigNewsCoverBinder(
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
                    this.imageBadgeBinder,
                    this.textLine);
        }

    }
}
