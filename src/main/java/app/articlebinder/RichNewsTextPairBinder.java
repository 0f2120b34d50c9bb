package app.articlebinder;

import ads.entry.AdLinkEntry;

import android.view.View;
import android.widget.TextView;

import app.binder.Binder2;
import app.factory2.ViewUtils;

import com.lanravia.medal.R;

public abstract class RichNewsTextPairBinder implements Binder2<AdLinkEntry> {

    /**
     * Both text views are required in the layout. The lookups go through findRequired, and the
     * builder refuses nulls.
     */
    public static RichNewsTextPairBinder create(View view) {
        TextView startTextView = (TextView) ViewUtils.findRequired(view, R.id.tv_start_text);
        TextView endTextView = (TextView) ViewUtils.findRequired(view, R.id.tv_end_text);
        return builder()
                .view(view)
                .startText(startTextView)
                .endText(endTextView)
                .build();
    }

    /**
     * The only implementation handed out is Text2RichNewsBinder.
     */
    public static RichNewsTextPairBinder.TextPairBinderBuilder builder() {
        return new Text2RichNewsBinder.Text2RichNewsBinderBuilder();
    }

    public abstract TextView startText();

    public abstract TextView endText();

    @Override
    public void bind(AdLinkEntry item) {
        // When ViewUtils.gone returns true, the texts keep whatever they showed before.
        if (ViewUtils.gone(view(), item)) {
            return;
        }
        startText().setText(item.startText());
        endText().setText(item.endText());
    }

    public abstract static class TextPairBinderBuilder extends Binder2.BinderBuilder<RichNewsTextPairBinder.TextPairBinderBuilder, RichNewsTextPairBinder> {

        public abstract RichNewsTextPairBinder.TextPairBinderBuilder startText(TextView startTextView);

        public abstract RichNewsTextPairBinder.TextPairBinderBuilder endText(TextView endTextView);
    }

}
