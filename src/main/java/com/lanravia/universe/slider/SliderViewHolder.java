/*
 * Binds a Slider to a view that holds a swiping pager, a dot indicator and a text counter. bind
 * hands the slider's pages, size and height style to the pager, picks a starting page and
 * optionally starts auto-swipe. setupIndicator then replaces the pager's page listeners according
 * to the slider type. Every type except 3 is handled as looping, with a wrap-around page at each
 * end that LoopPageListener jumps away from once scrolling stops.
 */
package com.lanravia.universe.slider;

import com.lanravia.medal.R;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.ViewUtils;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import app.target.PageElement;

import java.util.List;

public abstract class SliderViewHolder implements Binder2<Slider> {

    /**
     * Last bound slider; binding the identical instance again does nothing.
     */
    private Slider slider;
    private List<PageElement> elements;

    public static SliderViewHolderBuilder builder() {
        return new SliderBinder.Builder();
    }

    /**
     * Looks up the three required child views by id; the concrete holder comes from
     * SliderBinder.Builder.
     */
    public static SliderViewHolder create(View view) {
        return SliderViewHolder.builder()
                .view(view)
                .vpSlides((AutoSwipeViewPager) ViewUtils.findRequired(view, R.id.vp_slides))
                .tiIndicator((CircleTabIndicator) ViewUtils.findRequired(view, R.id.ti_indicator))
                .tvCounter((TextView) ViewUtils.findRequired(view, R.id.tv_count))
                .build();
    }

    public abstract AutoSwipeViewPager vpSlides();

    @Override
    public void bind(Slider value) {
        if (ViewUtils.gone(view(), value))
            return;

        // Compares identity, not equals, so a new but equal Slider object is bound again.
        if (slider == value)
            return;

        slider = value;
        // Clears any vertical offset so the pager starts in place.
        vpSlides().setTranslationY(0f);


        elements = slider.elements();
        vpSlides().setDimension(slider.dimension());
        vpSlides().setHeightStyle(slider.heightStyle());

        SliderPagerAdapter adapter = new SliderPagerAdapter(slider);
        vpSlides().setAdapter(adapter);
        Integer currentPosition = slider.currentPosition();
        int initialPosition;
        // Only a positive stored position is used as is; null, 0 or a negative value falls back to
        // the first real page for the text direction. With 4 elements, left-to-right gives 1 and
        // right-to-left gives 4, one less for type 3.
        if (currentPosition != null && currentPosition > 0) {
            initialPosition = currentPosition;
        } else {
            int defaultPosition = RtlUtils.isRtl() ? elements.size() : 1;
            // slider type 3 has no extra looping page in front
            if (slider.sliderType() != 3) {
                initialPosition = defaultPosition;
            } else {
                initialPosition = defaultPosition - 1;
            }
        }
        final Long swipeDuration = slider.swipeDuration();
        // Type 3 never auto-swipes, even when a duration is set.
        if (swipeDuration != null && slider.sliderType() != 3)
            vpSlides().autoSwipe(swipeDuration);

        final ColorValue colorValue = slider.counterColor();
        // The view's current text color is passed to ColorValue.color as the fallback.
        tvCounter().setTextColor(ColorValue.color(colorValue, tvCounter().getCurrentTextColor()));
        setupIndicator(slider.sliderType());
        // Set last, after setupIndicator has installed the listeners for this type.
        vpSlides().setCurrentItem(initialPosition);
    }


    private void setupIndicator(int sliderType) {
        // Starts with the indicator and counter hidden and no listeners, so nothing from an
        // earlier slider type survives a rebind.
        tiIndicator().setVisibility(View.GONE);
        tvCounter().setVisibility(View.GONE);
        vpSlides().clearOnPageChangeListeners();
        vpSlides().addOnPageChangeListener(new LoopPageListener(elements.size()));

        switch (sliderType) {
            case 0:
                break;
            case 2:
                tvCounter().setVisibility(View.VISIBLE);
                vpSlides().addOnPageChangeListener(new CounterPageListener(tvCounter(), elements.size()));
                break;
            case 3:
                // Type 3 drops the loop listener just added, since its pages have no wrap-around
                // copies.
                vpSlides().clearOnPageChangeListeners();
                tiIndicator().setVisibility(View.VISIBLE);
                // Right-to-left starts on the last dot, matching the reversed first page.
                tiIndicator().setup(elements.size(), RtlUtils.isRtl() ? elements.size() - 1 : 0);
                vpSlides().addOnPageChangeListener(new IndicatorPageListener(tiIndicator()));
                break;
            case 1:
                tiIndicator().setVisibility(View.VISIBLE);
                // setup must run before TabIndicatorLoopListener is built, because its constructor
                // reads the indicator's count.
                tiIndicator().setup(elements.size(), RtlUtils.isRtl() ? elements.size() - 1 : 0);
                vpSlides().addOnPageChangeListener(new TabIndicatorLoopListener(tiIndicator()));
                break;
        }

    }


    public abstract TextView tvCounter();

    public abstract CircleTabIndicator tiIndicator();


    // Jumps back to the matching real page once the pager settles on one of the two wrap-around pages.
    private class LoopPageListener implements ViewPager.OnPageChangeListener {

        private int adjustedCount;
        private boolean pendingJump;
        private int jumpTarget = -1;

        public LoopPageListener(int count) {
            adjustedCount = count + 2;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position == jumpTarget) {
                jumpTarget = -1;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Real pages plus one wrap-around page at each end: 4 elements give pages 0 to 5,
            // where selecting 0 targets 4 and selecting 5 targets 1.
            if (position == 0) {
                pendingJump = true;
                jumpTarget = adjustedCount - 2;
            } else if (position == adjustedCount - 1) {
                pendingJump = true;
                jumpTarget = 1;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump waits for the idle state and runs without animation, so the settle scroll
            // finishes first and the swap itself is instant.
            if (pendingJump && state == ViewPager.SCROLL_STATE_IDLE) {
                vpSlides().setCurrentItem(jumpTarget, false);
                pendingJump = false;
            }
        }
    }


    public abstract static class SliderViewHolderBuilder extends Binder2.BinderBuilder<SliderViewHolderBuilder, SliderViewHolder> {


        public abstract SliderViewHolderBuilder vpSlides(AutoSwipeViewPager vpSlides);

        public abstract SliderViewHolderBuilder tiIndicator(CircleTabIndicator tiIndicator);

        public abstract SliderViewHolderBuilder tvCounter(TextView tvCounter);
    }
}
