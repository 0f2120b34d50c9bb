/*
 * Binds a Slider model to a pager that can show a dot indicator, a page counter, or neither, plus
 * an optional title. bind fills the pager through a SliderPagerAdapter, picks a start page and
 * wires page-change listeners by slider type. For types other than 3, the adapter adds a copy page
 * at each end. The inner LoopPageListener jumps from those copies to the matching real page, so
 * swiping wraps around. The last bound model and its element list are fields shared by bind,
 * applyIndicatorType and the listener.
 */
package app.articlebinder;

import ads.entry.Slider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.ViewUtils;
import app.target.PageElement;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.slider.AutoSwipeViewPager;
import com.lanravia.universe.slider.CircleTabIndicator;
import com.lanravia.universe.slider.CounterPageListener;
import com.lanravia.universe.slider.IndicatorPageListener;
import com.lanravia.universe.slider.TabIndicatorLoopListener;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

public abstract class SliderBinder implements Binder2<Slider> {
    /**
     * The last model bound, compared by reference in bind so that rebinding the same instance is
     * skipped.
     */
    private Slider model;
    private List<PageElement> pageItems;

    public static SliderBinder.Builder builder() {
        return new RichNewsSliderBinder.Builder();
    }

    public static SliderBinder create(View root) {
        TextView title = (TextView)
                ViewUtils.find(root, R.id.tv_title);
        TextBinder2 titleBinder = null;
        if (title != null) {
            titleBinder = TextBinder2.builder()
                    .view(title).tvText(title).build();
        }
        return SliderBinder.builder()
                .view(root)
                .vpSlides((AutoSwipeViewPager) ViewUtils.findRequired(root, R.id.vp_slides))
                .tiIndicator((CircleTabIndicator) ViewUtils.findRequired(root, R.id.ti_indicator))
                .tvCounter((TextView) ViewUtils.findRequired(root, R.id.tv_count))
                .title(titleBinder)
                .build();
    }

    public abstract CircleTabIndicator tiIndicator();

    public abstract TextView tvCounter();

    public abstract AutoSwipeViewPager vpSlides();

    public abstract TextBinder2 title();

    @Override
    public void bind(Slider model) {
        if (ViewUtils.gone(view(), model)) {
            return;
        }

        // This is an identity check: rebinding the same Slider object leaves the adapter and
        // current page untouched, while a different object is fully rebound.
        if (this.model == model) {
            return;
        }
        this.model = model;

        vpSlides().setTranslationY(0);

        pageItems = model.elements();

        vpSlides().setDimension(model.dimension());
        vpSlides().setHeightStyle(model.heightStyle());
        SliderPagerAdapter adapter = new SliderPagerAdapter(model);
        vpSlides().setAdapter(adapter);

        int startPosition;
        Integer currentPosition = model.currentPosition();
        // A stored position above 0 is reused. Otherwise, with 3 elements, the start is 1 (the
        // first real page, after the leading copy), or 3 in RTL (the last real page). Type 3 has
        // no copy pages, so these become 0 and 2.
        if ((currentPosition != null) && (currentPosition > 0)) {
            startPosition = currentPosition;
        } else {
            startPosition = RtlUtils.isRtl() ? pageItems.size() : 1;
            if (model.sliderType() == 3) {
                startPosition--;
            }
        }

        model.swipeDuration();

        tvCounter().setTextColor(ColorValue.color(model.counterColor(), tvCounter().getCurrentTextColor()));

        // With a single element the type is forced to 0, so neither indicator nor counter shows;
        // the adapter still uses the model's own type for its page count.
        int sliderType = model.elements().size() > 1 ? model.sliderType() : 0;
        applyIndicatorType(sliderType);
        vpSlides().setCurrentItem(startPosition);
        // The title shows only when the layout has a title view and the model has a title. It is
        // hidden when the view exists but the model has no title, and nothing happens when the
        // layout has no title view.
        if (title() != null && model.title() != null) {
            title().view().setVisibility(View.VISIBLE);
            title().bind(TextEntity.builder()
                    .atom(Universe.atom("TextContent"))
                    .text(model.title())
                    .color(ColorValue.create(ThemeUtils.readColor(view().getContext(), R.attr.np_selectedTextColor)))
                    .build());
        } else if (title() != null) {
            title().view().setVisibility(View.GONE);
        }
        // In RTL the dot row is laid out left-to-right, to match the last-dot start index that
        // applyIndicatorType sets for RTL.
        if (RtlUtils.isRtl()) {
            tiIndicator().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            tiIndicator().setLayoutDirection(tiIndicator().getLayoutDirection());
        }
    }

    /**
     * Hides both indicator views and clears every listener before attaching new ones, so repeated
     * binds don't stack listeners. The loop listener is attached for every type, but case 3 clears
     * it again because the adapter adds no edge copies for that type.
     */
    private void applyIndicatorType(int sliderType) {
        tiIndicator().setVisibility(View.GONE);
        tvCounter().setVisibility(View.GONE);
        vpSlides().clearOnPageChangeListeners();
        LoopPageListener loopPageListener = new LoopPageListener(pageItems.size());
        vpSlides().addOnPageChangeListener(loopPageListener);
        switch (sliderType) {
            case 0:
                vpSlides().addOnPageChangeListener(null);
                break;
            case 1:
                tiIndicator().setVisibility(View.VISIBLE);
                // The dot indicator starts at the last dot in RTL and at the first otherwise,
                // matching the start page chosen in bind.
                tiIndicator().setup(pageItems.size(), RtlUtils.isRtl() ? pageItems.size() - 1 : 0);
                vpSlides().addOnPageChangeListener(new TabIndicatorLoopListener(tiIndicator()));
                break;
            case 2:
                tvCounter().setVisibility(View.VISIBLE);
                vpSlides().addOnPageChangeListener(new CounterPageListener(tvCounter(), pageItems.size()));
                break;
            case 3:
                vpSlides().clearOnPageChangeListeners();
                tiIndicator().setVisibility(View.VISIBLE);
                tiIndicator().setup(pageItems.size(), RtlUtils.isRtl() ? pageItems.size() - 1 : 0);
                vpSlides().addOnPageChangeListener(new IndicatorPageListener(tiIndicator()));
                break;
        }
    }

    public abstract static class Builder
            extends BinderBuilder<Builder, SliderBinder> {

        public abstract Builder vpSlides(AutoSwipeViewPager vpSlides);

        public abstract Builder tiIndicator(CircleTabIndicator tiIndicator);

        public abstract Builder tvCounter(TextView tvCounter);

        public abstract Builder title(TextBinder2 title);

    }

    /**
     * Keeps the wrap-around illusion. A swipe that lands on an edge copy records the real page to
     * show, and the jump happens once scrolling is idle.
     */
    private class LoopPageListener implements ViewPager.OnPageChangeListener {

        private int pageCount;
        private int targetPage = -1;
        private boolean jumpPending;

        public LoopPageListener(int pageCount) {
            // Stores the adapter's page count, which is the elements plus the two edge copies; 3
            // elements give 5 pages at positions 0 to 4.
            this.pageCount = pageCount + 2;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position == targetPage) {
                targetPage = -1;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // With 5 pages, landing on 0 (the copy of the last element) targets 3, the last real
            // page. Landing on 4 (the copy of the first) targets 1.
            if (position == 0) {
                targetPage = pageCount - 2;
                jumpPending = true;
            } else if (position == pageCount - 1) {
                targetPage = 1;
                jumpPending = true;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling is idle, jump without animation from an edge page to its wrapped counterpart.
            if (jumpPending && state == ViewPager.SCROLL_STATE_IDLE) {
                vpSlides().setCurrentItem(targetPage, false);
                jumpPending = false;
            }
        }
    }

}
