/*
 * Binds a Banner to a view. create looks up the banner image view under a root, wraps it in an
 * image binder and builds the concrete binder through the builder from builder(). bind reads the
 * theme's background colour and requests the banner image at a fixed 1392x587 size. It draws the
 * image with that colour and ratio, then routes clicks on the root to the banner's target.
 */
package app.banner;

import android.view.View;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.ViewUtils;
import app.theme.AndroidUtils;

public abstract class BannerBinder implements Binder2<Banner> {

	public static Builder builder() {
		return new AutoBannerBinder.Builder();
	}

	public static BannerBinder create(View root) {
		SMImageView iv_banner = root.findViewById(R.id.iv_banner);
		ImageViewBinder imageViewBinder = ImageViewBinder.builder().view(root).ivImage(iv_banner).build();
		return builder()
				.view(root)
				.bannerBinder(imageViewBinder)
				.build();
	}

	@Override public void bind(Banner data) {

		ColorValue colorValue = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorBackground));
		ImageSpec bannerImageSpec = AppUtils.getImageByUrl(data.imageUrl(), bannerImageSize());
		// The same fixed size is passed both to the URL lookup and as the ratio, so the requested
		// image and the ratio always agree.
		bannerBinder().bind(bannerImageSpec.toBuilder().background(colorValue).ratio(bannerImageSize()).build());
		ViewUtils.setOnClickListener(view(),data.target());
	}

	private ImageSize bannerImageSize() {
		return ImageSize.create(1392, 587);
	}

	public abstract ImageViewBinder bannerBinder();

	public static abstract class Builder extends Binder2.BinderBuilder<Builder, BannerBinder> {

		public abstract Builder bannerBinder(ImageViewBinder bannerBinder);

	}
}
