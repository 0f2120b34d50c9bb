/*
 * Immutable SliderViewHolder holding four views: a root view, the auto-swiping pager, the dot
 * indicator and a counter text view. Instances come only from the nested Builder, which refuses to
 * build until all four are set. Equality compares the four views against any SliderViewHolder
 * through its accessors, and hashCode mixes the same four views.
 */
package com.lanravia.universe.slider;

import android.view.View;
import android.widget.TextView;

@SuppressWarnings({"unused", "WeakerAccess"})
final class SliderBinder extends SliderViewHolder {

    private final View rootView;

    private final AutoSwipeViewPager pager;

    private final CircleTabIndicator indicator;

    private final TextView counter;

    // Private, so every instance comes from Builder.newInstance and no field is ever null.
    private SliderBinder(View view, AutoSwipeViewPager vpSlides, CircleTabIndicator tiIndicator, TextView tvCounter) {
        this.rootView = view;
        this.pager = vpSlides;
        this.indicator = tiIndicator;
        this.counter = tvCounter;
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
    public String toString() {
        return "SliderBinder{" +
           "view=" + rootView + "," +
           " vpSlides=" + pager + "," +
           " tiIndicator=" + indicator + "," +
           " tvCounter=" + counter +
          "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SliderViewHolder) {
            SliderViewHolder that = (SliderViewHolder) o;
            // Accepts any SliderViewHolder implementation, not just this class, and compares it
            // through its four accessors.
            return (this.rootView.equals(that.view()))
                 && (this.pager.equals(that.vpSlides()))
                 && (this.indicator.equals(that.tiIndicator()))
                 && (this.counter.equals(that.tvCounter()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next view's hash, so the order of the
        // fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= this.rootView.hashCode();
        h *= 1000003;
        h ^= this.pager.hashCode();
        h *= 1000003;
        h ^= this.indicator.hashCode();
        h *= 1000003;
        h ^= this.counter.hashCode();
        return h;
    }

    static final class Builder extends SliderViewHolder.SliderViewHolderBuilder {
        private View rootView;
        private AutoSwipeViewPager pager;
        private CircleTabIndicator indicator;
        private TextView counter;
        @Override
        public SliderViewHolder.SliderViewHolderBuilder view(View view) {
            this.rootView = view;
            return this;
        }
        @Override
        public SliderViewHolder.SliderViewHolderBuilder vpSlides(AutoSwipeViewPager vpSlides) {
            this.pager = vpSlides;
            return this;
        }
        @Override
        public SliderViewHolder.SliderViewHolderBuilder tiIndicator(CircleTabIndicator tiIndicator) {
            this.indicator = tiIndicator;
            return this;
        }
        @Override
        public SliderViewHolder.SliderViewHolderBuilder tvCounter(TextView tvCounter) {
            this.counter = tvCounter;
            return this;
        }
        @Override
        public SliderViewHolder newInstance() {
            // Collects the name of each unset property in declaration order; e.g. with pager and
            // counter unset the message ends with " vpSlides tvCounter".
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
            // Throws before construction, which is what guarantees a built holder never holds a
            // null view.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SliderBinder(
                 this.rootView,
                 this.pager,
                 this.indicator,
                 this.counter);
        }
    }

}
