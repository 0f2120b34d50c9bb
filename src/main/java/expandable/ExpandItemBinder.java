/*
 * Draws an ExpandItem into a card. It first tints or paints the card from the item's background,
 * then inflates a fresh expandable-element layout into the content group and binds the item's
 * expand part to it. bindWithListener stores the listener and row position, and the following bind
 * passes them to the ExpandableViewHolder. The adapter therefore calls bindWithListener rather
 * than bind, so the callbacks carry the row's position. The view references come from the
 * AutoItemBinder built in create.
 */
package expandable;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binder.Binder2;
import app.color2.BackColor;
import app.color2.BackgroundApplier;
import app.color2.Background;
import app.color2.GradientBackground;
import app.expand.ExpandableViewHolder;
import app.factory2.ViewUtils;

import com.lanravia.universe.expandableelement.ExpandableElementIds;

public abstract class ExpandItemBinder implements Binder2<ExpandItem> {
    private int position;
    private ExpandListener listener;
    private Integer initialCardColor;

    public static ExpandItemBinder create(View view) {
        // vg_container is looked up with findRequired and cast to FrameLayout, while cv_card uses
        // find. bind checks cardView for null and skips the colour step in that case.
        return builder().view(view)
                .vgContent((FrameLayout) ViewUtils.findRequired(view, ExpandableElementIds.ExpandableViewIds.vg_container))
                .cardView((CardView) ViewUtils.find(view, ExpandableElementIds.ExpandableViewIds.cv_card))
                .build();
    }

    public static ItemBinderBuilder builder() {
        return new AutoItemBinder.AutoItemBinderBuilder();
    }

    void bindWithListener(ExpandItem item, ExpandListener listener, int pos) {
        // The listener and position stay in fields, so a later plain bind reuses the last pair.
        this.position = pos;
        this.listener = listener;
        bind(item);
    }

    @Override
    public void bind(ExpandItem expandCardItem) {
        // When ViewUtils.gone reports true for this item, bind returns and leaves the content and
        // colours as they were.
        if (ViewUtils.gone(view(), expandCardItem)) {
            return;
        }
        if (cardView() != null) {
            final Background backColor = expandCardItem.backgroundColor();
            // The card's color is read once, before any change, so BackColor.color has it to
            // fall back on and items without a solid color restore it.
            if (initialCardColor == null) {
                initialCardColor = cardView().getCardBackgroundColor().getDefaultColor();
            }
            final int defaultColor = initialCardColor;
            if (backColor != null) {
                // For a solid colour, the card takes BackColor.color with the original colour as
                // fallback, and the content background is cleared so a gradient from an earlier
                // bind does not remain.
                if (backColor instanceof BackColor) {
                    cardView().setCardBackgroundColor(BackColor.color(((BackColor) backColor), defaultColor));
                    vgContent().setBackground(null);
                } else {
                    // Any other non-null background is treated as a GradientBackground: the card
                    // returns to its original colour and the gradient drawable goes onto the
                    // content group.
                    cardView().setCardBackgroundColor(defaultColor);
                    BackgroundApplier.setBackground(vgContent(), ((GradientBackground) backColor).drawable(), cardView().getBackground());
                }
            } else {
                cardView().setCardBackgroundColor(defaultColor);
                vgContent().setBackground(null);
            }
        }

        // The layout is inflated without attaching, then the old children are removed before
        // adding it, so the group holds exactly one expandable layout afterward.
        final View view = LayoutInflater.from(vgContent().getContext()).inflate(ExpandableElementIds.LayoutIds.uv_expandable_element, vgContent(), false);
        vgContent().removeAllViews();
        vgContent().addView(view);
        final ExpandableViewHolder viewHolder = ExpandableViewHolder.create(view, listener, position, null);
        viewHolder.bind(expandCardItem.expand());
    }

    public abstract ViewGroup vgContent();

    public abstract CardView cardView();

    static abstract public class ItemBinderBuilder extends BinderBuilder<ItemBinderBuilder, ExpandItemBinder> {
        public abstract ItemBinderBuilder vgContent(ViewGroup viewGroup);

        public abstract ItemBinderBuilder cardView(CardView cardView);
    }
}
