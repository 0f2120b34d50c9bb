/*
 * Renders a country group header with its trimmed name, a flag loaded through the image binder
 * with a country placeholder, and a down arrow drawn to suit the light or dark theme. When the
 * expandable list opens or closes the group, the arrow rotates to show the new state. The rotation
 * runs only while the arrow is visible.
 */
package leaguelistholder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.geo.Country;

import app.league.items.CountryItem;
import app.league.items.ListItem;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

public class CountryViewHolder extends LeagueGroupViewHolder {

    private TextView titleView;
    private ImageView countryView;
    private ImageView arrowView;

    public CountryViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.txt_title);
        countryView = (ImageView) itemView.findViewById(R.id.img_country);
        arrowView = (ImageView) itemView.findViewById(R.id.img_arrow);
    }

    /**
     * The item is cast to CountryItem without a check, so any other item type throws here.
     */
    @Override
    public void bind(ListItem item) {
        Country country = ((CountryItem) item).getCountry();
        titleView.setText(country.name().trim());
        ImageSpec imageSpec = ImageSpec
                .builder()
                .url(country.imageUrl())
                .placeHolder(AppServices.Placeholders.getCountry())
                .build();
        ImageViewBinder
                .builder()
                .ivImage(countryView)
                .view(countryView)
                .build()
                .bind(imageSpec);
        // The arrow is reset on each bind, so a recycled holder picks up the current theme's
        // drawable.
        if (AppServices.ThemeManager.isLight()) arrowView.setImageResource(R.drawable.ic_arrow_down);
        else arrowView.setImageResource(R.drawable.ic_dark_arrow_down);
    }


    @Override
    public void expand() {
        if (arrowView.getVisibility() == View.VISIBLE)
            animateArrowExpand();
    }

    @Override
    public void collapse() {
        if (arrowView.getVisibility() == View.VISIBLE)
            animateArrowCollapse();
    }

    /**
     * Rotates from 360 to 180 degrees around the arrow's centre over 300 ms, turning the down
     * arrow to point up. Fill-after keeps the final angle once the animation ends instead of
     * snapping back.
     */
    private void animateArrowExpand() {
        RotateAnimation rotate = new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrowView.setAnimation(rotate);
    }

    /**
     * Reverses the expand rotation, turning from 180 back to 360 degrees so the arrow points down
     * again.
     */
    private void animateArrowCollapse() {
        RotateAnimation rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrowView.setAnimation(rotate);
    }
}
