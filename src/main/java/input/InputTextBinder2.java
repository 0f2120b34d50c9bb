/*
 * Binds an InputText model to an RtlEditText, with an optional TextInputLayout and icon. create()
 * finds the views and builds the binder, and construct() records the field's original text colour
 * and registers the binder as its own TextWatcher. bind() then applies the model's hint, padding,
 * text, colour, limits, pending error and keyboard type. Each text change is pushed back into the
 * bound model through onTextChanged, which is how typed text survives rebinding and reaches
 * verify().
 */
package input;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.lanravia.nargeel.rtlizer.RtlEditText;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.inputtext.InputTextUtils;
import com.lanravia.universe.inputtext.AdSlotImpl;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import toolbar.Constructable;

public abstract class InputTextBinder2 implements TextWatcher, Binder2<InputText>, Constructable {
    private InputText model;
    private int defaultTextColor;

    /**
     * The edit text is looked up as required; the layout and icon view may be absent, in which
     * case vTextInput or icon stays null.
     */
    public static InputTextBinder2 create(View view) {
        final RtlEditText etInput
                = (RtlEditText) ViewUtils.findRequired(view, AdSlotImpl.IdText.et_input);
        final TextInputLayout vTextInput
                = (TextInputLayout) ViewUtils.find(view, AdSlotImpl.IdText.v_textInput);
        final ImageView ivIcon = (ImageView) ViewUtils.find(view, AdSlotImpl.IdText.iv_icon);
        ImageViewBinder icon = null;
        if (ivIcon != null) {
            icon = ImageViewBinder.builder()
                    .view(ivIcon)
                    .ivImage(ivIcon)
                    .build();
        }
        return builder()
                .view(view)
                .icon(icon)
                .etInput(etInput)
                .vTextInput(vTextInput)
                .build();
    }

    public static Builder builder() {
        return new InputTextBinder.InputTextBinderBuilder();
    }

    @Override
    public void construct() {
        // Read before any bind recolours the text, so it keeps the layout's own colour as the
        // second argument to ColorValue.color in bind.
        defaultTextColor = etInput().getCurrentTextColor();
        etInput().addTextChangedListener(this);
        etInput().setErrorColor(String.valueOf(Color.RED));
    }

    public abstract RtlEditText etInput();

    public abstract ImageViewBinder icon();

    public abstract TextInputLayout vTextInput();

    @Override
    public void bind(InputText model) {
        if (ViewUtils.gone(view(), model)) return;
        // Must be set before the setText calls below, because once construct() has registered the
        // listener, setText fires onTextChanged, which writes into this model. This also means
        // showing value() copies it into the model's input and marks it user-changed.
        this.model = model;

        if (vTextInput() != null) {
            vTextInput().setHint(model.hint().text());
        } else {
            etInput().setHint(model.hint().text());
        }
        etInput()
                .setHintTextColor(ColorValue.color(model.hint().color(), etInput().getHintTextColors().getDefaultColor()));

        // Leaves 38 dp on the icon side: right in RTL, left otherwise. Without an icon every side
        // gets 5 dp, and the bottom is 10 dp in all three cases.
        if (model.icon() == null)
            etInput()
                    .setPadding(DensityUtils.toPx(5.0F),
                            DensityUtils.toPx(5.0F),
                            DensityUtils.toPx(5.0F),
                            DensityUtils.toPx(10.0F));
        else if (RtlUtils.isRtl())
            etInput()
                    .setPadding(DensityUtils.toPx(5.0F),
                            DensityUtils.toPx(5.0F),
                            DensityUtils.toPx(38.0F),
                            DensityUtils.toPx(10.0F));
        else
            etInput()
                    .setPadding(DensityUtils.toPx(38.0F),
                            DensityUtils.toPx(5.0F),
                            DensityUtils.toPx(5.0F),
                            DensityUtils.toPx(10.0F));

        // Text the user typed wins over the default value; if there is neither, the field keeps
        // whatever text it already had.
        if (model.isUserInputChanged()) {
            etInput().setText(model.input());
        } else if (model.value() != null) {
            etInput().setText(model.value());
        }
        ViewUtils.bind(icon(), model.icon());

        etInput().setTextColor(ColorValue
                .color(model.textColor(), defaultTextColor));
        if (model.maxLine() != null) {
            etInput().setMaxLines(model.maxLine());
        } else {
            etInput().setMaxLines(etInput().getMaxLines());
        }

        if (model.maxLength() != null) {
            etInput().setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.maxLength())});
        } else {
            // An empty filter array drops a length limit left by an earlier bind of this view.
            etInput().setFilters(new InputFilter[]{});
        }
        // Error code 0, 1 or 2 becomes a message key. The state is then reset to -1 and false, so
        // the message appears only on the first bind after a failed verify, and focus moves to the
        // field.
        if (model.showError()) {
            if (model.getErrorType() == 0)
                InputTextUtils.showError(etInput(), "required");
            else if (model.getErrorType() == 1) {
                InputTextUtils.showError(etInput(), "required_email");
            } else if (model.getErrorType() == 2) {
                InputTextUtils.showError(etInput(), "email_invalid");
            }
            model.setErrorType(-1);
            model.showError(false);
            etInput().requestFocus();
            etInput().invalidate();
        }
        if (model.inputType() != null) {
            etInput().setInputType(toInputType(model.inputType()));
        } else {
            etInput().setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Replaces any earlier focus listener; when the field loses focus, it hides the soft
        // keyboard using the root view's window token.
        etInput().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) view().getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view().getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Relies on bind having set model; each change replaces the model's input with the full
        // current text and marks it user-changed.
        model.input(s.toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Maps the model code to keyboard flags: 0 password text, 1 number, 2 email text, 3 multi-line
     * text, and any other code plain text. Code 2 is the same code that verify treats as email.
     */
    private int toInputType(int i) {
        switch (i) {
            case 1:
                return InputType.TYPE_CLASS_NUMBER;
            case 0:
                return InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD;

            case 3:
                return InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE;

            case 2:
                return InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;

            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    public abstract static class Builder extends Binder2.BinderBuilder<Builder, InputTextBinder2> {

        public abstract Builder etInput(RtlEditText etInput);

        public abstract Builder vTextInput(TextInputLayout vTextInput);

        public abstract Builder icon(ImageViewBinder icon);

    }

}
