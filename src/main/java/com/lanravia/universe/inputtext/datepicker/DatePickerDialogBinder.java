/*
 * Binds a DatePicker4 item onto a dialog layout. create() finds the year picker, date group,
 * buttons, optional title and card inside the given view and wires them through the builder.
 * construct() records the card's layout background color once. bind() then pushes the item's
 * texts, title and color into those parts and hooks the positive button to report the selected
 * date and close the last controller, so construct() has to run first for the color fallback to be
 * the card's own.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.inputtext.R;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.ViewUtils;
import app.navigation.ControllerNavigator;
import numberpicker.model.NumberPickerBinder2;
import toolbar.Constructable;

public abstract class DatePickerDialogBinder implements Binder2<DatePicker4>, Constructable {
    public static DatePickerDialogBinder create(View view) {
        NumberPickerBinder2 numberPickerBinder = NumberPickerBinder2
                .builder()
                .view(view)
                .vPicker(ViewUtils.findRequired(view, R.id.year_picker))
                .build();

        TextView tv_positive = ViewUtils.findRequired(view, R.id.tv_positive);
        TextBinder2 positiveButton = TextBinder2
                .builder()
                .view(tv_positive)
                .tvText(tv_positive)
                .build();

        TextView tv_negative = ViewUtils.findRequired(view, R.id.tv_negative);

        TextBinder2 negativeButton = TextBinder2
                .builder()
                .view(tv_negative)
                .tvText(tv_negative)
                .build();

        // The title is optional: find may return null here, and then the title binder stays null,
        // while the other parts use findRequired.
        TextView tv_title = ViewUtils.find(view, R.id.tv_title);
        TextBinder2 titleBinder = (tv_title == null) ? null : TextBinder2
                .builder()
                .view(tv_title)
                .tvText(tv_title)
                .build();

        return builder()
                .view(view)
                .yearPicker(numberPickerBinder)
                .datePickerGroup(ViewUtils.findRequired(view, R.id.date_picker_group))
                .positiveText(positiveButton)
                .negativeText(negativeButton)
                .title(titleBinder)
                .cvCard(ViewUtils.findRequired(view, R.id.card_view))
                .build();
    }

    public static DatePickerDialogBinderBuilder builder() {
        return new AutoValue_PersianDatePickerBinder.Builder();
    }


    public abstract TextBinder2 positiveText();

    public abstract TextBinder2 negativeText();

    public abstract TextBinder2 title();

    public abstract NumberPickerBinder2 yearPicker();

    public abstract DatePickerGroup datePickerGroup();

    public abstract CardView cvCard();


    /**
     * Card color read from the layout by construct(); until then it keeps Java's initial 0.
     */
    private int cardBackgroundColor;

    @Override
    public void construct() {
        cardBackgroundColor = cvCard().getCardBackgroundColor().getDefaultColor();
    }

    @Override
    public void bind(DatePicker4 item) {
        // When ViewUtils.gone reports true for this view and item, binding stops here and none of
        // the parts below are touched.
        if (ViewUtils.gone(view(), item)) return;
        datePickerGroup().bind(item);

        positiveText().bind(item.positiveText());

        negativeText().bind(item.negativeText());

        // title() is null when the layout has no tv_title, so it goes through ViewUtils.bind
        // instead of calling bind on it directly.
        ViewUtils.bind(title(), item.title());

        // The saved layout color goes to ColorValue.color as the second argument, alongside the
        // item's backColor.
        cvCard().setCardBackgroundColor(ColorValue.color(item.backColor(), cardBackgroundColor));

        // A new listener replaces the previous one on each bind; it reads item.listener() at click
        // time, and the dialog closes even when there is no listener.
        positiveText().view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateChangeHolder listener = item.listener();
                if (listener != null) {
                    listener.get().onDateChange(datePickerGroup().getSelectedDate());
                }
                ControllerNavigator.closeLast();
            }
        });


    }

    public static abstract class DatePickerDialogBinderBuilder extends BinderBuilder<DatePickerDialogBinderBuilder, DatePickerDialogBinder> {
        public abstract DatePickerDialogBinderBuilder positiveText(TextBinder2 positiveButton);

        public abstract DatePickerDialogBinderBuilder negativeText(TextBinder2 negativeButton);

        public abstract DatePickerDialogBinderBuilder title(TextBinder2 titleBinder);

        public abstract DatePickerDialogBinderBuilder yearPicker(NumberPickerBinder2 numberPickerBinder);

        public abstract DatePickerDialogBinderBuilder datePickerGroup(DatePickerGroup yearPickerSol);

        public abstract DatePickerDialogBinderBuilder cvCard(CardView cvCard);
    }
}
