/*
 * Binds a campaign banner made of a background image, a campaign image and a countdown that is
 * rebuilt on every bind. create finds the two image views and the countdown container under the
 * root and builds the concrete binder through the builder from builder(). bind draws the
 * background at a fixed 1392x587 size over the theme background colour. It then loads the campaign
 * image without a size, replaces the countdown, and routes clicks on the root to the banner's
 * target.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.theme.AndroidUtils;
import launch.LaunchManager;

import java.util.Calendar;

public abstract class CampaignBanner2 implements Binder2<CountDownBanner2 > {

    public static CampaignBanner2 create(View root) {

        SMImageView iv_background = root.findViewById(R.id.iv_background);
        ImageViewBinder bianaryImageBinder = ImageViewBinder.builder().view(root).ivImage(iv_background).build();
        SMImageView iv_campaign = root.findViewById(R.id.iv_campaign);
        ImageViewBinder campaignImageBinder = ImageViewBinder.builder().view(root).ivImage(iv_campaign).build();
        ViewGroup countdown_container = root.findViewById(R.id.countdown_container);
        return builder().view(root).countDownContainer(countdown_container).campaignImageBinder(campaignImageBinder).backgroundImageBinder(bianaryImageBinder).build();
    }

    @Override
    public void bind(CountDownBanner2 data) {
        ColorValue colorValue = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorBackground));

        backgroundImageBinder().bind(AppUtils.getImageByUrl(data.background(), bannerImageSize()).toBuilder().background(colorValue).build());

        // A null size requests the campaign image with no target size, and unlike the background
        // it gets no theme colour behind it.
        campaignImageBinder().bind(AppUtils.getImageByUrl(data.campaignUrl(),null));

        // The title entity supplies both the countdown heading and the text of the countdown
        // digits.
        bindCountDown(data.title(),data.endTime());
        ViewUtils.setOnClickListener(view(), data.target());
    }

    private ImageSize bannerImageSize() {
        return ImageSize.create(1392, 587);
    }
    public static Builder builder() {
        return new BannerCountDownBinderImpl.Builder();
    }

    public abstract ImageViewBinder backgroundImageBinder();

    public abstract ViewGroup countDownContainer();

    public abstract ImageViewBinder campaignImageBinder();

    private void bindCountDown(
            TextEntity data,
            long endTimeSeconds
    ) {
        // Both sizes come from integer resources of the current activity; LaunchManager.getCurrent
        // must return a ConductorActivity or the cast throws.
        int textSize = ((ConductorActivity) LaunchManager.getCurrent()).getResources().getInteger(R.integer.mdl_rank_banner_count_down_text_size);
         int titleSize = ((ConductorActivity) LaunchManager.getCurrent()).getResources().getInteger(R.integer.mdl_rank_banner_count_down_title);
        // Countdown digits are bold, centred, black on white and use the TextTitle atom, with the
        // text taken from the title entity.
        final TextEntity countDownText = TextEntity.builder()
                .textSize(textSize)
                .fontStyle("BOLD_UI")
                .gravity("center")
                .text(data.text())
                .background(ColorValue.create("#ffffff"))
                .color(ColorValue.create("#000000"))
                .atom(Universe.atom("TextTitle"))
                .build();
        final CountDownView countDownView = CountDownView.builder()
                .atom(Universe.atom("LeaderboardCountDown"))
                .title(data.toBuilder().textSize(titleSize).gravity("center").build())
                .targetTime(endTimeSeconds*1000)
                .currentTime(Calendar.getInstance().getTimeInMillis())
                .countTimeStyle(countDownText)
                .build();
        // Clearing first keeps repeated binds from stacking several countdown views in the same
        // container.
        countDownContainer().removeAllViews();
        // Unlike the detached inflation used for list rows, this inflation is attached, so the
        // inflated countdown view is placed in the container.
        final InflationParam ip2 = InflationParam.attached(
                LayoutInflater.from(countDownContainer().getContext()),
                countDownContainer()
        );
        // AtomViews picks and inflates the binder for the countdown's atom, and that binder then
        // fills it with the countdown data.
        AtomViews.binder(countDownView.atom(), ip2).bind(countDownView);
    }

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, CampaignBanner2 > {
        public abstract Builder backgroundImageBinder(ImageViewBinder imageViewBinder);

        public abstract Builder countDownContainer(ViewGroup rootView);

        public abstract Builder campaignImageBinder(ImageViewBinder campaignImageBinder);

    }
}
