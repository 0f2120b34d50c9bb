/*
 * Immutable implementation of VideoDetailViewBinder holding the root view and binders for title,
 * description and an optional view count. BuilderImpl requires view, title and description,
 * rejecting null in their setters and checking them in newInstance, while viewCount may stay null;
 * equals and hashCode therefore treat only viewCount as nullable.
 */
package video;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

final class VideoDetailBinderImpl extends VideoDetailViewBinder {

    private final View view;
    private final TextBinder2 title;
    private final TextBinder2 description;
    /**
     * The only field that may be null; the builder never requires it.
     */
    private final TextBinder2 viewCount;

    private VideoDetailBinderImpl(
            View view,
            TextBinder2 title,
            TextBinder2 description,
            TextBinder2 viewCount) {
        this.view = view;
        this.title = title;
        this.description = description;
        this.viewCount = viewCount;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public TextBinder2 description() {
        return description;
    }

    @Override
    public TextBinder2 viewCount() {
        return viewCount;
    }

    @Override
    public String toString() {
        return "VideoDetailBinder{"
                + "view=" + view
                + ", title=" + title
                + ", description=" + description
                + ", viewCount=" + viewCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VideoDetailViewBinder) {
            VideoDetailViewBinder that = (VideoDetailViewBinder) o;
            // view, title and description are compared directly because the builder never lets
            // them be null; viewCount needs the null check, and two binders that both lack it are
            // equal on that field.
            return (this.view.equals(that.view()))
                    && (this.title.equals(that.title()))
                    && (this.description.equals(that.description()))
                    && ((this.viewCount == null) ? (that.viewCount() == null) : this.viewCount.equals(that.viewCount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= description.hashCode();
        h$ *= 1000003;
        // A null viewCount adds 0, and XOR with 0 leaves the running hash unchanged, so it
        // contributes only the multiply just before.
        h$ ^= (viewCount == null) ? 0 : viewCount.hashCode();
        return h$;
    }

    static final class BuilderImpl extends VideoDetailViewBinder.Builder {
        private View view;
        private TextBinder2 title;
        private TextBinder2 description;
        private TextBinder2 viewCount;

        /**
         * A null view is refused at once, unlike viewCount below.
         */
        @Override
        public VideoDetailViewBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public VideoDetailViewBinder.Builder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public VideoDetailViewBinder.Builder description(TextBinder2 description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        /**
         * Unlike the other setters, null is accepted and clears any earlier value: viewCount(b)
         * then viewCount(null) leaves it unset. Both branches amount to a plain assignment.
         */
        @Override
        public VideoDetailViewBinder.Builder viewCount(TextBinder2 viewCount) {
            if (null == viewCount) {
                this.viewCount = null;
            } else {
                this.viewCount = viewCount;
            }

            return this;
        }

        /**
         * viewCount is not checked, so a builder that never set it still builds, with viewCount
         * null; with title and description unset the message is "Missing required properties:
         * title description".
         */
        @Override
        protected VideoDetailViewBinder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new VideoDetailBinderImpl(
                    this.view,
                    this.title,
                    this.description,
                    this.viewCount);
        }
    }
}
