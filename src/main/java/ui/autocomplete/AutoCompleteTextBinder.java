/*
 * Binds an InputText model to an AutoCompleteTextView, restoring text, hint, colours, padding,
 * font and any pending error, and installing a suggestion adapter over model.values(). Typing
 * writes the text back to model.input and clears model.inputId, while picking a suggestion records
 * both its text and its id. construct must run before bind so defaultTextColor holds the view's
 * original colour. bind may run again on the same view, because it removes the previous watcher
 * first.
 */
package ui.autocomplete;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import com.lanravia.universe.inputtext.InputText;
import com.lanravia.universe.inputtext.InputText2;
import com.lanravia.universe.inputtext.InputTextUtils;
import com.lanravia.universe.inputtext.R;
import toolbar.Constructable;

public abstract class AutoCompleteTextBinder implements Binder2<InputText>, Constructable {

    public static AutoCompleteTextBinderBuilder builder() {
        return new AutoCompleteTextBinderImpl.AutoCompleteTextBinderImplBuilder();
    }

    /**
     * The layout must contain R.id.tv_auto_complete; otherwise the builder throws
     * NullPointerException.
     */
    public static AutoCompleteTextBinder create(View view) {
        return builder()
                .view(view)
                .autoCompleteTextView(
                        (AutoCompleteTextView) view.findViewById(R.id.tv_auto_complete)
                )
                .build();
    }

    public abstract AutoCompleteTextView autoCompleteTextView();

    /**
     * Set only by construct and 0 until then, so the colour fallbacks in bind depend on construct
     * running first.
     */
    private int defaultTextColor;

    private TextWatcher textWatcher;

    @Override
    public void construct() {
        defaultTextColor = autoCompleteTextView().getCurrentTextColor();
    }

    @Override
    public void bind(InputText model) {
        // Removing the old watcher first keeps a reused view from writing into the previously
        // bound model, including during the setText calls below.
        if (textWatcher != null)
            autoCompleteTextView().removeTextChangedListener(textWatcher);
        // When ViewUtils.gone returns true, bind stops here, leaving no watcher attached.
        if (ViewUtils.gone(view(), model))
            return;
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit, typed or programmatic, clears inputId, so free text never keeps the
                // id of an earlier pick.
                model.input(charSequence.toString());
                model.inputId(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Attached before setText below, so an initial value also becomes input for verify().
        autoCompleteTextView().addTextChangedListener(textWatcher);
        if (model.hint() != null) {
            autoCompleteTextView().setHint(model.hint().text());
            autoCompleteTextView().setHintTextColor(
                    ColorValue.color(model.hint().color(), autoCompleteTextView().getHintTextColors().getDefaultColor()));
        }

        // Text the user has already changed takes priority over the model's initial value.
        if (model.isUserInputChanged())
            autoCompleteTextView().setText(model.input());
        else if (model.value() != null)
            autoCompleteTextView().setText(model.value().text());

        autoCompleteTextView().setTextColor(ColorValue.color(model.textColor(), defaultTextColor));

        if (model.padding() != null) {
            autoCompleteTextView().setPadding(
                    DensityUtils.toPx(model.padding().left()),
                    DensityUtils.toPx(model.padding().top()),
                    DensityUtils.toPx(model.padding().right()),
                    DensityUtils.toPx(model.padding().bottom())
            );
        }

        if (model.background() != null) {
            autoCompleteTextView().setBackgroundColor(ColorValue.color(model.background(), defaultTextColor));
        }


        // The flag is reset right after showing, so the error appears once and a later bind does
        // not repeat it. Error type 1 shows "required"; every other type shows "invalid".
        if (model.showError()) {
            if (model.getErrorType() == 1) {
                InputTextUtils.showError(autoCompleteTextView(), "required");
            } else
                InputTextUtils.showError(autoCompleteTextView(), "invalid");
            model.showError(false);
        }

        if (model.typeFace() != null) {
            autoCompleteTextView().setTypeface(
                    Typeface.createFromAsset(view().getContext().getAssets(),
                            model.typeFace() + ".ttf"));
        }

        // The adapter wraps model.values() directly, so its filter clears and refills that same
        // list.
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(view().getContext(),
                android.R.layout.simple_list_item_1, model.values(), new ItemClickListener() {
            @Override
            public void onClick(InputText2 item) {
                // setText comes first because it fires the watcher, which clears inputId; setting
                // the id afterwards keeps it, and the reverse order would leave it null.
                autoCompleteTextView().setText(item.text());
                model.inputId(item.id());
                model.input(item.text());
                autoCompleteTextView().dismissDropDown();
            }
        });
        // A threshold of 1 makes suggestions appear after one typed character.
        autoCompleteTextView().setThreshold(1);
        autoCompleteTextView().setAdapter(adapter);
    }

    public static abstract class AutoCompleteTextBinderBuilder extends Binder2.BinderBuilder<AutoCompleteTextBinderBuilder, AutoCompleteTextBinder> {

        public abstract AutoCompleteTextBinderBuilder autoCompleteTextView(AutoCompleteTextView autoCompleteTextView);
    }

}
