/*
 * Binds a MedalDrawable2TextModel onto an inflated layout. The percent text goes to a nested
 * Text2PercentBinder. A single GradientDrawable, built from the model's radius, stroke and back
 * color, becomes that nested view's background. The model's padding is applied to the vg_main
 * container. create looks up the two child views and hands them to the builder; after that, bind
 * can be called repeatedly with new models and reuses the same drawable.
 */
package app.medal;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import text2percent.Text2PercentBinder;

public abstract class MedalDrawable2TextBinder implements Binder2<MedalDrawable2TextModel> {
    /**
     * Looks up vg_main and vg_percent with ViewUtils.findRequired, so the given view's layout must
     * contain both ids, and wraps the percent view in its own binder.
     */
    public static MedalDrawable2TextBinder create(View view) {
        return MedalDrawable2TextBinder.builder()
                .view(view)
                .vg_main((RelativeLayout) ViewUtils.findRequired(view, R.id.vg_main))
                .vgText2Percent(Text2PercentBinder.create(ViewUtils.findRequired(view, R.id.vg_percent)))
                .build();
    }

    public static MedalDrawable2TextBinder.BinderBuilder builder() {
        return new AutoValueMedalDrawable2TextBinder.Builder();
    }

    private Drawable fallbackDrawable;
    /**
     * Created on first use by getDrawable and then kept, so every bind changes this same instance
     * instead of allocating a new background.
     */
    private GradientDrawable drawable;

    @Override
    public void bind(MedalDrawable2TextModel model) {
        // When ViewUtils.gone reports true for this view and model, the method returns at once and
        // nothing else is bound or changed.
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        vgText2Percent().bind(model.awardPercentText());

        if (model.radius() != null) {
            getDrawable().setCornerRadius(DensityUtils.toPxFloat(model.radius()));
        }
        // Because the drawable is reused between binds, a model without a stroke width must clear
        // the stroke explicitly; otherwise the previous model's stroke would stay visible.
        if (model.strokeWidth() != null) {
            getDrawable().setStroke(DensityUtils.toPx(model.strokeWidth()), ColorValue.color(model.strokeColor(), 0));
        } else {
            getDrawable().setStroke(0, 0);
        }

        getDrawable().setColor(ColorValue.color(model.backColor(), 0));

        BackgroundApplier.setBackground(vgText2Percent().view(), getDrawable(), this.fallbackDrawable);
        Rect2 padding = model.padding();
        // A present Rect2 replaces all four paddings of vg_main, each side converted on its own
        // with DensityUtils.toPx.
        if (padding != null) {
            vg_main().setPadding(
                    DensityUtils.toPx(padding.left()),
                    DensityUtils.toPx(padding.top()),
                    DensityUtils.toPx(padding.right()),
                    DensityUtils.toPx(padding.bottom())
            );
        } else {
            // default horizontal padding, vertical padding left untouched
            vg_main().setPadding(
                    DensityUtils.toPx(16.0F),
                    vg_main().getPaddingTop(),
                    DensityUtils.toPx(16.0F),
                    vg_main().getPaddingBottom()
            );
        }
    }

    public GradientDrawable getDrawable() {
        if (this.drawable == null) {
            this.drawable = new GradientDrawable();
        }
        return drawable;
    }

    public abstract static class BinderBuilder extends Binder2.BinderBuilder<MedalDrawable2TextBinder.BinderBuilder, MedalDrawable2TextBinder> {
        public abstract MedalDrawable2TextBinder.BinderBuilder vg_main(RelativeLayout vg_main);

        public abstract MedalDrawable2TextBinder.BinderBuilder vgText2Percent(Text2PercentBinder text2Percent);
    }

    public abstract RelativeLayout vg_main();

    public abstract Text2PercentBinder vgText2Percent();
}
