/*
 * An abstract page element describes a loading dialog. It defines the three display states, the
 * dialog-specific accessors with their serialized names, and the builder contract. Both builder()
 * and adapter() set false as the starting value for canceledOnTouchOutside. Concrete instances
 * come from AutoLoadingDialog's builder.
 */
package app.loading2;
import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.nargeel.loading.LoadingView;
import com.lanravia.universe.text.TextEntity;

public abstract class LoadingDialog extends PageElement implements LoadingView.LoadingMessageMarker {

    /**
     * LoadingDialogView.bind reads these values: 1 shows the progress view, 2 hides everything,
     * and 3 shows the message content. Any other value matches no case there and leaves visibility
     * unchanged.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_MESSAGE = 3;

    /**
     * Because of the chained call, a dialog built from here is not dismissed by an outside tap
     * unless the caller sets canceledOnTouchOutside to true.
     */
    public static LoadingDialog.LoadingDialogBuilder builder() {
        return new AutoLoadingDialog.AutoLoadingDialogBuilder()
                .canceledOnTouchOutside(false);
    }

    @SuppressWarnings("unused")
    @SerializedName(value = "s", alternate = {"state"})
    public abstract int state();

    @SerializedName(value = "tt", alternate = {"title"})
    public abstract TextEntity title();

    @SerializedName(value = "m", alternate = {"message"})
    public abstract TextEntity message();

    @SerializedName(value = "pt", alternate = {"positive_text"})
    public abstract TextEntity positiveText();

    @SerializedName(value = "nt", alternate = {"negative_text"})
    public abstract TextEntity negativeText();

    @SerializedName(value = "b", alternate = {"back_color"})
    public abstract ColorValue backColor();

    @SerializedName(value = "cb", alternate = {"close_positive"})
    public abstract Boolean closeOnPositive();

    @SerializedName(value = "coo", alternate = {"canceled_onTouch_outside"})
    public abstract Boolean canceledOnTouchOutside();

    @SuppressWarnings("unchecked")
    public static TypeAdapter<LoadingDialog> adapter(final Gson gson) {
        // The Gson adapter wraps DialogModel's adapter and passes false for canceledOnTouchOutside
        // through setDefaultCanceledOnTouchOutside, the same value builder() starts with.
        return PageElement.adapter(new DialogModel.DialogModelAdapter(gson))
                .setDefaultCanceledOnTouchOutside(false);
    }

    @Override
    public abstract LoadingDialogBuilder toBuilder();

    /**
     * Every setter returns the builder for chaining. The element-level properties come from
     * PageElement.ElementBuilder.
     */
    @SuppressWarnings({"unused"})
    public static abstract class LoadingDialogBuilder
            extends PageElement.ElementBuilder<LoadingDialogBuilder, LoadingDialog> {

        public abstract LoadingDialogBuilder state(int state);

        public abstract LoadingDialogBuilder title(TextEntity title);

        public abstract LoadingDialogBuilder message(TextEntity message);

        public abstract LoadingDialogBuilder positiveText(TextEntity positiveText);

        public abstract LoadingDialogBuilder negativeText(TextEntity negativeText);

        public abstract LoadingDialogBuilder backColor(ColorValue backColor);

        public abstract LoadingDialogBuilder closeOnPositive(Boolean closeOnPositive);

        public abstract LoadingDialogBuilder canceledOnTouchOutside(Boolean cancelable);
    }
}
