/*
 * Concrete binder that AbstractTagsBinder.builder() hands out. It holds the root view and the
 * TagView and compares by both. TagsBinderBuilder rejects null in either setter, and newInstance
 * throws IllegalStateException naming any value that was never set, so a built TagsBinder has both
 * values non-null.
 */
package com.lanravia.universe.text.tagview;

import android.view.View;

final class TagsBinder extends AbstractTagsBinder {
    private final View view;
    private final TagView tagView;

    private TagsBinder(View view, TagView tagView) {
        this.view = view;
        this.tagView = tagView;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TagView tagView() {
        return tagView;
    }

    @Override
    public String toString() {
        return "TagsBinder{"
                + "view=" + view + ", "
                + "tagView=" + tagView
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AbstractTagsBinder can compare equal, through its accessors. No null checks are
        // needed because the builder guarantees both fields are set.
        if (o instanceof AbstractTagsBinder) {
            AbstractTagsBinder that = (AbstractTagsBinder) o;
            return (this.view.equals(that.view()))
                    && (this.tagView.equals(that.tagView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as Tags, over the two fields that
        // equals compares.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= tagView.hashCode();
        return h;
    }

    static final class TagsBinderBuilder extends AbstractTagsBinderBuilder {
        private View view;
        private TagView tagView;

        TagsBinderBuilder() {
        }

        @Override
        public AbstractTagsBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public AbstractTagsBinderBuilder tagView(TagView tagView) {
            if (tagView == null) {
                throw new NullPointerException("Null tagView");
            }
            this.tagView = tagView;
            return this;
        }

        @Override
        protected AbstractTagsBinder newInstance() {
            // Lists each unset value. If only view was set, the message is "Missing required
            // properties: tagView".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (tagView == null) {
                missing += " tagView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TagsBinder(
                    this.view,
                    this.tagView);
        }
    }

}
