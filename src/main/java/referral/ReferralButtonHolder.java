/*
 * A referral list row holding one button. Binding gives the button a rounded background in the
 * theme's section colour. When a listener exists, a click on the button asks it to open the
 * referral page.
 */
package referral;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.moreChance.ReferralActions;

public class ReferralButtonHolder extends BaseReferralHolder {

    private Button referralButton;

    public ReferralButtonHolder(ReferralActions listener, View itemView) {
        super(listener, itemView);

        referralButton = itemView.findViewById(R.id.btn_open_referral_page);
    }

    @Override
    public void bind(Object object) {
        // The 4dp corner radius is converted to pixels first, because the drawable builder takes a
        // pixel value. The bound item is not read.
        referralButton.setBackground(buildBackground(DensityUtils.toPx(4.0F)));

        // With no listener, no click handler is attached, so onReferralClick never runs with a
        // null listener.
        if (listener != null) {
            referralButton.setOnClickListener(this::onReferralClick);
        }
    }

    private void onReferralClick(View view) {
        listener.openReferralPage();
    }

    /**
     * The colour is resolved from the sectionBackground theme attribute of the button's context.
     * The result follows the current theme.
     */
    private Drawable buildBackground(int radius) {
        int backgroundColor = AndroidUtils.readColor(referralButton.getContext(), R.attr.sectionBackground);
        return AppUtils.DrawableBuilder.builder(0, radius, 0, backgroundColor);
    }
}
