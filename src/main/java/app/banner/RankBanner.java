/*
 * Binds a rank banner made of a background image, a subtitle, rank text and description, a
 * gradient rank badge, a countdown and a direction arrow. create looks up each view under the
 * root, wraps images and texts in their binders and builds the concrete binder through the builder
 * from builder(). bind fills each part from the CountDownBanner and rebuilds the countdown in its
 * container. It routes root clicks to the banner's target and paints the rank container with a
 * three-colour gradient whose smaller corner follows the layout direction.
 */
package app.banner;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.theme.AndroidUtils;
import launch.LaunchManager;

import java.util.ArrayList;
import java.util.Calendar;

public abstract class RankBanner implements Binder2<CountDownBanner> {

	public static RankBanner create(View root) {

		SMImageView iv_background = root.findViewById(R.id.iv_background);
		ImageViewBinder bianaryImageBinder = ImageViewBinder.builder().view(root).ivImage(iv_background).build();

		RtlTextView countDownSubtitle = root.findViewById(R.id.countDownSubtitle);
		TextBinder2 subtitleTextBinder = TextBinder2.builder().view(root).tvText(countDownSubtitle).build();

		RtlTextView tvRank = root.findViewById(R.id.tvRank);
		TextBinder2 rankTextBinder = TextBinder2.builder().view(root).tvText(tvRank).build();

		RtlTextView tvRankDesc = root.findViewById(R.id.tvRankDesc);
		TextBinder2 rankTitleTextBinder = TextBinder2.builder().view(root).tvText(tvRankDesc).build();

		// findViewById casts to the declared RelativeLayout, so a different view type under these
		// ids fails at runtime.
		RelativeLayout countdown_container = root.findViewById(R.id.countdown_container);
		RelativeLayout rankContainer = root.findViewById(R.id.rankContainer);
		return builder().view(root).subtitleBinder(subtitleTextBinder).rankBinder(rankTextBinder).rankTitleBinder(rankTitleTextBinder).rankContainer(rankContainer).countDownContainer(countdown_container).backgroundImageBinder(bianaryImageBinder).build();
	}

	public static Builder builder() {
		return new RankBannerCountDownBinder.Builder();
	}

	@Override
	public void bind(CountDownBanner data) {
		ColorValue colorValue = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorBackground));

		backgroundImageBinder().bind(AppUtils.getImageByUrl(data.background(), bannerImageSize()).toBuilder().background(colorValue).build());
		subtitleBinder().bind(data.subtitle());
		// rank() is dereferenced three times here, so a null rank throws; its description goes to
		// tvRank and its title to tvRankDesc.
		rankBinder().bind(data.rank().description());
		rankTitleBinder().bind(data.rank().title());

		bindCountDown(data.title(), data.endTime());

		ViewUtils.setOnClickListener(view(), data.target());
		rankContainer().setBackground(gradientBackground(data.rank().colors()));
		ImageView imageView = view().findViewById(R.id.go);
		// Duration 0 applies the flip at once; in right-to-left layouts the icon is left as drawn.
		if (!RtlUtils.isRtl()) {
			// mirror the arrow icon for left-to-right layouts
			imageView.animate().setDuration(0).rotationYBy(180).start();
		}
	}

	private ImageSize bannerImageSize() {
		return ImageSize.create(1392, 587);
	}

	private Drawable gradientBackground(ArrayList<String> colors) {
		int backColor;
		int middleColor;
		int startColor;
		// Exactly three colour strings are needed, each converted with black as the fallback
		// passed to ColorValue.color; a null list or any other count uses blue, green and red
		// instead.
		if (colors != null && colors.size() == 3) {
			startColor = ColorValue.color(ColorValue.create(colors.get(0)), Color.BLACK);
			middleColor = ColorValue.color(ColorValue.create(colors.get(1)), Color.BLACK);
			backColor = ColorValue.color(ColorValue.create(colors.get(2)), Color.BLACK);
		} else {
			startColor = Color.BLUE;
			middleColor = Color.GREEN;
			backColor = Color.RED;
		}

		// GradientDrawable spaces the ten colours evenly, so the start colour fades into the
		// middle over the first ninth of the diagonal and the end colour over the last ninth,
		// leaving the middle colour across the rest.
		int[] colorArray = new int[10];
		colorArray[0] = startColor;
		colorArray[1] = middleColor;
		colorArray[2] = middleColor;
		colorArray[3] = middleColor;
		colorArray[4] = middleColor;
		colorArray[5] = middleColor;
		colorArray[6] = middleColor;
		colorArray[7] = middleColor;
		colorArray[8] = middleColor;
		colorArray[9] = backColor;

		// TL_BR runs the gradient from the top-left to the bottom-right corner.
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorArray);

		// corner order: top-left, top-right, bottom-right, bottom-left;
		// the bottom-right corner is less rounded in LTR, the bottom-left in RTL
		if (!RtlUtils.isRtl()) {
			// Radii come as x and y pairs per corner, so indices 4 and 5 give the bottom-right
			// corner 10 pixels while the other corners get 70.
			float[] radiusArray = new float[8];
			radiusArray[0] = 70;
			radiusArray[1] = 70;
			radiusArray[2] = 70;
			radiusArray[3] = 70;
			radiusArray[4] = 10;
			radiusArray[5] = 10;
			radiusArray[6] = 70;
			radiusArray[7] = 70;

			drawable.setCornerRadii(radiusArray);

		} else {

			// Here indices 6 and 7, the bottom-left pair, take the smaller 10-pixel radius.
			float[] radiusArray = new float[8];
			radiusArray[0] = 70;
			radiusArray[1] = 70;
			radiusArray[2] = 70;
			radiusArray[3] = 70;
			radiusArray[4] = 70;
			radiusArray[5] = 70;
			radiusArray[6] = 10;
			radiusArray[7] = 10;

			drawable.setCornerRadii(radiusArray);
		}
		return drawable;
	}

	/**
	 * Rebuilds the countdown on each bind from the title entity: its text styled as the digits,
	 * the title resized from a resource, and the end time converted from seconds to milliseconds.
	 */
	private void bindCountDown(
			TextEntity data,
			long endTimeSeconds
	) {
		// The current activity must be a ConductorActivity, or this cast and the one for titleSize
		// throw.
		int textSize = ((ConductorActivity) LaunchManager.getCurrent()).getResources().getInteger(R.integer.mdl_rank_banner_count_down_text_size);
		final TextEntity countDownText = TextEntity.builder()
				.textSize(textSize)
				.fontStyle("BOLD_UI")
				.gravity("center")
				.text(data.text())
				.background(ColorValue.create("#ffffff"))
				.color(ColorValue.create("#000000"))
				.atom(Universe.atom("TextTitle"))
				.build();
		int titleSize = ((ConductorActivity) LaunchManager.getCurrent()).getResources().getInteger(R.integer.mdl_rank_banner_count_down_title);
		// The current time is taken at bind time, so the countdown measures from the moment of
		// binding; a 60 s end time becomes a 60,000 ms target.
		final CountDownView countDownView = CountDownView.builder()
				.atom(Universe.atom("LeaderboardCountDown"))
				.title(data.toBuilder().textSize(titleSize).gravity("center").build())
				.targetTime(endTimeSeconds * 1000)
				.currentTime(Calendar.getInstance().getTimeInMillis())
				.countTimeStyle(countDownText)
				.build();
		// Clearing first stops repeated binds from stacking countdown views in the container.
		countDownContainer().removeAllViews();
		final InflationParam ip2 = InflationParam.attached(
				LayoutInflater.from(countDownContainer().getContext()),
				countDownContainer()
		);
		// AtomViews inflates the binder for the LeaderboardCountDown atom into the container and
		// binds the countdown to it.
		AtomViews.binder(countDownView.atom(), ip2).bind(countDownView);
	}

	public abstract ImageViewBinder backgroundImageBinder();

	public abstract TextBinder2 subtitleBinder();

	public abstract TextBinder2 rankBinder();

	public abstract TextBinder2 rankTitleBinder();

	public abstract RelativeLayout rankContainer();

	public abstract RelativeLayout countDownContainer();


	public static abstract class Builder extends Binder2.BinderBuilder<RankBanner.Builder, RankBanner> {

		public abstract Builder backgroundImageBinder(ImageViewBinder imageViewBinder);

		public abstract Builder subtitleBinder(TextBinder2 textBinder2);

		public abstract Builder rankBinder(TextBinder2 textBinder2);

		public abstract Builder rankTitleBinder(TextBinder2 textBinder2);

		public abstract Builder rankContainer(RelativeLayout rankContainer);

		public abstract Builder countDownContainer(RelativeLayout countDownContainer);

	}

}
