/*
 * Binds a ChoiceModel (a selectable list, positive and negative texts and a background color) onto
 * a dialog layout. create looks up the layout's parts, wraps them in child binders and assembles a
 * ChoiceBinder through builder(). bind then pushes the model's list, card color and texts into
 * those parts. The positive and negative text binders are null when the layout lacks those views,
 * so bind guards them.
 */
package app.listdialog;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.selectablelist.ResourceIds;
import com.lanravia.universe.selectablelist.SelectableBinder;
import com.lanravia.universe.selectablelist.SelectionListener;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.ViewUtils;
import app.target.PageElement;

public abstract class ChoiceBinder implements Binder2<ChoiceModel> {

    /**
     * The positive and negative TextViews are optional: when a view is absent its holder stays
     * null. The card view is looked up with findRequired instead. The list's SelectionListener
     * ignores item clicks.
     */
    public static ChoiceBinder create(View view) {
        final TextView tvPositive = ViewUtils.find(view, ResourceIds.Ids.tv_positive);
        TextBinder2 positiveTextViewHolder = null;
        if (tvPositive != null) {
            positiveTextViewHolder = TextBinder2.builder()
                    .view(tvPositive)
                    .tvText(tvPositive)
                    .build();
        }
        final TextView tvNegative = ViewUtils.find(view, ResourceIds.Ids.tv_negative);
        TextBinder2 negativeTextViewHolder = null;
        if (tvNegative != null) {
            negativeTextViewHolder = TextBinder2.builder()
                    .view(tvNegative)
                    .tvText(tvNegative)
                    .build();
        }
        return builder()
                .view(view)
                .positiveText(positiveTextViewHolder)
                .negativeText(negativeTextViewHolder)
                .selectableBinder(SelectableBinder.create(view, new SelectionListener() {
                    @Override
                    public void onListItemClicked(PageElement element) {
                    }
                }))
                .cvCard((CardView) ViewUtils.findRequired(view, ResourceIds.Ids.card_view))
                .build();
    }

    public static ChoiceBinderBuilder builder() {
        // Returns the concrete builder whose build() produces the ChoiceBinder used by create.
        return new AutoSelectableListDialogBinder.Builder();
    }

    public abstract SelectableBinder selectableBinder();

    public abstract TextBinder2 positiveText();

    public abstract TextBinder2 negativeText();

    public abstract CardView cvCard();

    @Override
    public void bind(final ChoiceModel model) {
        // When ViewUtils.gone reports true for this view and model, nothing below runs, so the
        // list, color and texts keep their previous state.
        if (ViewUtils.gone(view(), model))
            return;
        selectableBinder().bind(model.list());
        // The card's current default background color is passed to ColorValue.color together with
        // the model's backColor.
        cvCard().setCardBackgroundColor(ColorValue.color(model.backColor(), cvCard().getCardBackgroundColor().getDefaultColor()));
        // ViewUtils.bind receives the possibly null text binders straight from create.
        ViewUtils.bind(positiveText(), model.positiveText());
        ViewUtils.bind(negativeText(), model.negativeText());
        // Click listeners are set only on the text views present in the layout.
        if (positiveText() != null)
        positiveText().view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (negativeText() != null)
        negativeText().view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Adds setters for the four parts on top of the base builder's own setters, which create uses
     * for the root view.
     */
    public static abstract class ChoiceBinderBuilder extends Binder2.BinderBuilder<ChoiceBinderBuilder, ChoiceBinder> {

        public abstract ChoiceBinderBuilder selectableBinder(SelectableBinder selectableBinder);

        public abstract ChoiceBinderBuilder positiveText(TextBinder2 positiveTextButtonHolder);

        public abstract ChoiceBinderBuilder negativeText(TextBinder2 negativeTextButtonHolder);

        public abstract ChoiceBinderBuilder cvCard(CardView cardView);
    }
}
