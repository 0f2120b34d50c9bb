/*
 * Image with a number badge: init inflates badge_image_view into this layout and keeps its image
 * and CircularTextView, which setImage and setBadgeNumber then update.
 */
package com.lanravia.medal.misc.medalviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;

public class BadgeImageView extends RelativeLayout {

    private SMImageView image;
    private CircularTextView badgeText;

    public BadgeImageView(Context context) {
        super(context);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.badge_image_view, this);
        image = (SMImageView) findViewById(R.id.mainImage);
        badgeText = (CircularTextView) findViewById(R.id.badgeText);
    }

    public void setImage(int resource) {
        image.setImageResource(resource);
    }

    /**
     * A null number or any value up to 1 hides the badge, so it appears only for counts of 2 or
     * more. For example, 5 shows "5", while 1 or 0 shows nothing.
     */
    public void setBadgeNumber(Integer number) {
        if (number == null) {
            badgeText.setVisibility(GONE);
            return;
        }
        if (number > 1) {
            badgeText.setVisibility(VISIBLE);
            badgeText.setText("" + number);
        } else {
            badgeText.setVisibility(GONE);
        }
    }
}
