package app.articlebinder;

import ads.entry.RichNewsPromo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import app.image.ImageModel;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Binds a promo card: a cover image with an optional badge overlay, an optional icon and title,
 * and a click that opens the promo target.
 */
public abstract class RichNewsImageBinder implements Binder2<RichNewsPromo> {

    /**
     * Only the badge container is required. The icon and title views may be missing from the
     * layout, and their binders then stay null.
     */
    public static RichNewsImageBinder create(View view) {
        ImageComponent imageBadgeBinder = ImageComponent.create((ViewGroup) ViewUtils.findRequired(view, R.id.iv_image_badge)
        );
        ImageView iconImageView = (ImageView) ViewUtils.find(view, R.id.iv_icon);
        ImageViewBinder icon = null;
        if (iconImageView != null) {
            icon = ImageViewBinder.builder()
                    .view(iconImageView)
                    .ivImage(iconImageView)
                    .build();
        }
        TextView titleTextView = (TextView) ViewUtils.find(view, R.id.tv_title);
        TextBinder2 title = null;
        if (titleTextView != null) {
            title = TextBinder2.builder()
                    .view(titleTextView)
                    .tvText(titleTextView)
                    .build();
        }
        return builder()
                .view(view)
                .imageBadgeBinder(imageBadgeBinder)
                .icon(icon)
                .title(title)
                .build();
    }

    public static RichNewsImageBinderBuilder builder() {
        return new CoverTitleBadgeBinder.Builder();
    }

    public abstract ImageComponent imageBadgeBinder();

    public abstract ImageViewBinder icon();

    public abstract TextBinder2 title();

    /**
     * Read when a click happens, not at bind time, so calling setHasPlan after bind still affects
     * later clicks.
     */
    private boolean hasPlan;

    @Override
    public void bind(RichNewsPromo richNewsPromo) {

        if (ViewUtils.gone(view(), richNewsPromo)) {
            return;
        }

        // Badge and icon specs stay null when the promo has no URL for them. The cover spec is
        // always built and falls back to the default 16:9 placeholder.
        ImageSpec badgeSpec = null;
        if (richNewsPromo.badge() != null) {
            badgeSpec = ImageSpec.builder()
                    .atom(Universe.atom("ImageFW"))
                    .url(richNewsPromo.badge())
                    .build();
        }

        ImageSpec iconSpec = null;
        if (richNewsPromo.icon() != null) {
            iconSpec = ImageSpec.builder()
                    .atom(Universe.atom("ImageFW"))
                    .url(richNewsPromo.icon())
                    .build();
        }

        imageBadgeBinder()
                .bind(ImageModel.builder()
                        .atom(Universe.atom("Image2"))
                        .image1(ImageSpec.builder()
                                .atom(Universe.atom("ImageFW"))
                                .url(richNewsPromo.cover())
                                .placeHolder(AppServices.Placeholders.getDefault_16_9())
                                .build())
                        .image2(badgeSpec)
                        .build());


        ViewUtils.bind(icon(), iconSpec);
        ViewUtils.bind(title(), richNewsPromo.title());

        // Set on every bind, replacing the previous listener. A reused view therefore opens the
        // target of the promo it currently shows.
        view().setOnClickListener(view -> handleClick(richNewsPromo, view));
    }

    private void handleClick(RichNewsPromo item, View view) {
        // A promo without a target ignores the click.
        if (item.target() == null) {
            return;
        }
        ClickHandler.handle(view(), item.target(), hasPlan);
    }

    public void setHasPlan(boolean hasPlan) {
        this.hasPlan = hasPlan;
    }

    public abstract static class RichNewsImageBinderBuilder extends Binder2.BinderBuilder<RichNewsImageBinderBuilder, RichNewsImageBinder> {

        public abstract RichNewsImageBinderBuilder imageBadgeBinder(ImageComponent imageBadgeBinder);

        public abstract RichNewsImageBinderBuilder icon(ImageViewBinder iconBinder);

        public abstract RichNewsImageBinderBuilder title(TextBinder2 title);
    }
}
