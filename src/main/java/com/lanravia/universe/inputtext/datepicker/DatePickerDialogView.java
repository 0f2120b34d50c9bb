/*
 * Builds the contents of a date-picker dialog inside a card from a DatePickerModel. construct()
 * must run before bind, because it saves the card's original background color, which bind uses as
 * the fallback for the model's back color. bind inflates a light or dark platform DatePicker,
 * applies the date limits and the initial date, and adds it to the container. The positive button
 * sends the picker's current date to the model's DateChangeHolder and then closes the last
 * controller.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import com.lanravia.universe.inputtext.R;
import com.lanravia.universe.text.TextBinder2;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.ViewUtils;
import app.navigation.ControllerNavigator;
import toolbar.Constructable;

public abstract class DatePickerDialogView implements Binder2<DatePickerModel>, Constructable {

    /**
     * Set only by construct(); until then it is 0, so bind would fall back to that value.
     */
    private int defaultCardColor;



    /**
     * The positive button, the negative button, the picker container and the card are required
     * lookups, while the title is optional and stays null when absent.
     */
    public static DatePickerDialogView create(View view) {
        TextView tvPositive = ViewUtils.findRequired(view, R.id.tv_positive);
        TextBinder2 positiveTextBinder = TextBinder2.builder()
                .view(tvPositive).tvText(tvPositive)
                .build();

        TextView tvNegative = ViewUtils.findRequired(view, R.id.tv_negative);
        TextBinder2 negativeTextBinder = TextBinder2.builder()
                .view(tvNegative).tvText(tvNegative)
                .build();
        TextView tvTitle = ViewUtils.find(view, R.id.tv_title);
        TextBinder2 titleTextBinder = null;
        if (tvTitle != null) {
            titleTextBinder = TextBinder2.builder().
                    view(tvTitle).tvText(tvTitle)
                    .build();
        }

        return builder().view(view)
                .datePickerContainer(ViewUtils.findRequired(view, R.id.date_picker_container))
                .positiveText(positiveTextBinder)
                .negativeText(negativeTextBinder)
                .title(titleTextBinder)
                .cvCard(ViewUtils.findRequired(view,R.id.card_view))
                .build();
    }

    public static Builder builder() {
        return new GregorianDatePickerBinder.GregorianDatePickerBinderBuilder();
    }

    @Override
    public void construct() {
         defaultCardColor = cvCard().getCardBackgroundColor().getDefaultColor();
    }

    @Override
    public void bind(DatePickerModel model) {
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        positiveText().bind(model.positiveText());
        negativeText().bind(model.negativeText());
        ViewUtils.bind(title(), model.title());
        View viewToAdd;
        // Only the exact theme "light" picks the light layout; any other value, including null,
        // gets the dark one.
        if ("light".equals(model.theme())) {
            viewToAdd = LayoutInflater.from(datePickerContainer().getContext())
                    .inflate(R.layout.light_date_picker, null);
        } else {
            viewToAdd = LayoutInflater.from(datePickerContainer().getContext())
                    .inflate(R.layout.dark_date_picker, null);
        }
        final DatePicker datePicker = viewToAdd.findViewById(R.id.date_picker);


        // SDK_INT above LOLLIPOP means API 22 and later; API 21 and older take the else branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            datePicker.setMaxDate(model.maxDate());
            datePicker.setMinDate(model.minDate());
        } else {
            // older platforms ignore the model's minimum and allow 90 years back
            Calendar c = Calendar.getInstance(Locale.ENGLISH);
            c.add(Calendar.YEAR, -90);
            datePicker.setMinDate(c.getTimeInMillis());
            datePicker.setMaxDate(model.maxDate());
        }

        // A selected SimpleDate wins over model.date(); its month is zero-based, like Calendar and
        // DatePicker, so SimpleDate(2020, 2, 15) opens the picker on 15 March 2020.
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        if (model.getSelectedDate() != null) {
            c.set(model.getSelectedDate().getYear(), model.getSelectedDate().getMonth(), model.getSelectedDate().getDay());
        } else {
            c.setTimeInMillis(model.date());
        }
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Each bind adds a freshly inflated picker to the container.
        datePickerContainer().addView(viewToAdd);
        // The model's back color is resolved against the card color captured in construct().
        cvCard().setCardBackgroundColor(ColorValue.color(model.backColor(),defaultCardColor));

        positiveText().view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is read from the picker at click time, so it reflects the user's last
                // change. Listeners are told before the dialog closes; a null holder only closes
                // it.
                DateChangeHolder listener = model.listener();
                SimpleDate change = new SimpleDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (listener != null) {
                    listener.get().onDateChange(change);
                }
                ControllerNavigator.closeLast();
            }
        });
    }

    public abstract TextBinder2 positiveText();

    public abstract TextBinder2 negativeText();

    public abstract TextBinder2 title();

    public abstract ViewGroup datePickerContainer();

    public abstract CardView cvCard();

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, DatePickerDialogView> {

        public abstract Builder datePickerContainer(ViewGroup container);

        public abstract Builder positiveText(TextBinder2 positiveText);

        public abstract Builder negativeText(TextBinder2 negativeText);

        public abstract Builder title(TextBinder2 textView);

        public abstract Builder cvCard(CardView cardView);

    }


}
