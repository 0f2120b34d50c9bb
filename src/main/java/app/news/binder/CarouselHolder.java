/*
 * Binds a list of news items into a horizontal slider hosted in the vg_carousel frame. create
 * finds that frame and passes it, with the root view, to the builder. bind turns each NewsItem
 * into a NewsElement tagged with the SmNewsCarouselItem atom and wraps them in a Slider. It then
 * inflates the Slider atom's holder into the frame and binds it. Layout direction is read from
 * RtlUtils on every bind, so a reused holder follows the current setting.
 */
package app.news.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.model3.NewsElement;
import app.model3.NewsItem;
import app.model3.SmNewsListElement;
import app.target.PageElement;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.slider.Slider;
import com.lanravia.universe.slider.SliderSize;
import com.lanravia.universe.slider.SliderViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CarouselHolder implements Binder2<SmNewsListElement> {
    public static CarouselHolder create(View view) {
        return CarouselHolder.builder()
                .view(view)
                .vgCarousel((FrameLayout) ViewUtils.findRequired(view, R.id.vg_carousel))
                .build();
    }

    public static Builder builder() {
        return new CarouselBinder.CarouselBinderBuilder();
    }

    @Override
    public void bind(SmNewsListElement smNewsList) {
        if (ViewUtils.gone(this.view(), smNewsList)) {
            return;
        }

        // Both branches set the direction explicitly, so a reused view never keeps the direction
        // from an earlier bind.
        if (RtlUtils.isRtl()) {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The list holds one carousel element per news item, in list order; an empty news list
        // yields a slider with no elements.
        List<PageElement> elements = new ArrayList<>();
        for (NewsItem item : smNewsList.smNewsList()) {
            elements.add(toCarouselItem(item));
        }

        Slider slider = Slider.builder()
                .swipeDuration(4000L)
                .atom(Universe.atom("Slider"))
                .elements(elements)
                .sliderType(1)
                .heightStyle(1)
                .dimension(SliderSize.create(16, 9))
                .build();

        // Every bind inflates a new slider holder attached to vgCarousel, replacing the previous one.
        vgCarousel().removeAllViews();
        final InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(view().getContext()), vgCarousel());
        // The cast throws ClassCastException if the binder produced for the Slider atom is not a
        // SliderViewHolder.
        final SliderViewHolder sliderHolder = (SliderViewHolder) AtomViews.binder(slider.atom(), inflationParam);

        // In RTL, the list returned by slider.elements() is reversed in place before binding, so
        // items A, B, C become C, B, A, while the page indicator is pinned to LTR.
        if (RtlUtils.isRtl()) {
            Collections.reverse(slider.elements());
            sliderHolder.tiIndicator().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            sliderHolder.tiIndicator().setLayoutDirection(sliderHolder.tiIndicator().getLayoutDirection());
        }

        sliderHolder.bind(slider);
    }

    private NewsElement toCarouselItem(NewsItem item) {
        return NewsElement.builder()
                .smNews(item)
                .atom(Universe.atom("SmNewsCarouselItem"))
                .build();
    }

    public abstract FrameLayout vgCarousel();

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, CarouselHolder> {

        public abstract Builder vgCarousel(FrameLayout vgCarousel);

    }
}
