/*
 * Binds a DialogLogo onto an inflated dialog layout. create looks up the layout's child views once
 * and wraps them in sub-binders. The text rows may be absent, but the loading container, progress
 * bar, message content, card, icon and background must exist. bind then hands each part of the
 * model to its sub-binder. It also wires tap handling so that taps outside the card close the
 * dialog and taps on it do not.
 */
package com.lanravia.universe.olddialog.dialoglogo;

import static app.factory2.ViewUtils.find;
import static app.factory2.ViewUtils.findRequired;
import static app.factory2.ViewUtils.gone;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.element4.BasicElement;
import app.loading2.LoadingDialogView;

import com.lanravia.universe.image.basic.FitImageView;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.olddialog.R;
import com.lanravia.universe.text.TextBinder2;

public abstract class DialogLogoView implements Binder2<DialogLogo> {

    public static DialogLogoView create(View view) {
        // find may return null here. Each text row whose view is missing gets a null binder, which
        // is passed unchanged to the loading dialog builder.
        TextView titleView = (TextView) find(view, R.id.tv_title);
        TextBinder2 title;
        if (titleView != null) {
            title = TextBinder2.builder()
                    .view(titleView)
                    .tvText(titleView)
                    .build();
        } else {
            title = null;
        }

        TextView messageView = (TextView) find(view, R.id.tv_message);
        TextBinder2 message;
        if (messageView != null) {
            message = TextBinder2.builder()
                    .view(messageView)
                    .tvText(messageView)
                    .build();
        } else {
            message = null;
        }

        TextView positiveView = (TextView) find(view, R.id.tv_positive);
        TextBinder2 positive;
        if (positiveView != null) {
            positive = TextBinder2.builder()
                    .view(positiveView)
                    .tvText(positiveView)
                    .build();
        } else {
            positive = null;
        }

        TextView negativeView = (TextView) find(view, R.id.tv_negative);
        TextBinder2 negative;
        if (negativeView != null) {
            negative = TextBinder2.builder()
                    .view(negativeView)
                    .tvText(negativeView)
                    .build();
        } else {
            negative = null;
        }

        // findRequired is used for every view from here on, so the layout must include all of
        // them. Only the four text rows above are optional.
        LoadingDialogView defaultLoading = LoadingDialogView.builder()
                .view(findRequired(view, R.id.loading_dialog))
                .title(title)
                .message(message)
                .positiveText(positive)
                .negativeText(negative)
                .loading(findRequired(view, R.id.pbLoading))
                .messageContent(findRequired(view, R.id.message_content))
                .cvCard((CardView) findRequired(view, R.id.card_view))
                .build();

        ImageView iconView = (ImageView) findRequired(view, R.id.iv_image);
        ImageViewBinder icon = ImageViewBinder.builder()
                .view(iconView)
                .ivImage(iconView)
                .build();

        // The binder's view is the iv_background child it fills, so a dialog without a background
        // hides that image only, not the whole dialog.
        FitImageView backgroundView = (FitImageView) findRequired(view, R.id.iv_background);
        ImageViewBinder background = ImageViewBinder.builder()
                .view(backgroundView)
                .ivImage(backgroundView)
                .build();

        // The returned binder keeps the root view as its view. bind later searches that root again
        // for loading_dialog and card_view_dummy_parent.
        return builder()
                .view(view)
                .defaultLoading(defaultLoading)
                .icon(icon)
                .background(background)
                .build();
    }

    public static DialogLogoViewBuilder builder() {
        return new LoadingDialogLogoBinderImpl.LoadingDialogLogoBinderImplBuilder();
    }

    public abstract LoadingDialogView defaultLoading();

    public abstract ImageViewBinder icon();

    public abstract ImageViewBinder background();

    @Override
    public void bind(DialogLogo dialogLogo) {
        // When gone reports true for this root and model, the method returns before any listener
        // is set or any sub-binder is touched.
        if (gone(view(), dialogLogo)) return;

        final ViewGroup loadingDialogGroup = (ViewGroup) findRequired(view(), R.id.loading_dialog);
        final ViewGroup cardViewDummyParent = (ViewGroup) findRequired(view(), R.id.card_view_dummy_parent);
        // setOnClickListener replaces any earlier listener, so binding the same view again does
        // not stack close handlers.
        loadingDialogGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates with a Close atom wrapped in a basic element. Only taps on the loading
                // container that the dummy parent does not catch reach this handler.
                Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
            }
        });

        cardViewDummyParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes the click so taps on the card do not close the dialog.
            }
        });

        view().setLongClickable(true);

        // The three sub-binders were built in create from children of the same root, so each part
        // fills only its own child view.
        defaultLoading().bind(dialogLogo.defaultLoadingDialog());
        icon().bind(dialogLogo.icon());
        background().bind(dialogLogo.background());
    }

    /**
     * Implemented by the LoadingDialogLogoBinderImpl builder. The root view is set through the
     * inherited BinderBuilder methods, as create does with view(view).
     */
    public static abstract class DialogLogoViewBuilder extends BinderBuilder<DialogLogoViewBuilder, DialogLogoView> {

        public abstract DialogLogoViewBuilder defaultLoading(LoadingDialogView defaultLoading);

        public abstract DialogLogoViewBuilder icon(ImageViewBinder icon);

        public abstract DialogLogoViewBuilder background(ImageViewBinder background);

    }

}
