/*
 * Binds a mirror element's data onto an inflated view. create looks up the icon image, the
 * optional start and end text views and the circle view, wraps the image and texts in binders, and
 * assembles the holder through its builder. bind returns early when ViewUtils.gone reports true
 * for the view and value. Otherwise it fills each part from the element, picks a circle style from
 * the atom id and attaches the element's target as the click action.
 */
package app.logotext.mirror;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.logotext.CircleView;
import com.lanravia.universe.logotext.logotext.Resources2;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class LogoTextMirrorViewHolder implements Binder2<LogoTextMirror> {

    public static Builder builder() {
        return new LogoTextMirrorBinder.LogoTextMirrorBinderBuilder();
    }

    public static LogoTextMirrorViewHolder create(View view) {
        // The icon and circle views use findRequired while the texts use find, so a layout may
        // omit either text view, in which case that binder is null.
        final ImageView iv_icon = (ImageView) ViewUtils.findRequired(view, Resources2.ViewIds.iv_icon);

        // The same ImageView serves as both the binder's root view and its image target.
        final ImageViewBinder icon = ImageViewBinder.builder()
                .view(iv_icon)
                .ivImage(iv_icon)
                .build();

        final TextView startTextView = (TextView) ViewUtils.find(view, Resources2.ViewIds.tv_start_text);
        final TextBinder2 startText;
        if (startTextView != null) {
            startText = TextBinder2.builder()
                    .view(startTextView)
                    .tvText(startTextView)
                    .build();
        } else {
            startText = null;
        }

        final TextView endTextView = (TextView) ViewUtils.find(view, Resources2.ViewIds.tv_end_text);
        final TextBinder2 endText;
        if (endTextView != null) {
            endText = TextBinder2.builder()
                    .view(endTextView)
                    .tvText(endTextView)
                    .build();
        } else {
            endText = null;
        }

        return builder()
                .view(view)
                .icon(icon)
                .startText(startText)
                .endText(endText)
                .vCircle((CircleView) ViewUtils.findRequired(view, Resources2.ViewIds.v_circle))
                .build();
    }

    public abstract TextBinder2 startText();

    public abstract TextBinder2 endText();

    public abstract ImageViewBinder icon();

    public abstract CircleView vCircle();

    @Override
    public void bind(LogoTextMirror value) {

        // When gone reports true, none of the child views below are updated for this value.
        if (ViewUtils.gone(view(), value)) {
            return;
        }

        // Text binders may be null when the layout lacks those views, and they are passed to
        // ViewUtils.bind instead of being called directly. The icon binder is always present and
        // is bound directly.
        ViewUtils.bind(startText(), value.startText());

        ViewUtils.bind(endText(), value.endText());

        icon().bind(value.icon());

        // The circle gets both the style chosen from the atom id and the element's optional circle
        // color.
        vCircle().setStyle(styleFor(value), value.circleColor());

        ViewUtils.setOnClickListener(view(), value.target());
    }

    // Picks the circle style from the atom id.
    private int styleFor(LogoTextMirror value) {
        // An atom id of LogoTextMirrorT gives 1, LogoTextMirrorB gives -1 and any other id gives
        // 0. The id must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (value.atom().id()) {
            case "LogoTextMirrorT":
                return 1;
            case "LogoTextMirrorB":
                return -1;
            default:
                return 0;
        }
    }

    /**
     * Collects the view and its binders for create; startText and endText may be given null.
     */
    public static abstract class Builder extends Binder2.BinderBuilder<Builder, LogoTextMirrorViewHolder> {
        public abstract Builder startText(TextBinder2 startText);

        public abstract Builder endText(TextBinder2 endText);

        public abstract Builder icon(ImageViewBinder icon);

        public abstract Builder vCircle(CircleView vCircle);
    }

}
