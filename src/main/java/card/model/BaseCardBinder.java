/*
 * Binds a Card to a CardView whose content group hosts the card's inner element. A binder is built
 * from a root view by create, optionally given a Controller, and then bind is called with each
 * model. Between calls it keeps the last bound card and the CardView's original background colour.
 * bind styles the card, clears and re-inflates the content through the binder that AtomViews
 * returns for the element's atom, and passes the controller down to that binder.
 */
package card.model;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.universe.card.R;

import app.color2.BackColor;
import app.color2.BackgroundApplier;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.GradientBackground;
import app.color2.Rect2;
import app.binder.Binder2;
import app.controller.ControllerAware;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.target.PageElement;

public abstract class BaseCardBinder implements ControllerAware, Binder2<Card> {
    /**
     * Only reaches inner binders created by later bind calls, so applyController must come before
     * bind to take effect.
     */
    private transient Controller controller;
    private Card boundCard;
    private int defaultCardColor;

    public static BaseCardBinder create(View view) {
        return builder()
                .view(view)
                .cvCard((CardView) ViewUtils.findRequired(view, R.id.cv_card))
                .vgContent((ViewGroup) ViewUtils.findRequired(view, R.id.vg_content))
                .build();

    }

    public static BinderBuilder builder() {
        return new CardBinder.CardBinderBuilder();
    }

    @Override
    public void applyController(Controller controller) {
        this.controller = controller;
    }

    @Override
    public void bind(Card model) {
        if (ViewUtils.gone(view(), model)) return;
        // Captured once, on the first bind that gets past the gone check and before any colour is
        // set. Later cards with no colour then fall back to the layout's original colour rather
        // than to a previous card's.
        if (boundCard == null) defaultCardColor = cvCard().getCardBackgroundColor().getDefaultColor();
        // An equal model skips all work. A different model replaces boundCard before any view is
        // touched.
        if (model.equals(boundCard)) return;
        boundCard = model;

        cvCard().setCardBackgroundColor(ColorValue.color(model.color(), defaultCardColor));

        Background backgroundColor = model.backgroundColor();
        // A BackColor also overrides the card colour set just above and clears the content
        // background. Any other Background is cast to GradientBackground and drawn on the content
        // group along with the card's current background. Null clears the content background.
        if (backgroundColor != null)
            if (backgroundColor instanceof BackColor) {
                cvCard().setCardBackgroundColor(BackColor.color(((BackColor) backgroundColor), defaultCardColor));
                vgContent().setBackground(null);
            } else
                BackgroundApplier.setBackground(vgContent(), ((GradientBackground) backgroundColor).drawable(), cvCard().getBackground());
        else vgContent().setBackground(null);

        ViewGroup contentView = vgContent();
        // Removing the previous element's views first means the inflation below, which attaches to
        // contentView, leaves only the new element.
        contentView.removeAllViews();
        PageElement element = model.element();
        Rect2 padding = model.padding();
        if (padding != null)
            contentView.setPadding(
                    DensityUtils.toPx(padding.left()),
                    DensityUtils.toPx(padding.top()),
                    DensityUtils.toPx(padding.right()),
                    DensityUtils.toPx(padding.bottom()));
        else {
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentView.getPaddingTop(),
                    contentView.getPaddingRight(),
                    contentView.getPaddingBottom());
        }
        Binder2<PageElement> binder = AtomViews.binder(element.atom(), InflationParam.attached(LayoutInflater.from(contentView.getContext()), contentView));
        if ((binder instanceof ControllerAware) && controller != null)
            ((ControllerAware) binder).applyController(controller);
        binder.bind(element);
        if (model.noElevation()) cvCard().setCardElevation(0);
        ViewUtils.setOnClickListener(contentView, model.target());
    }

    public abstract CardView cvCard();

    public abstract ViewGroup vgContent();

    public abstract static class BinderBuilder extends Binder2.BinderBuilder<BinderBuilder, BaseCardBinder> {
        public abstract BinderBuilder cvCard(CardView cvCard);

        public abstract BinderBuilder vgContent(ViewGroup vgContent);
    }

}
