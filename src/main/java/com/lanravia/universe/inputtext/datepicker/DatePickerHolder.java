/*
 * Binds a DatePicker4 into a hosting view by building a second model and delegating to a binder
 * looked up by that model's atom. bind does nothing when ViewUtils.gone returns true for the view
 * and model. Otherwise it takes the Persian path when the current language code is "fa" and the
 * Gregorian path for every other language. construct sets the fallback theme used on the Gregorian
 * path, so it must run before bind for models without a theme.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import language.LanguageManager;
import toolbar.Constructable;

public abstract class DatePickerHolder implements Binder2<DatePicker4>, Constructable {

    /**
     * Null until construct() runs; bindGregorian uses it only when the model's theme is null.
     */
    private String defaultTheme;

    public static DatePickerHolder create(View itemView) {
        return builder().view(itemView).build();
    }

    public static DatePickerHolderBuilder builder(){
        return new DatePickerBinder.DatePickerBinderBuilder();
    }

    @Override
    public void construct() {
        defaultTheme = "light";
    }

    @Override
    public void bind(DatePicker4 model) {
        if(ViewUtils.gone(view(), model)) {
            return;
        }
        if ("fa".equals(LanguageManager.get().getCurrentLanguage())) {
            bindPersian(model);
        } else {
            bindGregorian(model);
        }
    }

    private void bindGregorian(DatePicker4 model) {
        DatePickerModel element = DatePickerModel.builder()
                .atom(Universe.atom("GregorianDatePicker"))
                .minDate(model.minDate())
                .maxDate(model.maxDate())
                .date(model.date())
                .theme(model.theme() != null ? model.theme() : defaultTheme)
                .backColor(model.backColor())
                .positiveText(model.positiveText())
                .negativeText(model.negativeText())
                .title(model.title())
                .build();
        // Inflation attaches to this.view() cast to ViewGroup, so the holder's view must be a
        // ViewGroup or the cast throws ClassCastException.
        final InflationParam param = InflationParam.attached(
                LayoutInflater.from(this.view().getContext()),
                (ViewGroup) this.view());
        AtomViews.binder(element.atom(), param).bind(element);
    }

    private void bindPersian(DatePicker4 model) {
        DatePicker4 persianModel = model.toBuilder().atom(Universe.atom("PersianDatePicker")).build();
        final InflationParam param = InflationParam.attached(
                LayoutInflater.from(this.view().getContext()),
                (ViewGroup) this.view());
        // persianModel only supplies the atom for the binder lookup; the binder receives the
        // caller's model.
        AtomViews.binder(persianModel.atom(), param).bind(model);
    }

    public abstract static class DatePickerHolderBuilder extends BinderBuilder<DatePickerHolderBuilder, DatePickerHolder> {


    }

}
