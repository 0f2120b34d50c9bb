/*
 * The referral list row that shows the user's own code. The constructor finds the views and sets
 * their static backgrounds: a rounded section behind the code and thin outlined ovals behind four
 * share icons. bind takes a MoreChance and does four things. It rebuilds an image slider from the
 * referral's URLs, sets the code text, and wires the copy button and the generic, SMS, WhatsApp
 * and Telegram share buttons. Each button forwards the code or share text to the ReferralActions
 * listener, and does nothing if that listener is null.
 */
package referral;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.atom.Universe;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.inflate.InflationParam;
import app.morechance.MoreChance;
import app.target.PageElement;
import app.theme.AndroidUtils;

import card.model.Card;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.moreChance.ReferralActions;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.ScaleMode;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.slider.Slider;
import com.lanravia.universe.slider.SliderSize;
import com.lanravia.universe.slider.SliderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReferralCodeHolder extends BaseReferralHolder {

    private FrameLayout sliderContainer;
    private TextView codeText;
    private Button copyButton;
    private LinearLayout codeContainer;
    private ImageView shareButton;
    private ImageView smsButton;
    private ImageView whatsappButton;
    private ImageView telegramButton;

    public ReferralCodeHolder(ReferralActions listener, View itemView) {
        super(listener, itemView);

        // codeText must be looked up before the background setup below, because ovalBackground and
        // sectionBackground read their theme colours from codeText's context.
        sliderContainer = itemView.findViewById(R.id.slider_container);
        codeText = itemView.findViewById(R.id.txt_code);
        copyButton = itemView.findViewById(R.id.btn_copy);

        setupCodeBackground(itemView);
        // The 1dp stroke is converted to pixels. That one Drawable instance is then set on all
        // four share icons rather than built once per icon.
        Drawable ovalBackground = ovalBackground(DensityUtils.toPx(1.0F));
        setupShareBackground(itemView, ovalBackground);
        setupSmsBackground(itemView, ovalBackground);
        setupWhatsAppBackground(itemView, ovalBackground);
        setupTelegramBackground(itemView, ovalBackground);
    }

    private void setupCodeBackground(View itemView) {
        codeContainer = itemView.findViewById(R.id.lin_code);
        codeContainer.setBackground(sectionBackground(DensityUtils.toPx(4.0F)));
    }

    private void setupShareBackground(View itemView, Drawable ovalBackground) {
        shareButton = itemView.findViewById(R.id.img_share);
        shareButton.setBackground(ovalBackground);
    }

    private void setupSmsBackground(View itemView, Drawable ovalBackground) {
        smsButton = itemView.findViewById(R.id.img_sms);
        smsButton.setBackground(ovalBackground);
    }

    private void setupWhatsAppBackground(View itemView, Drawable ovalBackground) {
        whatsappButton = itemView.findViewById(R.id.img_whatsapp);
        whatsappButton.setBackground(ovalBackground);
    }

    private void setupTelegramBackground(View itemView, Drawable ovalBackground) {
        telegramButton = itemView.findViewById(R.id.img_telegram);
        telegramButton.setBackground(ovalBackground);
    }

    /**
     * The stroke colour comes from the platform divider theme attribute, and the builder is called
     * with 0 as its last argument.
     */
    private Drawable ovalBackground(int strokeWidth) {
        int strokeColor = AndroidUtils.readColor(codeText.getContext(), android.R.attr.divider);
        return AppUtils.DrawableBuilder.builderOvalType(strokeWidth, strokeColor, 0);
    }

    /**
     * The fill colour comes from the app's sectionBackground attribute, with the given pixel
     * radius for the corners.
     */
    private Drawable sectionBackground(int radius) {
        int backgroundColor = AndroidUtils.readColor(codeText.getContext(), R.attr.sectionBackground);
        return AppUtils.DrawableBuilder.builder(0, radius, 0, backgroundColor);
    }

    @Override
    public void bind(Object object) {
        // The item must be a MoreChance, which is what the adapter places at position 0. Any other
        // object throws ClassCastException.
        MoreChance referral = (MoreChance) object;

        bindSlider(referral);
        codeText.setText(referral.referralCode());
        bindShareButtons(referral);
        bindCopyButton(referral);
    }

    /**
     * Each bind replaces the click listener, so the lambda always captures the referral from the
     * latest bind rather than an older one from a recycled view.
     */
    private void bindCopyButton(MoreChance referral) {
        copyButton.setOnClickListener(view -> {
            copyCode(referral, view);
        });
    }

    private void copyCode(MoreChance referral, View view) {
        // With no listener, the click is ignored and the code is not copied.
        if(listener != null) {
            listener.copyCode(referral.referralCode());
        }
    }

    /**
     * referral.slider() must not be null, because the loop iterates it directly. Null entries are
     * skipped, so a list of three URLs with one null gives two cards.
     */
    private void bindSlider(MoreChance referral) {
        List<PageElement> sliderElements = new ArrayList<>();
        for (String item : referral.slider()) {
            if (item != null) {
                sliderElements.add(buildSliderCard(item));
            }
        }

        // Sets the slider to a 16:9 size, matching the 16:9 ratio of each card image. The values 1
        // passed to sliderType and heightStyle go straight to the Slider builder.
        Slider slider = Slider.builder()
                .atom(Universe.atom("Slider"))
                .elements(sliderElements)
                .sliderType(1)
                .heightStyle(1)
                .dimension(SliderSize.create(16, 9))
                .build();
        // Old slider views are removed first, so rebinding a recycled holder does not stack a
        // second slider on top of the first.
        sliderContainer.removeAllViews();
        // The inflation parameter is attached to sliderContainer, so the binder's view is added to
        // the container as it is inflated.
        InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(sliderContainer.getContext()), sliderContainer);
        SliderViewHolder binder = AtomViews.binder(slider.atom(), inflationParam);
        binder.bind(slider);
    }

    /**
     * Wraps one image URL in a padded card without elevation. The image fits by width at a 16:9
     * ratio.
     */
    private PageElement buildSliderCard(String item) {
        return Card.builder()
                .atom(Universe.atom("CardPadded"))
                .noElevation(true)
                .element(
                        ImageSpec.builder()
                                .atom(Universe.atom("ImageFH"))
                                .url(item)
                                .fitter(ScaleMode.BY_WIDTH)
                                .ratio(ImageSize.create(16, 9))
                                .build()
                )
                .build();
    }

    /**
     * All four handlers capture the referral from this bind and send its shareText through a
     * different listener method.
     */
    private void bindShareButtons(MoreChance referral) {
        shareButton.setOnClickListener(view -> {
            onShareClick(referral, view);
        });
        smsButton.setOnClickListener(view -> {
            onSmsClick(referral, view);
        });
        whatsappButton.setOnClickListener(view -> {
            onWhatsAppClick(referral, view);
        });
        telegramButton.setOnClickListener(view -> {
            onTelegramClick(referral, view);
        });

    }

    /**
     * Each share handler checks for a null listener separately, because the click listener is
     * attached whether or not a listener exists.
     */
    private void onShareClick(MoreChance referral, View view) {
        if (listener != null) {
            listener.share(referral.shareText());
        }
    }

    private void onSmsClick(MoreChance referral, View view) {
        if (listener != null) {
            listener.shareWithSms(referral.shareText());
        }
    }

    private void onWhatsAppClick(MoreChance referral, View view) {
        if (listener != null) {
            listener.shareWithWhatsApp(referral.shareText());
        }
    }

    private void onTelegramClick(MoreChance referral, View view) {
        if (listener != null) {
            listener.shareWithTelegram(referral.shareText());
        }
    }
}
