/*
 * Shows a Radio in an Android view. create finds the required text view and radio button by
 * resource id, wraps the text view in a TextBinder2 and assembles an immutable binder through the
 * builder. bind returns early when ViewUtils.gone(view(), value) returns true; otherwise it binds
 * the text and sets the button's checked state.
 */
package radio;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanravia.universe.selectablelist.ResourceIds;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class RadioBinder implements Binder2<Radio> {

    public static RadioBinder create(View view) {
        final TextView tv_text = (TextView) ViewUtils.findRequired(view, ResourceIds.Ids.tv_text);
        // The same TextView is passed both as the binder's root view and as its text view.
        final TextBinder2 text = TextBinder2.builder().view(tv_text).tvText(tv_text).build();
        return RadioBinder.builder()
                .view(view)
                .text(text)
                .rbState((RadioButton) ViewUtils.findRequired(view, ResourceIds.Ids.rb_state))
                .build();
    }

    public static RadioBinderBuilder builder() {
        return new RadioBinderValue.RadioBinderValueBuilder();
    }

    @Override
    public void bind(Radio value) {
        if (ViewUtils.gone(view(), value))
            return;
        text().bind(value.text());
        // The Boolean from checked().get() is unboxed for setChecked, so it must not be null.
        rbState().setChecked(value.checked().get());
    }

    public abstract TextBinder2 text();

    public abstract RadioButton rbState();

    public abstract static class RadioBinderBuilder extends BinderBuilder<RadioBinder.RadioBinderBuilder, RadioBinder> {

        public abstract RadioBinderBuilder text(TextBinder2 binder);

        public abstract RadioBinderBuilder rbState(RadioButton rbState);
    }
}
