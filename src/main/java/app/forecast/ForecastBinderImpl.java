/*
 * Immutable holder of a page view, its ViewPager and an optional slide listener, with value-based
 * equality, hash and string form. Instances come only from the nested Builder. The Builder rejects
 * a null view or pager in its setters and again when building, so those two fields are never null.
 */
package app.forecast;

import android.support.v4.view.ViewPager;
import android.view.View;

final class ForecastBinderImpl extends SlidesPager {

    private final ViewPager slides;
    private final View view;
    private final SlideListener listener;

    /**
     * Private so that the Builder's newInstance, after its checks, is the only way to create an
     * instance.
     */
    private ForecastBinderImpl(View view, ViewPager slides, SlideListener insertSelectedListener) {
        this.view = view;
        this.slides = slides;
        this.listener = insertSelectedListener;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewPager vpSlides() {
        return slides;
    }

    @Override
    public SlideListener insertSelectedListener() {
        return listener;
    }

    @Override
    public String toString() {
        return "MedalForecastBinder{"
                + "view=" + view + ", "
                + "vpSlides=" + slides + ", "
                + "insertSelectedListener=" + listener
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SlidesPager and compares through its accessors, so it can match other
        // implementations. View and pager use equals directly because they are non-null here; the
        // listener is compared null-aware.
        if (o instanceof SlidesPager) {
            SlidesPager that = (SlidesPager) o;
            return (this.view.equals(that.view()))
                    && (this.slides.equals(that.vpSlides()))
                    && ((this.listener == null) ? (that.insertSelectedListener() == null) : this.listener.equals(that.insertSelectedListener()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field by multiplying by 1000003 and then XOR-ing its hash. A null listener
        // adds 0, so objects that are equal by equals also hash equal.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= slides.hashCode();
        h$ *= 1000003;
        h$ ^= (listener == null) ? 0 : listener.hashCode();
        return h$;
    }

    static final class Builder extends SlidesPagerBuilder {
        private View view;
        private ViewPager slides;
        private SlideListener listener;

        @Override
        public SlidesPagerBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public SlidesPagerBuilder vpSlides(ViewPager slides) {
            if (slides == null) {
                throw new NullPointerException("Null vpSlides");
            }
            this.slides = slides;
            return this;
        }

        /**
         * The listener is optional and may be set to null.
         */
        @Override
        public SlidesPagerBuilder insertSelectedListener(SlideListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected SlidesPager newInstance() {
            // Collects the names of unset required properties; with neither set, the message reads
            // "Missing required properties: view vpSlides".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (slides == null) {
                missing += " vpSlides";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ForecastBinderImpl(
                    this.view,
                    this.slides,
                    this.listener);
        }
    }

}
