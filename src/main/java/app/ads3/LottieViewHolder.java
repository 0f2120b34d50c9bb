/*
 * Binds a LottieAnimSet to a view that must contain a LottieAnimationView with id v_lottie; create
 * finds it and builds the holder through LottieBinderImpl's builder.
 */
package app.ads3;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravia.medal.R;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class LottieViewHolder implements Binder2<LottieAnimSet> {

    public static LottieViewHolder create(View view) {
        return LottieViewHolder.builder()
                .view(view)
                .lottieAnimationView((LottieAnimationView) ViewUtils.findRequired(view, R.id.v_lottie))
                .build();
    }

    public static LottieViewBuilder builder() {
        return new LottieBinderImpl.LottieBinderImplBuilder();
    }

    @Override
    public void bind(final LottieAnimSet lottieAnimSet) {
        // Returns early when ViewUtils.gone reports true for this view and data, so no
        // AnimatedMenuItem is made in that case.
        if (ViewUtils.gone(view(), lottieAnimSet)) return;
        // created only for its effect on the animation view; the instance is not kept
        new AnimatedMenuItem(
                lottieAnimSet,
                lottieAnimationView());
    }

    public abstract LottieAnimationView lottieAnimationView();

    public static abstract class LottieViewBuilder extends BinderBuilder<LottieViewBuilder, LottieViewHolder> {
        public abstract LottieViewBuilder lottieAnimationView(LottieAnimationView lottieAnimationView);
    }
}
