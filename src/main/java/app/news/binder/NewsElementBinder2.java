/*
 * Binds one NewsElement into a card with a cover image, badge, title and play icon. create() looks
 * each child view up by id under the root and passes them to the builder. bind() then sets the
 * layout direction and loads the cover, falling back to the default 16_9 placeholder URL. It shows
 * or hides the badge and play icon from nullable flags, writes the title and installs a click
 * listener that navigates to the news target.
 */
package app.news.binder;

import android.view.View;
import android.widget.ImageView;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.model3.NewsElement;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.slider.Slider;

public abstract class NewsElementBinder2 implements Binder2<NewsElement>
{
    public static NewsElementBinder2 create(View view)
    {
        // ViewUtils.findRequired is used for each of the four child views; the root goes through
        // the inherited view() setter, and build() also comes from the parent builder.
        return NewsElementBinder2.builder()
          .view(view)
          .ivCover(ViewUtils.findRequired(view, R.id.iv_cover))
          .ivBadge(ViewUtils.findRequired(view, R.id.iv_badge))
          .tvTitle(ViewUtils.findRequired(view, R.id.tv_title))
          .ivPlay(ViewUtils.findRequired(view, R.id.iv_play))
          .build();
    }

    public static Builder builder()
    {
        return new CarouselItemViewsValue.Builder();
    }

    public abstract ImageView ivCover();

    public abstract ImageView ivBadge();

    public abstract RtlTextView tvTitle();

    public abstract ImageView ivPlay();

    @Override
    public void bind(NewsElement newsElement)
    {
        // When ViewUtils.gone reports true for this view and element, binding stops here and no
        // child view is touched.
        if (ViewUtils.gone(view(),newsElement))
            return;

        // Both branches set a direction explicitly, so a direction from an earlier bind is always
        // overwritten.
        if (RtlUtils.isRtl()){
            view().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        String defaultPlaceholder16_9 = AppServices.Placeholders.getDefault_16_9_Url();
        // Only null falls back to the placeholder URL; an empty string is passed through
        // unchanged.
        String imageUrl = newsElement.smNews().image() != null ? newsElement.smNews().image() : defaultPlaceholder16_9;

        AppUtils.setImageBinder(imageUrl , view() , ivCover() , AppUtils.getPlaceHolderOptimized(AppServices.Placeholders.getDefault_16_9()) , 0);

        updatePremiumBadge(newsElement);
        updatePlayIcon(newsElement);

        tvTitle().setText(newsElement.smNews().title());

        Slider.builder();

        // The listener is replaced on every bind and captures this element, so a click acts on the
        // most recently bound item.
        view().setOnClickListener(v -> navigateToTarget(newsElement , v));
    }

    private static void navigateToTarget(NewsElement newsElement , View view)
    {
        // A null target makes the click do nothing.
        if (newsElement.smNews().target() != null)
            Universe.navigator(newsElement.smNews().target()).navigate();
    }

    private void updatePremiumBadge(NewsElement newsElement)
    {
        // premiumContent is a nullable Boolean; null counts as false, so the badge is hidden.
        boolean isPremiumContent = newsElement.smNews().premiumContent() != null ? newsElement.smNews().premiumContent() : false;
        if(isPremiumContent)
        {
            ivBadge().setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
            ivBadge().setVisibility(View.GONE);
        }
    }

    private void updatePlayIcon(NewsElement newsElement)
    {
        // Same null-as-false rule as the badge: a null hasVideo hides the play icon.
        boolean hasMedia = newsElement.smNews().hasVideo() != null ? newsElement.smNews().hasVideo() : false;

        if (hasMedia)
        {
            ivPlay().setVisibility(View.VISIBLE);
        } else
        {
            ivPlay().setVisibility(View.GONE);
        }
    }

    /**
     * Adds setters for the four child views; the root view setter and build() are inherited from
     * Binder2.BinderBuilder.
     */
    public static abstract class Builder extends Binder2.BinderBuilder<Builder , NewsElementBinder2>
    {
        public abstract Builder ivCover(ImageView ivCover);

        public abstract Builder ivBadge(ImageView ivBadge);

        public abstract Builder tvTitle(RtlTextView tvTitle);

        public abstract Builder ivPlay(ImageView ivPlay);
    }
}
