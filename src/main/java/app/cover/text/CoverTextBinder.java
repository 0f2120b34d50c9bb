/*
 * Binds a CoverBadgeText onto a view that holds a badge image container, an optional icon view and
 * a required text view. create looks these up and wraps each in its own binder. bind then hands
 * the model's badge, icon and text to those binders in turn.
 */
package app.cover.text;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.image.ImageComponent;

import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import com.lanravia.universe.cover.CoverIds;

public abstract class CoverTextBinder implements Binder2<CoverBadgeText> {

    private CoverBadgeText model;

    /**
     * The badge container and tv_text must exist; iv_icon may be missing, which leaves the icon
     * binder null.
     */
    public static CoverTextBinder create(View view){
        ImageComponent cover = ImageComponent.create((ViewGroup) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.iv_image_badge));
        ImageView iv_icon = (ImageView) ViewUtils.find(view, CoverIds.CoverIdsRes.iv_icon);
        ImageViewBinder icon = iv_icon != null ? ImageViewBinder.builder().view(iv_icon).ivImage(iv_icon).build() : null;
        RtlTextView tv_text = (RtlTextView) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.tv_text);
        // The root view is given as the text binder's view, and tv_text as the view that receives
        // the text.
        TextBinder2 text = TextBinder2.builder().view(view).tvText(tv_text).build();
        return builder()
                .view(view)
                .text(text)
                .imageBadgeBinder(cover)
                .icon(icon)
                .build();
    }

    public static Builder builder() {
        return new CoverBadgeTextBinderImpl.CoverBadgeTextBinderBuilder();
    }

    @Override
    public void bind(CoverBadgeText value) {
        // When ViewUtils.gone reports true, none of the three parts is bound and the stored model
        // stays as it was.
        if(ViewUtils.gone(view(), value)){
            return;
        }
        this.model = value;

        imageBadgeBinder().bind(value.coverBadge());
        ViewUtils.bind(icon(), value.icon());
        text().bind(value.text());
    }


    public abstract ImageViewBinder icon();

    public abstract ImageComponent imageBadgeBinder();

    public abstract TextBinder2 text();


    public static abstract class Builder extends Binder2.BinderBuilder<Builder, CoverTextBinder> {

        public abstract Builder imageBadgeBinder(ImageComponent value);

        public abstract Builder text(TextBinder2 value);

        public abstract Builder icon(ImageViewBinder value);

    }

}
