/*
 * Sizes a spacer view from a SpaceSpec, one axis at a time. create uses a single view as both the
 * root view and the spacer.
 */
package app.space;

import android.view.View;
import android.view.ViewGroup;

import app.binder.Binder2;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

public abstract class SpaceBinder2 implements Binder2<SpaceSpec> {


    @Override
    public void bind(SpaceSpec d) {
        if (ViewUtils.gone(view(), d)) return;
        // For each axis a non-null match flag wins over the fixed size: true sets MATCH_PARENT,
        // false keeps the current params. Only when the flag is null does a non-null space value
        // set a pixel size converted by DensityUtils. For example isMatchWidth null and widthSpace
        // 16 gives DensityUtils.toPx(16).
        Boolean match_width = d.isMatchWidth();
        Integer width_space = d.widthSpace();
        if (match_width != null) {
            if (match_width) vSpace().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            else vSpace().setLayoutParams(vSpace().getLayoutParams());
        } else if (width_space != null)
            vSpace().getLayoutParams().width = DensityUtils.toPx(width_space);
        else vSpace().setLayoutParams(vSpace().getLayoutParams());

        // Height follows the same precedence as width, checked separately, so each axis can use a
        // different rule.
        Boolean match_height = d.isMatchHeight();
        Integer height_space = d.heightSpace();
        if (match_height != null) {
            if (match_height)
                vSpace().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            else vSpace().setLayoutParams(vSpace().getLayoutParams());
        } else if (height_space != null)
            vSpace().getLayoutParams().height = DensityUtils.toPx(height_space);
        else vSpace().setLayoutParams(vSpace().getLayoutParams());
    }


    public static SpaceBinderBuilder builder() {
        return new SpaceBinder.SpaceBinderBuilder();
    }

    public static SpaceBinder2 create(View view) {
        // The bound view and the spacer are the same view here, so the gone check and the sizing
        // act on one view.
        return builder().view(view).vSpace(view).build();
    }

    public abstract View vSpace();


    public static abstract class SpaceBinderBuilder extends BinderBuilder<SpaceBinderBuilder, SpaceBinder2> {
        public abstract SpaceBinderBuilder vSpace(View view);
    }
}
