/*
 * Shows a loading indicator inside a dialog's content FrameLayout. create finds the container
 * under the root view and builds the binder. bind skips all work when ViewUtils.gone reports the
 * view should not show; otherwise it inflates either a card or a plain loading layout and makes it
 * the container's only child. The root view's background and the card color come from the model,
 * and hasCard and hasTransparentBack both default to true when null.
 */
package app.loading;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanravia.universe.dialog.R;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.ViewUtils;

public abstract class LoadingBinder implements Binder2<LoadingModel>{

    public static LoadingBinder create(View view) {
        return builder().view(view)
                .vgContent((FrameLayout) ViewUtils.findRequired(view, R.id.loading_dialog))
                .build();
    }

    public static Builder builder () {
        return new AutoValue_LoadingBinder.Builder();
    }

    public abstract FrameLayout vgContent();

    @Override
    public void bind(LoadingModel model) {
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        ViewGroup viewGroup = vgContent();
        View loadingView = inflateLoadingView(model);
        // Must follow inflation: inflateLoadingView has already added the new view to this
        // container, so clearing first would leave it attached, and addView would then fail on a
        // child that already has a parent. Clearing afterwards also drops earlier loading views.
        viewGroup.removeAllViews();
        viewGroup.addView(loadingView);
    }

    private View inflateLoadingView(LoadingModel model) {
        Boolean hasCard = model.hasCard();
        hasCard = hasCard != null ? hasCard : true;

        Boolean hasTransparentBack = model.hasTransparentBack();
        hasTransparentBack = hasTransparentBack != null ? hasTransparentBack : true;
        if (hasTransparentBack) {
            view().setBackground(view().getBackground());
        } else {
            view().setBackground(null);
        }

        View loadingView;
        if (hasCard) {
            loadingView = View.inflate(view().getContext(), R.layout.loading_card, null);
            CardView cardView = loadingView.findViewById(R.id.card_view);
            // Fall back to the card's own background color when none is given
            int defaultBackColor = cardView.getCardBackgroundColor().getDefaultColor();
            int backColor = ColorValue.color(model.backColor(), defaultBackColor);
            cardView.setCardBackgroundColor(backColor);
            vgContent().addView(loadingView);
        } else {
            loadingView = View.inflate(view().getContext(), R.layout.loading, null);
            vgContent().addView(loadingView);
        }
        return loadingView;
    }

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, LoadingBinder> {
        public abstract Builder vgContent(FrameLayout vgContent);
    }
}
