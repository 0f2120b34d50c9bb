/*
 * RecyclerView row for a channel. It caches its title, favorite and country views once in the
 * constructor. bind fills the title, picks the favorite icon from the theme and the followed
 * state, loads the country image, and attaches click listeners that report favorite and row clicks
 * to LeagueEventBus. Listeners are set again on each bind, so a recycled holder always acts on the
 * item it currently shows.
 */
package app.favorite7;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.geo.ChannelItem;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import league.LeagueEventBus;

public class FavoriteViewHolder extends RecyclerView.ViewHolder {

    private RtlTextView titleView;
    private ImageView favoriteView;
    private ImageView countryView;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.txt_title);
        favoriteView = itemView.findViewById(R.id.img_favorite);
        countryView = itemView.findViewById(R.id.img_country);
    }

    public void bind(ChannelItem item) {
        // title() must be non-null, and surrounding whitespace is trimmed before display.
        titleView.setText(item.title().trim());
        bindFavoriteIcon(item);
        bindFavoriteClick(item);
        bindItemClick(item);
        bindCountry(item);
    }

    private void bindCountry(ChannelItem item) {
        final String imageUrl = item.country().imageUrl();
        // country() must be non-null. With no URL no image request is made and the view is cleared.
        if (imageUrl == null) {
            countryView.setImageDrawable(null);
            return;
        }

        // The country placeholder is shown until the image at the URL has loaded.
        final ImageSpec spec = ImageSpec.builder()
                .url(imageUrl)
                .placeHolder(AppServices.Placeholders.getCountry())
                .build();

        ImageViewBinder
                .builder()
                .ivImage(countryView)
                .view(countryView)
                .build()
                .bind(spec);
    }

    private void bindFavoriteIcon(ChannelItem item) {
        // A followed item uses the same icon in both themes. Only the not-followed icon switches,
        // for example to the light variant when the light theme is active.
        if (AppServices.ThemeManager.isLight()) {
            favoriteView.setImageResource(item.followed() ?
                    R.drawable.m_ic_generic_favorite :
                    R.drawable.m_ic_generic_not_favorite_light);
        } else {
            favoriteView.setImageResource(item.followed() ?
                    R.drawable.m_ic_generic_favorite :
                    R.drawable.m_ic_generic_not_favorite_dark);
        }
    }

    private void bindFavoriteClick(ChannelItem item) {
        favoriteView.setOnClickListener(view -> {
            // Taps on the favorite icon are ignored for items marked not followable, although the
            // icon is still shown.
            if (!item.notFollowable()) {
                LeagueEventBus.get().favoriteClick(item);
            }
        });
    }

    private void bindItemClick(ChannelItem item) {
        itemView.setOnClickListener(view -> {
            // The click event is posted first, and then the keyboard is hidden.
            LeagueEventBus.get().itemClick(item);
            AppServices.KeyboardUtils.hideKeyboard();
        });
    }
}
