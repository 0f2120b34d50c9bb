/*
 * Binds a tappable date-input row that shows a title and a date, where a date the user has picked
 * replaces the model's own date text. When the target is a DatePicker4, a tap opens a copy of that
 * picker with a DateChangeHolder attached. The holder's listener stores the picked SimpleDate in
 * the model and rebinds only the date text.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.inputtext.R;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;
import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.atom.Universe;
import app.target.PageElement;

public abstract class DateInputView implements Binder2<DatePicker2> {

    /**
     * The title and date TextViews are optional: if an id is not found, that binder stays null and
     * is passed to the builder as null.
     */
    public static DateInputView create(View view) {
        TextView tvTitle = ViewUtils.find(view, R.id.tv_title);
        TextBinder2 title2 = null;
        if (tvTitle != null) {
            title2 = TextBinder2.builder()
                    .view(tvTitle).tvText(tvTitle)
                    .build();
        }
        TextView tvDate = ViewUtils.find(view, R.id.tv_date);
        TextBinder2 date2 = null;
        if (tvDate != null) {
            date2 = TextBinder2.builder()
                    .view(tvDate).tvText(tvDate)
                    .build();
        }

        return builder().view(view).title(title2).date(
                date2).build();
    }

    public static Builder builder() {
        return new DateViewerBinder.DateViewerBinderBuilder();
    }

    @Override
    public void bind(DatePicker2 model) {
        // When ViewUtils.gone reports the row as hidden, nothing is bound and no click listener is
        // set.
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        ViewUtils.bind(title(), model.title());
        // A selected date overrides the model's date text: the date entity is rebuilt with its
        // text set to the SimpleDate's default date string.
        if (model.getSelectedDate()!=null){
            TextEntity out = model.date()
                    .toBuilder()
                    .text(model.getSelectedDate().getDefaultDate())
                    .build();
            ViewUtils.bind(date(), out);
        }else {
            ViewUtils.bind(date(), model.date());
        }

        view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageElement target = model.target();
                // A null target, or one that is not a DatePicker4, makes the tap do nothing.
                if (target != null) {
                    if (target instanceof DatePicker4) {
                        DateChangeHolder dateChangeHolder = DateChangeHolder.create(new DateChangeListener() {
                            @Override
                            public void onDateChange(SimpleDate simpleDate) {
                                // Storing the date in the model lets the next bind, and the next
                                // opening of the picker, start from this choice.
                                model.setSelectedDate(simpleDate);
                                TextEntity out = model.date()
                                        .toBuilder()
                                        .text(simpleDate.getDefaultDate())
                                        .build();
                                ViewUtils.bind(DateInputView.this.date(), out);

                            }
                        });
                        DatePicker4 dp4 = ((DatePicker4) target).toBuilder().listener(dateChangeHolder).build();
                        // Passing the current selection on makes the picker open at the last
                        // chosen date and not at its own default.
                        if (model.getSelectedDate()!=null){
                            dp4.setSelectedDate(model.getSelectedDate());
                        }
                        Universe.navigator(dp4).navigate();
                    }
                }
            }
        });
    }

    public abstract TextBinder2 title();

    public abstract TextBinder2 date();

    public void setupDateChangeListener(final PageElement target) {

    }


    public static abstract class Builder extends Binder2.BinderBuilder<Builder, DateInputView> {

        public abstract Builder title(TextBinder2 title);

        public abstract Builder date(TextBinder2 date);

    }
}
