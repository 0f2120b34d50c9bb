/*
 * A LoadingDialog is rendered onto an inflated layout by this binder. create looks up the views:
 * the four text views are optional and are wrapped in TextBinder2 only when present, while the
 * progress view, message content and card are required. construct must run before bind so the
 * card's default color is captured to use as a fallback. bind installs click handlers, colors the
 * card, and then dispatches on the dialog state to start, stop or message.
 */
package app.loading2;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.element4.BasicElement;
import app.factory2.ViewUtils;
import app.navigation.ControllerNavigator;
import app.color2.ColorValue;
import app.target.PageElement;
import toolbar.Constructable;

import com.lanravia.nargeel.loading.LoadingView;
import com.lanravia.universe.olddialog.R;
import com.lanravia.universe.text.TextBinder2;

@SuppressWarnings("unused")
public abstract class LoadingDialogView implements LoadingView<LoadingDialog>, Binder2<LoadingDialog>, Constructable {

    public abstract TextBinder2 title();

    public abstract TextBinder2 message();

    public abstract TextBinder2 positiveText();

    public abstract TextBinder2 negativeText();

    public abstract View loading();

    public abstract View messageContent();

    public abstract CardView cvCard();

    /**
     * This holds the card's initial background color, read in construct. It stays 0 until
     * construct has run.
     */
    private int defaultCardColor;

    /**
     * A missing title, message or button TextView leaves that binder null. A missing progress
     * view, message_content or card_view instead fails through findRequired.
     */
    public static LoadingDialogView create(View v) {
        TextBinder2 title = null;
        TextView tvTitle = (TextView) ViewUtils.find(v, R.id.tv_title);

        if (tvTitle != null)
            title = com.lanravia.universe.text.TextBinder2.builder()
                    .view(tvTitle)
                    .tvText(tvTitle)
                    .build();

        TextBinder2 message = null;
        TextView tvMessage = (TextView) ViewUtils.find(v, R.id.tv_message);

        if (tvMessage != null)
            message = com.lanravia.universe.text.TextBinder2.builder()
                    .view(tvMessage)
                    .tvText(tvMessage)
                    .build();

        TextBinder2 positiveText = null;
        TextView tvPositiveText = (TextView) ViewUtils.find(v, R.id.tv_positive);

        if (tvPositiveText != null)
            positiveText = com.lanravia.universe.text.TextBinder2.builder()
                    .view(tvPositiveText)
                    .tvText(tvPositiveText)
                    .build();

        TextBinder2 negativeText = null;
        TextView tvNegativeText = (TextView) ViewUtils.find(v, R.id.tv_negative);

        if (tvNegativeText != null)
            negativeText = com.lanravia.universe.text.TextBinder2.builder()
                    .view(tvNegativeText)
                    .tvText(tvNegativeText)
                    .build();

        return builder()
                .view(v)
                .title(title)
                .message(message)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .loading(ViewUtils.findRequired(v, R.id.pbLoading))
                .messageContent(ViewUtils.findRequired(v, R.id.message_content))
                .cvCard((CardView) ViewUtils.findRequired(v, R.id.card_view))
                .build();
    }

    public static LoadingDialogViewBuilder builder() {
        return new LoadingDialogBinder.Builder();
    }

    @Override
    public void construct() {
        // The card's default color is captured once, so later binds that change the background can
        // still fall back to the original.
        defaultCardColor = cvCard().getCardBackgroundColor().getDefaultColor();
    }

    @Override
    public void bind(final LoadingDialog dialog) {
        // If ViewUtils.gone returns true, bind stops before any listener, color or visibility is
        // changed.
        if (ViewUtils.gone(view(), dialog)) return;

        // The outer container is looked up on each bind, and its listener is replaced so that it
        // refers to the current dialog.
        ViewGroup loadingDialog = (ViewGroup) ViewUtils.findRequired(view(), R.id.loading_dialog);
        // A tap on the outer area navigates the Close element only when canceledOnTouchOutside is
        // true. A null canceledOnTouchOutside counts as false.
        loadingDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Boolean.TRUE.equals(dialog.canceledOnTouchOutside()))
                    Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
            }
        });

        cvCard().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //empty so that clicks on the card don't reach the parent's dismiss handler
            }
        });

        // defaultCardColor is passed alongside the dialog's backColor as the fallback color.
        cvCard().setCardBackgroundColor(
                ColorValue.color(dialog.backColor(), defaultCardColor));

        // There is no default branch, so a state outside 1 to 3 leaves the current visibility as
        // it is.
        switch (dialog.state()) {
            case LoadingDialog.STATE_LOADING:
                start();
                break;
            case LoadingDialog.STATE_STOP:
                stop();
                break;
            case LoadingDialog.STATE_MESSAGE:
                message(dialog);
                break;
        }

        // The positive button listener is installed for every state, not only the message state.
        positiveText().view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean closeOnPositive = dialog.closeOnPositive();
                // A null closeOnPositive counts as false, so the last controller closes only on an
                // explicit true.
                if (closeOnPositive != null && closeOnPositive) {
                    ControllerNavigator.closeLast();
                }
                PageElement target = dialog.positiveText().target();
                if (target != null) {
                    // A target whose atom is Close is not navigated. In that case the button
                    // closes only through closeOnPositive.
                    if (!target.atom().equals(Universe.atom("Close")))
                        Universe.get().navigatorProvider().navigator(target).navigate();
                }
            }
        });
    }

    @Override
    public void start() {
        // The root and progress view are shown and the message content is hidden.
        view().setVisibility(View.VISIBLE);
        loading().setVisibility(View.VISIBLE);
        messageContent().setVisibility(View.GONE);
    }

    @Override
    public void stop() {
        // The root is hidden too, so the whole dialog disappears.
        view().setVisibility(View.GONE);
        loading().setVisibility(View.GONE);
        messageContent().setVisibility(View.GONE);
    }

    @Override
    public void message(LoadingDialog loadingDialog) {
        // This swaps the progress view for the message content and binds the four texts from the
        // dialog.
        view().setVisibility(View.VISIBLE);
        loading().setVisibility(View.GONE);
        messageContent().setVisibility(View.VISIBLE);
        ViewUtils.bind(title(), loadingDialog.title());
        ViewUtils.bind(message(), loadingDialog.message());
        ViewUtils.bind(positiveText(), loadingDialog.positiveText());
        ViewUtils.bind(negativeText(), loadingDialog.negativeText());
    }

    public abstract static class LoadingDialogViewBuilder extends Binder2.BinderBuilder<LoadingDialogViewBuilder, LoadingDialogView> {
        public abstract LoadingDialogViewBuilder cvCard(CardView cvCard);

        public abstract LoadingDialogViewBuilder loading(View loading);

        public abstract LoadingDialogViewBuilder message(TextBinder2 message);

        public abstract LoadingDialogViewBuilder messageContent(View messageContent);

        public abstract LoadingDialogViewBuilder negativeText(TextBinder2 negativeText);

        public abstract LoadingDialogViewBuilder positiveText(TextBinder2 positiveText);

        public abstract LoadingDialogViewBuilder title(TextBinder2 title);
    }
}
