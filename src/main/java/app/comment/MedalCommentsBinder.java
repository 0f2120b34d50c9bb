/*
 * Concrete immutable CommentsView holding a required view and an optional load-more listener. Its
 * private constructor is reached only through the nested Builder, which rejects a null view both
 * in the setter and at construction. equals and hashCode compare through the CommentsView
 * accessors, so this class matches any CommentsView with equal parts.
 */
package app.comment;

import android.view.View;

import loadingfooter.EndlessScrollListener.LoadMoreListener;

final class MedalCommentsBinder extends CommentsView{
    private final View view;
    private final LoadMoreListener loadMoreListener;

    private MedalCommentsBinder(View view, LoadMoreListener loadMoreListener) {
        this.view = view;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public LoadMoreListener loadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public String toString() {
        return "MedalCommentsBinder{"
                + "view=" + view
                + ", loadMoreListener=" + loadMoreListener
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CommentsView, not just this class, by comparing through its accessors; the
        // listener comparison is null-safe because the listener is optional.
        if (o instanceof CommentsView) {
            CommentsView that = (CommentsView) o;
            return (this.view.equals(that.view()))
                    && (this.loadMoreListener == null ? that.loadMoreListener() == null : this.loadMoreListener.equals(that.loadMoreListener()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then xoring. With a view hash of 0
        // and no listener, h becomes 1000003, then 1000003 * 1000003 wraps to -721379959 in int
        // arithmetic, and xoring 0 leaves it there.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= (loadMoreListener == null) ? 0 : this.loadMoreListener.hashCode();
        return h;
    }

    static final class Builder extends CommentsViewBuilder {
        private View view;
        private LoadMoreListener loadMoreListener;

        Builder() {
        }
        @Override
        public CommentsViewBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CommentsViewBuilder loadMoreListener(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
            return this;
        }

        @Override
        protected CommentsView newInstance() {
            // Collects the names of unset required properties. Only view is checked, so a builder
            // that never got a view fails with "Missing required properties: view".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            CommentsView commentsView = new MedalCommentsBinder(
                    this.view,
                    this.loadMoreListener);
            return commentsView;
        }
    }

}
