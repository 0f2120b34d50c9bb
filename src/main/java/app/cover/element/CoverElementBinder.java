/*
 * Binds a CoverElement onto a view that holds a badge image, an optional icon and a frame
 * container. bind clears the container, gets a binder for the nested element chosen by its atom,
 * and adds the resulting view. It then sets the container's layout params from the model's
 * gravity.
 */
package app.cover.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import app.inflate.InflationParam;

import com.lanravia.universe.cover.CoverIds;
import com.lanravia.universe.image.basic.ImageViewBinder;

public abstract class CoverElementBinder implements Binder2<CoverElement> {

    /**
     * Set by bind and read by applyLayoutParams, so layout params can only be applied after bind
     * has stored the model.
     */
    private CoverElement model;

    public static CoverElementBinder create(View view){
        ImageComponent cover = ImageComponent.create((ViewGroup) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.iv_image_badge));
        // The icon view is optional, and without it the icon binder stays null; the badge and the
        // element container are looked up as required.
        ImageView iv_icon = (ImageView) ViewUtils.find(view, CoverIds.CoverIdsRes.iv_icon);
        ImageViewBinder icon = iv_icon != null ? ImageViewBinder.builder().view(iv_icon).ivImage(iv_icon).build() : null;
        return builder()
                .view(view)
                .containar((FrameLayout) ViewUtils.findRequired(view, CoverIds.CoverIdsRes.element_container))
                .imageBadgeBinder(cover)
                .icon(icon)
                .build();
    }

    public static Builder builder() {
        return new CoverBadgeBinderValue.Builder();
    }

    @Override
    public void bind(CoverElement value) {
        // When ViewUtils.gone reports true, binding stops before the model is stored and before
        // the container is cleared.
        if(ViewUtils.gone(view(), value)){
            return;
        }
        this.model = value;
        // Clearing first keeps a re-bind from stacking the previous element's view under the new
        // one.
        containar().removeAllViews();
        imageBadgeBinder().bind(value.coverBadge());
        ViewUtils.bind(icon(), value.icon());
        if(value.element() != null) {
            // The element view is inflated against the container without attaching, because it is
            // added explicitly below.
            InflationParam param = InflationParam.noAttach(LayoutInflater.from(view().getContext()), containar());
            Binder2 binder2 = AtomViews.binder(value.element().atom(), param);
            binder2.bind(value.element());
            containar().addView(binder2.view());
            // This runs only when a nested element exists; with none, the container keeps its
            // earlier layout params.
            applyLayoutParams();
        }
    }

    private void applyLayoutParams() {
        // The container gets full width and wrapped height, and its gravity comes from the model;
        // for example, "top" gives TOP | END.
        FrameLayout.LayoutParams relativeLayout = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.gravity = model.layoutGravity();
        containar().setLayoutParams(relativeLayout);
    }


    public abstract ImageViewBinder icon();

    public abstract ImageComponent imageBadgeBinder();

    public abstract FrameLayout containar();

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, CoverElementBinder> {

        public abstract Builder icon(ImageViewBinder value);

        public abstract Builder imageBadgeBinder(ImageComponent value);

        public abstract Builder containar(FrameLayout value);

    }

}
