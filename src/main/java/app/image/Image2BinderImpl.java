/*
 * Holds a view together with one required and one optional ImageViewBinder as an immutable value
 * with equals, hashCode and toString. Instances come only from Image2BinderBuilder, because the
 * constructor is private; the builder's view and image1 setters reject null, and newInstance
 * refuses to build until both are set.
 */
package app.image;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;

final class Image2BinderImpl extends ImageComponent {

    private final View view;
    private final ImageViewBinder image1;
    private final ImageViewBinder image2;

    /**
     * Private, so the null checks in Image2BinderBuilder are the only way in; view and image1 are
     * therefore never null, which equals and hashCode rely on.
     */
    private Image2BinderImpl(View view, ImageViewBinder image1, ImageViewBinder image2) {
        this.view = view;
        this.image1 = image1;
        this.image2 = image2;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder image1() {
        return image1;
    }

    @Override
    public ImageViewBinder image2() {
        return image2;
    }

    @Override
    public String toString() {
        return "Image2Binder{" +
                "view=" + view +
                ", image1=" + image1 +
                ", image2=" + image2 +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ImageComponent through its accessors, so implementations with the same view
        // and binders compare equal; only image2 needs a null-aware test.
        if (o instanceof ImageComponent) {
            ImageComponent that = (ImageComponent) o;
            return (this.view.equals(that.view()))
                    && (this.image1.equals(that.image1()))
                    && (this.image2 == null ? that.image2() == null : this.image2.equals(that.image2()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003 and XORs in each hash, using 0 for a null image2;
        // e.g. after the first step h is 1000003, and then view's hash is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= image1.hashCode();
        h *= 1000003;
        h ^= (image2 == null) ? 0 : image2.hashCode();
        return h;
    }

    static final class Image2BinderBuilder extends Builder {
        private View view;
        private ImageViewBinder image1;
        private ImageViewBinder image2;

        @Override
        public Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder image1(ImageViewBinder image1) {
            if (image1 == null) {
                throw new NullPointerException("Null image1");
            }
            this.image1 = image1;
            return this;
        }

        @Override
        public Builder image2(ImageViewBinder image2) {
            // Null is allowed: ImageComponent.create passes null when the layout has no iv_image2.
            this.image2 = image2;
            return this;
        }

        @Override
        protected ImageComponent newInstance() {
            // Collects every unset property before throwing, so a single error lists all of them,
            // e.g. "Missing required properties: view image1".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (image1 == null) {
                missing += " image1";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new Image2BinderImpl(view, image1, image2);
        }
    }

}
