package covercountdown;

import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.ViewUtils;

/**
 * Binds a CoverCountDown: the optional cover image (iv_cover) and the count-down (vg_count, through
 * CountDownHolder); a tap opens the element's target.
 */
public abstract class CoverCountDownBinderBase implements Binder2<CoverCountDown> {

    public static CoverCountDownBinderBase create(View view) {
        View ivCover = ViewUtils.find(view, R.id.iv_cover);
        ImageViewBinder cover = null;
        if (ivCover != null) {
            cover = ImageViewBinder.builder().view(ivCover).ivImage((ImageView) ivCover).build();
        }
        return builder()
                .view(view)
                .cover(cover)
                .countDownBinder(CountDownHolder.create(view))
                .build();
    }

    public static CoverCountDownBinderBaseBuilder builder() {
        return new CoverCountDownBinder.CoverCountDownBinderBuilder();
    }

    public abstract ImageViewBinder cover();

    public abstract CountDownHolder countDownBinder();

    @Override
    public void bind(CoverCountDown element) {
        if (ViewUtils.gone(view(), element)) return;
        ViewUtils.bind(cover(), element.cover());
        countDownBinder().bind(element.countDown());
        view().setOnClickListener(Universe.navigator(element.target()));
    }

    public abstract static class CoverCountDownBinderBaseBuilder
            extends Binder2.BinderBuilder<CoverCountDownBinderBaseBuilder, CoverCountDownBinderBase> {

        public abstract CoverCountDownBinderBaseBuilder cover(ImageViewBinder cover);

        public abstract CoverCountDownBinderBaseBuilder countDownBinder(CountDownHolder countDownBinder);
    }
}
