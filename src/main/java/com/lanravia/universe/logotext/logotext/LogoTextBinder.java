/*
 * Binds a LogoTextModel onto a row view with an optional logo, title, subtitle, point text and
 * icon. The static create method looks up each child by id, wraps any it finds in its own binder
 * and hands them to a subclass Builder. construct then remembers the view's original background.
 * bind applies padding, the five parts, a click target and a background. construct has to run
 * before bind, because bind passes that remembered drawable along with the new background.
 */
package com.lanravia.universe.logotext.logotext;

import com.lanravia.medal.R;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.color2.Rect2;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import toolbar.Constructable;

public abstract class LogoTextBinder<T extends LogoTextModel> implements Binder2<T>, Constructable
{
    public abstract ImageViewBinder logo();

    public abstract TextBinder2 title();

    public abstract TextBinder2 subtitle();

    public abstract TextBinder2 point();

    public abstract ImageViewBinder icon();

    @SuppressWarnings("unchecked")
    public static <T extends LogoTextBinder, B extends Builder<B, T>> B create(B builder, View view)
    {
        final ImageView imageView = ViewUtils.find(view, R.id.iv_logo);
        final ImageViewBinder logo;
        if (imageView != null)
        {
            logo = ImageViewBinder.builder()
                    .view(imageView)
                    .ivImage(imageView)
                    .build();
        }
        else
        {
            logo = null;
        }
        final TextView titleView = ViewUtils.find(view, R.id.tv_title);
        final TextBinder2 title;
        if (titleView != null)
        {
            title = TextBinder2.builder()
                    .view(titleView)
                    .tvText(titleView)
                    .build();
        }
        else
        {
            title = null;
        }
        final TextView subTitleView = ViewUtils.find(view, R.id.tv_subtitle);
        final TextBinder2 subtitle;
        if (subTitleView != null)
        {
            subtitle = TextBinder2.builder()
                    .view(subTitleView)
                    .tvText(subTitleView)
                    .build();
        }
        else
        {
            subtitle = null;
        }
        final ImageView icon = ViewUtils.find(view, R.id.iv_icon);
        final ImageViewBinder ivIcon;
        if (icon != null)
        {
            ivIcon = ImageViewBinder.builder()
                    .view(icon)
                    .ivImage(icon)
                    .build();
        }
        else
        {
            ivIcon = null;
        }
        final TextView point = ViewUtils.find(view, R.id.tv_point);
        final TextBinder2 tvPoint;
        if (point != null)
        {
            tvPoint = TextBinder2.builder()
                    .view(point)
                    .tvText(point)
                    .build();
        }
        else
        {
            tvPoint = null;
        }
        return builder
                .view(view)
                .logo(logo)
                .title(title)
                .subtitle(subtitle)
                .icon(ivIcon)
                .point(tvPoint);
    }

    /**
     * The view's background as captured in construct; it stays null until construct has run.
     */
    private Drawable background;

    @Override
    public void bind(T model)
    {
        // When ViewUtils.gone reports true for this view and model, nothing else is bound.
        if (ViewUtils.gone(view(), model))
        {
            return;
        }
        // Model padding is converted with DensityUtils.toPx before it is set, and a null padding
        // leaves the view's current padding unchanged.
        final Rect2 padding = model.padding();
        if (padding != null)
        {
            view().setPadding(
                    DensityUtils.toPx(padding.left()),
                    DensityUtils.toPx(padding.top()),
                    DensityUtils.toPx(padding.right()),
                    DensityUtils.toPx(padding.bottom()));
        }
        // Sub-binders from create may be null when the layout lacks that view, and the model parts
        // may also be null.
        ViewUtils.bind(logo(), model.logo());
        ViewUtils.bind(title(), model.title());
        ViewUtils.bind(subtitle(), model.subtitle());
        ViewUtils.bind(point(), model.point());
        ViewUtils.bind(icon(), model.icon());
        ViewUtils.setOnClickListener(view(), model.target());
        // The deprecated ColorValue background takes priority whenever it is set, and
        // backgroundColor is used only when it is null. Both paths pass the drawable saved in
        // construct.
        if (model.background() != null)
        {
            BackgroundApplier.setBackground(view(), model.background(), background);
        }
        else
        {
            BackgroundApplier.setBackground(view(), model.backgroundColor(), background);
        }
    }

    public abstract static class Builder<B extends Builder, E extends LogoTextBinder> extends Binder2.BinderBuilder<B, E>
    {
        public abstract B logo(ImageViewBinder logo);

        public abstract B title(TextBinder2 title);

        public abstract B subtitle(TextBinder2 title);

        public abstract B point(TextBinder2 point);

        public abstract B icon(ImageViewBinder image);
    }

    @Override
    public void construct()
    {
        // Reads view(), so it must run once the view is set; stores the starting background so
        // later binds can pass it to BackgroundApplier.
        this.background = view().getBackground();
    }
}
