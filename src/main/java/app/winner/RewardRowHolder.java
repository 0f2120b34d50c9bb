/*
 * Binds a RewardItem to one row view. create() looks up every child view by id and hands them to
 * the builder. bind() then loads the logo, sets the texts and date, shows or hides the social
 * icons and sets the row's layout direction from RtlUtils. Every branch sets both the content and
 * the visibility of the views it handles, so a reused row does not keep values from an earlier
 * item. Each visible social icon gets a ClickNavigator that opens the item's linked PageElement.
 */
package app.winner;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import app.atom.Universe;
import app.binder.Binder2;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.factory2.ViewUtils;
import app.target.PageElement;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

public abstract class RewardRowHolder implements Binder2<RewardItem> {


    /**
     * The row layout must contain every id used here; each text id must be an RtlTextView and each
     * icon id an ImageView, otherwise the cast throws ClassCastException.
     */
    public static RewardRowHolder create(View view) {
        return builder()
                .view(view)
                .ivLogo(ImageViewBinder
                        .create(ViewUtils
                                .findRequired(view,
                                        R.id.iv_image)))
                .tvTitle((RtlTextView) ViewUtils.findRequired(view, R.id.tv_title))
                .tvSubtitle((RtlTextView) ViewUtils.findRequired(view, R.id.tv_subtitle))
                .tvDate((RtlTextView) ViewUtils.findRequired(view,R.id.tv_date))
                .tvRewardTitle((RtlTextView) ViewUtils.findRequired(view,R.id.tv_reward_title))
                .tvPackageTitle((RtlTextView) ViewUtils.findRequired(view,R.id.tv_package_title))
                .ivMedal((ImageView) ViewUtils.findRequired(view, R.id.iv_medal))
                .ivTwitter((ImageView) ViewUtils.findRequired(view, R.id.iv_twitter))
                .ivAparat((ImageView) ViewUtils.findRequired(view, R.id.iv_aparat))
                .ivInstagram((ImageView) ViewUtils.findRequired(view, R.id.iv_instagram))
                .build();
    }

    public abstract ImageViewBinder ivLogo();

    public abstract RtlTextView tvTitle();

    public abstract RtlTextView tvSubtitle();

    public abstract RtlTextView tvDate();

    public abstract RtlTextView tvRewardTitle();

    public abstract RtlTextView tvPackageTitle();

    public abstract ImageView ivMedal();

    public abstract ImageView ivAparat();

    public abstract ImageView ivTwitter();

    public abstract ImageView ivInstagram();

    public static RewardRowHolderBuilder builder() {
        return new WinnerRowBinder.WinnerRowBinderBuilder();
    }

    @Override
    public void bind(RewardItem data) {
        // When ViewUtils.gone reports true, binding stops before any child view is touched.
        if (ViewUtils.gone(view(), data)) {
            return;
        }
        // The logo URL is passed on unchanged, so a null logo reaches ImageSpec as null.
        ImageSpec spec = ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .url(data.logo())
                .transform(1)
                .build();
        ivLogo().bind(spec);
        tvTitle().setText(data.title());
        tvSubtitle().setText(data.subTitle());

        // INVISIBLE rather than GONE keeps the date's space in the layout, so rows with and
        // without a date line up the same.
        if (data.date() != null) {
            tvDate().setText(LocaleManager.get().winnerRowDateTime(data.date()));
            tvDate().setVisibility(View.VISIBLE);
        } else {
            tvDate().setVisibility(View.INVISIBLE);
        }

        tvRewardTitle().setText(data.rewardTitle());

        // A null package title becomes "" so the text view is always overwritten, for example
        // clearing a previous item's title in a reused row.
        String packageTitle = "";
        if (data.packageTitle()!=null) {
            packageTitle = data.packageTitle();
        }
        tvPackageTitle().setText(packageTitle);

        bindSocialIcons(data);

        // Set on every bind so the row follows the current RtlUtils.isRtl() result, left-to-right
        // otherwise.
        int direction = View.LAYOUT_DIRECTION_LTR;
        if (RtlUtils.isRtl()) direction = View.LAYOUT_DIRECTION_RTL;
        view().setLayoutDirection(direction);
    }

    /**
     * For medal, Twitter and Instagram, a non-null link sets the icon, makes it VISIBLE and
     * attaches a new navigator, while a null link sets it GONE; the medal uses the app launcher
     * icon.
     */
    private void bindSocialIcons(RewardItem data) {
        Resources resources = view().getContext().getResources();

        if (data.sMedal() != null) {
            // Resources.getDrawable(int) without a theme is deprecated on newer Android versions
            // but still returns the drawable.
            ivMedal().setImageDrawable(resources.getDrawable(R.mipmap.ic_launcher));
            ivMedal().setVisibility(View.VISIBLE);
            ivMedal().setOnClickListener(new ClickNavigator(data.sMedal()));
        } else {
            ivMedal().setVisibility(View.GONE);
        }
        if (data.sTwitter() != null) {
            ivTwitter().setImageDrawable(resources.getDrawable(R.drawable.m_twitter));
            ivTwitter().setVisibility(View.VISIBLE);
            ivTwitter().setOnClickListener(new ClickNavigator(data.sTwitter()));
        } else {
            ivTwitter().setVisibility(View.GONE);
        }

        // The Aparat icon is always hidden.
        ivAparat().setVisibility(View.GONE);
        if (data.sInstagram() != null) {
            ivInstagram().setImageDrawable(resources.getDrawable(R.drawable.m_instagram));
            ivInstagram().setVisibility(View.VISIBLE);
            ivInstagram().setOnClickListener(new ClickNavigator(data.sInstagram()));
        } else {
            ivInstagram().setVisibility(View.GONE);
        }
    }

    /**
     * Inner class, so each listener also holds a reference to its RewardRowHolder; the target is
     * fixed when bind runs, and a later bind replaces the listener.
     */
    class ClickNavigator implements View.OnClickListener {
        private PageElement target;

        public ClickNavigator(PageElement target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            // Navigation goes through Universe.navigator for the PageElement captured at bind
            // time.
            Universe.navigator(target).navigate();
        }
    }

    /**
     * Each setter supplies one child view and returns the builder for chaining before build().
     */
    public abstract static class RewardRowHolderBuilder extends Binder2.BinderBuilder<RewardRowHolderBuilder, RewardRowHolder> {

        public abstract RewardRowHolderBuilder ivLogo(ImageViewBinder b);

        public abstract RewardRowHolderBuilder tvTitle(RtlTextView tv);

        public abstract RewardRowHolderBuilder tvSubtitle(RtlTextView tv);

        public abstract RewardRowHolderBuilder tvDate(RtlTextView tv);

        public abstract RewardRowHolderBuilder tvRewardTitle(RtlTextView tv);

        public abstract RewardRowHolderBuilder tvPackageTitle(RtlTextView tv);

        public abstract RewardRowHolderBuilder ivMedal(ImageView iv);

        public abstract RewardRowHolderBuilder ivAparat(ImageView iv);

        public abstract RewardRowHolderBuilder ivTwitter(ImageView iv);

        public abstract RewardRowHolderBuilder ivInstagram(ImageView iv);
    }
}
