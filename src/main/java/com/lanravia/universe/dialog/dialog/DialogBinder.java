/*
 * Binds dialog data onto an inflated dialog layout: the static create method looks up the layout's
 * views and feeds them to a builder, construct caches the card's layout color, and bind applies
 * the data to those views. Optional parts (positive and negative text, background, cover) get null
 * binders when their views are absent, while the container, card, loading overlay and dialog
 * parent are required. bind also inflates the data's content element into the container and wires
 * the close and positive-button clicks.
 */
package com.lanravia.universe.dialog.dialog;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravia.universe.dialog.R;
import com.lanravia.universe.image.basic.FitImageView;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.element4.BasicElement;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.navigation.ControllerNavigator;
import app.target.PageElement;
import toolbar.Constructable;

public abstract class DialogBinder<T extends DialogData> implements Binder2<T>, Constructable {


    /**
     * Card background color as inflated from the layout, read once in construct so every bind can
     * hand it to ColorValue.color along with the data's back color.
     */
    private int cardColor;

    @Override
    public void construct() {
        cardColor = cvCard().getCardBackgroundColor().getDefaultColor();
    }

    /**
     * Returns the filled builder without building it, so a subclass builder can add its own views
     * first; each optional view missing from the layout yields a null binder that bind has to
     * tolerate.
     */
    public static <T extends DialogBinder, B extends DialogBinderBuilder<B, T>> B create(B builder, View v) {
        TextView positive = (TextView) ViewUtils.find(v, R.id.tv_positive);
        TextBinder2 positiveBinder = positive == null ? null : TextBinder2.builder()
                .view(positive).tvText(positive).build();

        TextView negative = (TextView) ViewUtils.find(v, R.id.tv_negative);
        TextBinder2 negativeBinder = negative == null ? null : TextBinder2.builder()
                .view(negative).tvText(negative).build();

        FitImageView bg = (FitImageView) ViewUtils.find(v, R.id.iv_background);
        ImageViewBinder background = bg == null ? null : ImageViewBinder.builder()
                .view(bg).ivImage(bg).build();

        FitImageView cv = (FitImageView) ViewUtils.find(v, R.id.iv_cover);
        ImageViewBinder cover = cv == null ? null : ImageViewBinder.builder()
                .view(cv).ivImage(cv).build();

        B b = builder.view(v)
                .container((ViewGroup) ViewUtils.findRequired(v, R.id.ll_content))
                .positiveText(positiveBinder)
                .negativeText(negativeBinder)
                .background(background)
                .cover(cover)
                .cvCard((CardView) ViewUtils.findRequired(v, R.id.card_view))
                .vgLoadingDialog((ViewGroup) ViewUtils.findRequired(v, R.id.loading_dialog))
                .vgDialog((ViewGroup) ViewUtils.findRequired(v, R.id.card_view_dummy_parent));

        return b;
    }


    public abstract TextBinder2 positiveText();

    public abstract TextBinder2 negativeText();

    public abstract ViewGroup container();

    public abstract ImageViewBinder background();

    public abstract ImageViewBinder cover();

    public abstract CardView cvCard();

    public abstract ViewGroup vgLoadingDialog();

    public abstract ViewGroup vgDialog();

    @Override
    public void bind(final T data) {
        // Stops before touching any view when ViewUtils.gone reports that the data should not be
        // shown.
        if (ViewUtils.gone(view(), data)) return;

        // A click on the loading overlay navigates to an element with the "Close" atom.
        vgLoadingDialog().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
            }
        });
        // Giving vgDialog a listener makes it clickable, so touches on the dialog are consumed
        // there rather than reaching a clickable view behind it such as the loading overlay.
        vgDialog().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallow the click events
            }
        });

        cvCard().setCardBackgroundColor(ColorValue.color(data.backColor(), cardColor));

        ViewUtils.bind(positiveText(), data.positiveText());
        ViewUtils.bind(negativeText(), data.negativeText());
        ViewUtils.bind(background(), data.background());
        ViewUtils.bind(cover(), data.cover());

        // The content element's atom picks its binder; the view is inflated against the container
        // for layout params without attaching, then bound and appended to the container.
        InflationParam inflationParam = InflationParam.noAttach(LayoutInflater.from(view().getContext()), container());
        Binder2 binder = AtomViews.binder(data.content().atom(), inflationParam);

        binder.bind(data.content());

        container().addView(binder.view());

        // No positive click handler is set when the layout has no positive button, and the
        // negative button gets no handler here at all.
        if (positiveText() == null) return;
        positiveText().view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null closeOnPositive counts as false, and a target whose atom is "Close" is
                // never navigated to, so with closeOnPositive false and a Close target the click
                // does nothing.
                Boolean currentData = data.closeOnPositive();
                if (currentData != null && currentData) {
                    ControllerNavigator.closeLast();
                }
                PageElement target = data.positiveText().target();
                if (target != null && !target.atom().equals(Universe.atom("Close"))) {
                    Universe.navigator(target).navigate();
                }
            }
        });
    }


    /**
     * Builder contract filled by create; each setter returns B so the calls chain through the
     * subclass builder type.
     */
    public static abstract class DialogBinderBuilder<B extends DialogBinderBuilder, E extends DialogBinder> extends Binder2.BinderBuilder<B, E> {


        public abstract B positiveText(TextBinder2 selectable);

        public abstract B negativeText(TextBinder2 selectable);

        public abstract B container(ViewGroup container);

        public abstract B background(ImageViewBinder background);

        public abstract B cover(ImageViewBinder cover);

        public abstract B cvCard(CardView cvCard);

        public abstract B vgLoadingDialog(ViewGroup vgLoadingDialog);

        public abstract B vgDialog(ViewGroup vgDialog);
    }

}
