/*
 * Immutable holder for a root view and two optional text binders, created only through the nested
 * Builder, which rejects a null view both in its setter and at creation. Equality and hashing are
 * value-based over the three fields.
 */
package app.text2;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

final class Text2FollowBinder extends FollowTextBinder {
    private final View view;
    private final TextBinder2 titleText;
    private final TextBinder2 followText;

    /**
     * Private, so instances come only from Builder.newInstance, which has already checked that
     * view is non-null.
     */
    private Text2FollowBinder(View view, TextBinder2 titleText, TextBinder2 followText) {
        this.view = view;
        this.titleText = titleText;
        this.followText = followText;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 titleText() {
        return titleText;
    }

    @Override
    public TextBinder2 followText() {
        return followText;
    }

    @Override
    public String toString() {
        return "Text2FollowBinder{"
                + "view=" + view
                + ", titleText=" + titleText
                + ", followText=" + followText
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FollowTextBinder with equal values counts as equal, not just this class, because the
        // comparison goes through its accessors; view needs no null check because the builder
        // forbids null.
        if (o instanceof FollowTextBinder) {
            FollowTextBinder that = (FollowTextBinder) o;
            return this.view.equals(that.view())
                    && (this.titleText == null ? that.titleText() == null : this.titleText.equals(that.titleText()))
                    && (this.followText == null ? that.followText() == null : this.followText.equals(that.followText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed as h = (h * 1000003) ^ fieldHash, with 0 for a null text binder.
        // With both text binders null the result is ((1000003 ^ view.hashCode()) * 1000003) *
        // 1000003, and int overflow wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= (titleText == null) ? 0 : titleText.hashCode();
        h$ *= 1000003;
        h$ ^= (followText == null) ? 0 : followText.hashCode();
        return h$;
    }

    static final class Builder extends FollowTextBinder.FollowTextBinderBuilder {
        private View view;
        private TextBinder2 titleText;
        private TextBinder2 followText;

        @Override
        public FollowTextBinder.FollowTextBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        /**
         * Title and follow binders are optional; null is stored as given and later equals only
         * another null.
         */
        @Override
        public FollowTextBinder.FollowTextBinderBuilder titleText(TextBinder2 titleText) {
            this.titleText = titleText;
            return this;
        }

        @Override
        public FollowTextBinder.FollowTextBinderBuilder followText(TextBinder2 followText) {
            this.followText = followText;
            return this;
        }

        @Override
        protected FollowTextBinder newInstance() {
            // view is the only required property, and view(...) already throws on null, so this
            // check catches only a builder whose view was never set.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Text2FollowBinder(
                    this.view,
                    this.titleText,
                    this.followText);
        }
    }

}
