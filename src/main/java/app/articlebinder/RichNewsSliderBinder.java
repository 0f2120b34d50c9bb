package app.articlebinder;

import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.slider.AutoSwipeViewPager;
import com.lanravia.universe.slider.CircleTabIndicator;
import com.lanravia.universe.text.TextBinder2;

/**
 * SliderBinder built only through its Builder. view, vpSlides, tiIndicator and tvCounter are never
 * null; title may be null.
 */
final class RichNewsSliderBinder extends SliderBinder {
    private final View rootView;
    private final AutoSwipeViewPager pager;
    private final CircleTabIndicator indicator;
    private final TextView counter;
    private final TextBinder2 titleBinder;

    private RichNewsSliderBinder(View rootView, AutoSwipeViewPager pager, CircleTabIndicator indicator, TextView counter, TextBinder2 titleBinder) {
        this.rootView = rootView;
        this.pager = pager;
        this.indicator = indicator;
        this.counter = counter;
        this.titleBinder = titleBinder;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public AutoSwipeViewPager vpSlides() {
        return pager;
    }

    @Override
    public CircleTabIndicator tiIndicator() {
        return indicator;
    }

    @Override
    public TextView tvCounter() {
        return counter;
    }

    @Override
    public TextBinder2 title() {
        return titleBinder;
    }

    @Override
    public String toString() {
        return "RichNewsSliderBinder{" + "view=" + view() + ", " + "vpSlides=" + vpSlides() + ", " + "tiIndicator=" + tiIndicator() + ", " + "tvCounter=" + tvCounter() + ", " + "title=" + title() + "}";
    }

    @Override
    public boolean equals(Object aThat) {
        if (aThat == this) {
            return true;
        }
        // Accepts any SliderBinder, not just this class, and compares through the accessors.
        // Another implementation holding the same views is therefore equal.
        if (aThat instanceof SliderBinder) {
            SliderBinder that = (SliderBinder) aThat;
            return (this.view().equals(that.view())) && (this.vpSlides().equals(that.vpSlides())) && (this.tiIndicator().equals(that.tiIndicator())) && (this.tvCounter().equals(that.tvCounter())) && ((this.title() == null) ? (that.title() == null) : this.title().equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals, in the same order, so equal binders hash alike. Each
        // step multiplies by 1000003 and then XORs in the next field; a null title adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.view().hashCode();
        h *= 1000003;
        h ^= this.vpSlides().hashCode();
        h *= 1000003;
        h ^= this.tiIndicator().hashCode();
        h *= 1000003;
        h ^= this.tvCounter().hashCode();
        h *= 1000003;
        h ^= (title() == null) ? 0 : title().hashCode();
        return h;
    }

    /**
     * The setters for required properties throw NullPointerException on null at once. title
     * accepts null.
     */
    static final class Builder extends SliderBinder.Builder {
        private View rootView;
        private AutoSwipeViewPager pager;
        private CircleTabIndicator indicator;
        private TextView counter;
        private TextBinder2 titleBinder;

        @Override
        public SliderBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }

        @Override
        public SliderBinder.Builder vpSlides(AutoSwipeViewPager vpSlides) {
            if (vpSlides == null) {
                throw new NullPointerException("Null vpSlides");
            }
            this.pager = vpSlides;
            return this;
        }

        @Override
        public SliderBinder.Builder tiIndicator(CircleTabIndicator tiIndicator) {
            if (tiIndicator == null) {
                throw new NullPointerException("Null tiIndicator");
            }
            this.indicator = tiIndicator;
            return this;
        }

        @Override
        public SliderBinder.Builder tvCounter(TextView tvCounter) {
            if (tvCounter == null) {
                throw new NullPointerException("Null tvCounter");
            }
            this.counter = tvCounter;
            return this;
        }

        @Override
        public SliderBinder.Builder title(TextBinder2 title) {
            this.titleBinder = title;
            return this;
        }

        @Override
        protected SliderBinder newInstance() {
            // Collects every absent property before throwing, so a single exception names them
            // all, for example "Missing required properties: vpSlides tvCounter".
            String missing = "";
            if (this.rootView == null) {
                missing += " view";
            }
            if (this.pager == null) {
                missing += " vpSlides";
            }
            if (this.indicator == null) {
                missing += " tiIndicator";
            }
            if (this.counter == null) {
                missing += " tvCounter";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RichNewsSliderBinder(rootView, pager, indicator, counter, titleBinder);
        }
    }
}
