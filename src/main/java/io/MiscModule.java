package io;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.lanravia.medal.R;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.inputtext.InputText;
import com.lanravia.universe.inputtext.InputText2;
import com.lanravia.universe.inputtext.datepicker.DatePicker2;
import com.lanravia.universe.inputtext.datepicker.DatePicker4;
import com.lanravia.universe.inputtext.datepicker.DatePickerDialogBinder;
import com.lanravia.universe.inputtext.datepicker.DatePickerDialogView;
import com.lanravia.universe.inputtext.datepicker.DatePickerModel;
import com.lanravia.universe.inputtext.spinner.SpinnerElement;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.inflate.LayoutViewFactory;
import atoms2.AtomWithCreators;
import module.Module;
import numberpicker.impl.PickerPairModel;
import numberpicker.model.NumberPickerBinder2;
import numberpicker.model.NumberPickerValue;
import parsable.ParsableAtom;

/**
 * Registers the input widgets that no other module registers: the Gson adapters of the input
 * text, spinner, number picker and date picker models, and the atoms the app opens by id:
 * "NumberPicker" (DatePickerGroup, MatchForecastView), "GregorianDatePicker" and
 * "PersianDatePicker" (DatePickerHolder, ProfileController).
 */
public class MiscModule extends Module {

    public static final String NUMBER_PICKER = "NumberPicker";
    public static final String GREGORIAN_DATE_PICKER = "GregorianDatePicker";
    public static final String PERSIAN_DATE_PICKER = "PersianDatePicker";

    private static MiscModule instance;

    private MiscModule() {
    }

    public static MiscModule get() {
        if (instance == null) {
            instance = new MiscModule();
        }
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapterFactory(new InputAdapterFactory());
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]{
                numberPickerAtom(),
                gregorianDatePickerAtom(),
                persianDatePickerAtom(),
        };
    }

    private Atom numberPickerAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(NUMBER_PICKER)
                        .creator(new LayoutViewFactory(R.layout.misc_number_picker))
                        .creator(new AbstractLayoutBinderCreator(R.layout.misc_number_picker) {
                            @Override
                            public Binder2 create(View v) {
                                return NumberPickerBinder2.create(v);
                            }
                        })
                        .build(),
                NumberPickerValue.class);
    }

    /**
     * The Gregorian picker shows the platform DatePicker (light or dark layout by the model's
     * theme) inside date_picker_container.
     */
    private Atom gregorianDatePickerAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(GREGORIAN_DATE_PICKER)
                        .creator(new LayoutViewFactory(R.layout.misc_gregorian_date_picker))
                        .creator(new AbstractLayoutBinderCreator(R.layout.misc_gregorian_date_picker) {
                            @Override
                            public Binder2 create(View v) {
                                return DatePickerDialogView.create(v);
                            }
                        })
                        .build(),
                DatePickerModel.class);
    }

    /**
     * The Persian picker is a year NumberPicker next to the month/day DatePickerGroup.
     */
    private Atom persianDatePickerAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(PERSIAN_DATE_PICKER)
                        .creator(new LayoutViewFactory(R.layout.misc_persian_date_picker))
                        .creator(new AbstractLayoutBinderCreator(R.layout.misc_persian_date_picker) {
                            @Override
                            public Binder2 create(View v) {
                                return DatePickerDialogBinder.create(v);
                            }
                        })
                        .build(),
                DatePicker4.class);
    }

    /**
     * Hands each input model (and its subclasses) its own adapter; other types fall through to
     * the next factory.
     */
    private static final class InputAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> rawType = type.getRawType();
            if (NumberPickerValue.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) NumberPickerValue.adapter(gson);
            if (PickerPairModel.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) PickerPairModel.adapter(gson);
            if (DatePickerModel.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) DatePickerModel.adapter(gson);
            if (DatePicker4.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) DatePicker4.adapter(gson);
            if (DatePicker2.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) DatePicker2.adapter(gson);
            if (InputText.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) InputText.adapter(gson);
            // The input field also stands as input.InputText, the copy most models import.
            if (input.InputText.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) input.InputText.adapter(gson);
            if (InputText2.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) InputText2.adapter(gson);
            if (SpinnerElement.class.isAssignableFrom(rawType))
                return (TypeAdapter<T>) SpinnerElement.adapter(gson);
            return null;
        }
    }
}
