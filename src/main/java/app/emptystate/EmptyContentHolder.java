/*
 * Binds a logo-and-text model onto an empty-state layout. create looks up the icon, message and
 * button views, wraps the first two in their binders, and builds a holder through
 * EmptyContentBinder's builder. bind then shows the model's logo and cleaned-up title and hides
 * the button.
 */
package app.emptystate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binder.Binder2;
import app.binder2.LogoTextModel;
import app.factory2.ViewUtils;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

abstract public class EmptyContentHolder implements Binder2<LogoTextModel> {
    public abstract ImageViewBinder logo();
    public abstract TextBinder2 tvErrorMessage();
    public abstract RtlTextView btnSubmit();

    public static EmptyContentHolder create(View view) {
        ImageView imageView = (ImageView) ViewUtils.findRequired(view, R.id.errorIcon);
        // The image view serves as both the binder's image and its root view; the message binder
        // below is built the same way.
        ImageViewBinder logo = ImageViewBinder.builder().ivImage(imageView).view(imageView).build();

        TextView textView = (TextView) ViewUtils.find(view, R.id.errorMessage);
        TextBinder2 errorMessage = TextBinder2.builder().tvText(textView).view(textView).build();
        RtlTextView rtlTextView = (RtlTextView) ViewUtils.findRequired(view, R.id.buttonText);

        return EmptyContentHolder.builder()
                .logo(logo)
                .tvErrorMessage(errorMessage)
                .btnSubmit(rtlTextView)
                .view(view)
                .build();
    }

    public static EmptyContentHolder.Builder builder() {
        return new EmptyContentBinder.Builder();
    }

    public abstract static class Builder extends Binder2.BinderBuilder<Builder, EmptyContentHolder> {
        public abstract Builder logo(ImageViewBinder logo);
        public abstract Builder tvErrorMessage(TextBinder2 tvErrorMessage);
        public abstract Builder btnSubmit(RtlTextView btnSubmit);
    }

    @Override
    public void bind(LogoTextModel model) {
        ViewUtils.bind(logo(), model.logo());
        // Trims the text and converts CRLF line breaks to LF, so "  No data\r\nTry later  " shows
        // as "No data\nTry later".
        this.tvErrorMessage().tvText().setText(model.title().text().trim().replace("\r\n", "\n"));
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        this.btnSubmit().setVisibility(View.INVISIBLE);
    }
}
