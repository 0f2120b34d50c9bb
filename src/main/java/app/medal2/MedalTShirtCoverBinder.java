/*
 * Holds an immutable set of four view binders for a cover: a view, two tShirt slots and a
 * background image, created only through its builder. Each builder setter refuses null at once,
 * and newInstance reports every value still unset before constructing the object. equals and
 * hashCode use all four values, so covers assembled from the same parts compare equal and hash
 * alike.
 */
package app.medal2;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;

final class MedalTShirtCoverBinder extends TeamJerseyView {
    private final View view;
    private final DraggableLogoTextBinder tShirt1;
    private final DraggableLogoTextBinder tShirt2;
    private final ImageViewBinder background;

    /**
     * Private constructor whose only caller is Builder.newInstance, which has already checked all
     * four values against null.
     */
    private MedalTShirtCoverBinder(View view, DraggableLogoTextBinder tShirt1, DraggableLogoTextBinder tShirt2, ImageViewBinder background) {
        this.view = view;
        this.tShirt1 = tShirt1;
        this.tShirt2 = tShirt2;
        this.background = background;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public DraggableLogoTextBinder tShirt1() {
        return tShirt1;
    }

    @Override
    public DraggableLogoTextBinder tShirt2() {
        return tShirt2;
    }

    @Override
    public ImageViewBinder background() {
        return background;
    }

    @Override
    public String toString() {
        return "MedalTShirtCoverBinder{view=" + view + ", tShirt1=" + tShirt1 + ", tShirt2=" + tShirt2 + ", background=" + background
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TeamJerseyView and compares through its accessors, so equality is by content
        // rather than by class.
        if (o instanceof TeamJerseyView) {
            TeamJerseyView that = (TeamJerseyView) o;
            return view.equals(that.view()) && tShirt1.equals(that.tShirt1()) && tShirt2.equals(that.tShirt2())
                    && background.equals(that.background());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order by XOR and multiplication, so swapping tShirt1 and
        // tShirt2 usually changes the hash even though the same binders are present.
        return (((view.hashCode() ^ 0xf4243) * 1000003 ^ tShirt1.hashCode()) * 1000003 ^ tShirt2.hashCode()) * 1000003
                ^ background.hashCode();
    }

    /**
     * Builder fields start null and are filled one setter at a time, and the order of setter calls
     * does not matter.
     */
    static final class Builder extends TeamJerseyView.Builder {
        private View view;
        private DraggableLogoTextBinder tShirt1;
        private DraggableLogoTextBinder tShirt2;
        private ImageViewBinder background;

        Builder() {
        }

        @Override
        public TeamJerseyView.Builder view(View view) {
            // Nulls fail here with a message naming the field, which limits newInstance's check to
            // setters never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            } else {
                this.view = view;
                return this;
            }
        }

        @Override
        public TeamJerseyView.Builder tShirt1(DraggableLogoTextBinder tShirt1) {
            if (tShirt1 == null) {
                throw new NullPointerException("Null tShirt1");
            } else {
                this.tShirt1 = tShirt1;
                return this;
            }
        }

        @Override
        public TeamJerseyView.Builder tShirt2(DraggableLogoTextBinder tShirt2) {
            if (tShirt2 == null) {
                throw new NullPointerException("Null tShirt2");
            } else {
                this.tShirt2 = tShirt2;
                return this;
            }
        }

        @Override
        public TeamJerseyView.Builder background(ImageViewBinder background) {
            if (background == null) {
                throw new NullPointerException("Null background");
            } else {
                this.background = background;
                return this;
            }
        }

        @Override
        protected TeamJerseyView newInstance() {
            // Each unset field adds its name after a space. With only tShirt2 and background
            // unset, the exception reads "Missing required properties: tShirt2 background".
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }

            if (this.tShirt1 == null) {
                missing = missing + " tShirt1";
            }

            if (this.tShirt2 == null) {
                missing = missing + " tShirt2";
            }

            if (this.background == null) {
                missing = missing + " background";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Reached only when all four values are set.
                return new MedalTShirtCoverBinder(this.view, this.tShirt1, this.tShirt2, this.background);
            }
        }
    }
}
