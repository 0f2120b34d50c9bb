/*
 * Immutable value holder pairing a carousel item's root view with its FrameLayout container, made
 * only through the nested builder, which rejects nulls in each setter and reports every property
 * still unset when the instance is created.
 */
package app.news.binder;

import android.view.View;
import android.widget.FrameLayout;

final class CarouselBinder extends CarouselHolder {

    private final View view;
    private final FrameLayout vgCarousel;

    private CarouselBinder(View view, FrameLayout vgCarousel) {
        this.view = view;
        this.vgCarousel = vgCarousel;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public FrameLayout vgCarousel() {
        return vgCarousel;
    }

    @Override
    public String toString() {
        return "SMNewsElementICarouselBinder{view=" + view + ", vgCarousel=" + vgCarousel + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any CarouselHolder, not just this class, and compares both views
        // through the accessors.
        if (o instanceof CarouselHolder) {
            CarouselHolder that = (CarouselHolder) o;
            return view.equals(that.view()) && vgCarousel.equals(that.vgCarousel());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both view hashes, the first scrambled by XOR and multiplication with 1000003,
        // so the result stays consistent with equals over the same two fields.
        return (view.hashCode() ^ 1000003) * 1000003 ^ vgCarousel.hashCode();
    }

    static final class CarouselBinderBuilder extends CarouselHolder.Builder {
        private FrameLayout vgCarousel;
        private View view;

        @Override
        public CarouselHolder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CarouselHolder.Builder vgCarousel(FrameLayout vgCarousel) {
            if (vgCarousel == null) {
                throw new NullPointerException("Null vgCarousel");
            }
            this.vgCarousel = vgCarousel;
            return this;
        }

        @Override
        protected CarouselHolder newInstance() {
            // Collects the name of each unset property, e.g. both unset gives "Missing required
            // properties: view vgCarousel", and fails with IllegalStateException instead of
            // building a partial holder.
            String missing = "";
            if (view == null) {
                missing = missing + " view";
            }
            if (vgCarousel == null) {
                missing = missing + " vgCarousel";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CarouselBinder(view, vgCarousel);
        }
    }

}
