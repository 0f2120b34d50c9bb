/*
 * Binds a Forecast to a ViewPager: records it in a static field, orders its slides for the layout
 * direction, installs a new pager adapter carrying the listener plus a page transformer, and
 * selects the page showing the list's last slide. The view, pager and listener come from the
 * builder; create uses one view as both view and pager.
 */
package app.forecast;

import android.support.v4.view.ViewPager;
import android.view.View;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SlidesPager implements Binder2<Forecast> {

    /**
     * Holds the last Forecast that got past the gone check in bind, in its original order; each
     * such bind overwrites it.
     */
    public static Forecast MEDAL_FORECAST;

    public abstract ViewPager vpSlides();

    public abstract SlideListener insertSelectedListener();

    public static SlidesPagerBuilder builder() {
        return new ForecastBinderImpl.Builder();
    }

    public static SlidesPager create(View view, SlideListener insertSelectedListener) {
        // The view is cast to ViewPager, so it must be one, or the cast throws ClassCastException.
        return builder().view(view).vpSlides((ViewPager) view).insertSelectedListener(insertSelectedListener).build();
    }

    @Override
    public void bind(Forecast content) {
        // When ViewUtils.gone returns true, bind returns before touching MEDAL_FORECAST or the
        // pager.
        if (ViewUtils.gone(view(), content)) {
            return;
        }

        MEDAL_FORECAST = content;

        final List<MedalForecastItem> slides = content.forecastList();

        if (RtlUtils.isRtl()) {
            // Reverses a copy, mirroring page order for right-to-left layouts; the bound Forecast
            // keeps its order, so binding it again gives the same pages.
            final List<MedalForecastItem> reversed = new ArrayList<>(slides);
            Collections.reverse(reversed);
            content = content.toBuilder().forecastList(reversed).build();
        }

        // A new adapter is made on every bind and replaces the pager's previous one.
        final ForecastPagerAdapter slidesPagerAdapter = new ForecastPagerAdapter(view().getContext(), content, vpSlides());

        slidesPagerAdapter.setListener(insertSelectedListener());

        vpSlides().setAdapter(slidesPagerAdapter);

        final SlidePageTransformer slidePageTransformer = new SlidePageTransformer(vpSlides(), slidesPagerAdapter);

        // false keeps the default drawing order, first page to last.
        vpSlides().setPageTransformer(false, slidePageTransformer);

        // Keeps three pages on each side of the current one attached.
        vpSlides().setOffscreenPageLimit(3);

        Integer.valueOf(vpSlides().getCurrentItem());

        // Both branches select the original last slide: with slides A, B, C, D, left-to-right
        // picks index 3 (D), while right-to-left, reversed to D, C, B, A, picks index 0 (D).
        if (!RtlUtils.isRtl()) {
            vpSlides().setCurrentItem(slides.size() - 1);
        } else {
            vpSlides().setCurrentItem(0);
        }
    }

    public static abstract class SlidesPagerBuilder extends
            Binder2.BinderBuilder<SlidesPagerBuilder, SlidesPager> {

        public abstract SlidesPagerBuilder vpSlides(ViewPager vpSlides);

        public abstract SlidesPagerBuilder insertSelectedListener(SlideListener insertSelectedListener);

    }
}
