/*
 * Binds a RichNewsAuthor into a layout with an optional logo, a title and a subtitle. create finds
 * the views and wraps each one in its binder. The logo binder stays null when the layout has no
 * logo view. It then builds the result through RichNewsAuthorBinder's builder. bind passes the
 * model's logo URL, title and subtitle to those child binders.
 */
package app.articlebinder;

import ads.entry.RichNewsAuthor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.ViewUtils;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

public abstract class LogoTitleBinder implements Binder2<RichNewsAuthor> {

    public static LogoTitleBinder create(View root) {
        // find is used rather than findRequired, and the null check below makes the logo optional;
        // title and subtitle must exist.
        ImageView icon = (ImageView) ViewUtils.find(root, R.id.iv_logo);
        ImageViewBinder iconBinder = null;
        if (icon != null) {
            iconBinder = ImageViewBinder.builder()
                    .view(icon).ivImage(icon)
                    .build();
        }
        TextView title = (TextView) ViewUtils.findRequired(root, R.id.tv_title);
        TextBinder2 titleBinder = TextBinder2.builder()
                .view(title).tvText(title).build();
        TextView subtitle = (TextView) ViewUtils.findRequired(root, R.id.tv_subtitle);
        TextBinder2 subtitleBinder = TextBinder2.builder()
                .view(subtitle).tvText(subtitle).build();

        return LogoTitleBinder.builder()
                .view(root)
                .icon(iconBinder)
                .title(titleBinder)
                .subtitle(subtitleBinder)
                .build();
    }

    public static RichNewsAuthorBinderBaseBuilder builder() {
        return new RichNewsAuthorBinder.RichNewsAuthorBinderBuilder();
    }

    public abstract ImageViewBinder icon();

    public abstract TextBinder2 title();

    public abstract TextBinder2 subtitle();

    @Override
    public void bind(RichNewsAuthor model) {
        // The early return comes before any model getter is read, so in that case the child
        // binders keep whatever they showed before.
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        // icon() is null when the layout has no logo view, so it is passed to ViewUtils.bind
        // rather than called directly.
        ViewUtils.bind(icon(), ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .url(model.logoUrl())
                .transform(1)
                .build());
        title().bind(TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(model.title())
                .build());
        // The subtitle uses the same "TextTitle" atom as the title; only the text differs.
        subtitle().bind(TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(model.subtitle())
                .build());
    }

    /**
     * Abstract builder; the concrete subclass is the RichNewsAuthorBinder builder that builder()
     * returns.
     */
    public abstract static class RichNewsAuthorBinderBaseBuilder
            extends Binder2.BinderBuilder<RichNewsAuthorBinderBaseBuilder, LogoTitleBinder> {

        public abstract RichNewsAuthorBinderBaseBuilder icon(ImageViewBinder box);

        public abstract RichNewsAuthorBinderBaseBuilder title(TextBinder2 titile);

        public abstract RichNewsAuthorBinderBaseBuilder subtitle(TextBinder2 subtitile);
    }
}
