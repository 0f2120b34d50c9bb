/*
 * Holds an immutable pair of a root View and an ImageView, built through a nested Builder that
 * rejects null values and refuses to build until both are set. Equality and hashing depend only on
 * the two held objects, so any two binders with equal views compare equal.
 */
package com.lanravia.universe.image.basic;

import android.view.View;
import android.widget.ImageView;

final class AutoValue_ImageBinder extends ImageViewBinder {

    private final View view;
    private final ImageView ivImage;

    /**
     * Only Builder.newInstance calls this, after confirming both values are non-null, so equals
     * and hashCode can dereference the fields without null checks.
     */
    private AutoValue_ImageBinder(
            View view,
            ImageView ivImage) {
        this.view = view;
        this.ivImage = ivImage;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageView ivImage() {
        return ivImage;
    }

    @Override
    public String toString() {
        return "ImageBinder{"
                + "view=" + view + ", "
                + "ivImage=" + ivImage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ImageViewBinder is compared through its accessors, so the other object's concrete
        // class does not matter.
        if (o instanceof ImageViewBinder) {
            ImageViewBinder that = (ImageViewBinder) o;
            return (this.view.equals(that.view()))
                    && (this.ivImage.equals(that.ivImage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in by a multiply then XOR, so the field order affects the result,
        // and equal fields always give equal hashes, matching equals.
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= ivImage.hashCode();
        return h;
    }

    static final class Builder extends ImageViewBinder.Builder {
        private View view;
        private ImageView ivImage;
        Builder() {
        }
        @Override
        public ImageViewBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public ImageViewBinder.Builder ivImage(ImageView ivImage) {
            if (ivImage == null) {
                throw new NullPointerException("Null ivImage");
            }
            this.ivImage = ivImage;
            return this;
        }

        @Override
        protected ImageViewBinder newInstance() {
            // The names of all unset properties go into one message; with neither value set it
            // reads "Missing required properties: view ivImage".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (ivImage == null) {
                missing += " ivImage";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ImageBinder(
                    this.view,
                    this.ivImage);
        }
    }

}
