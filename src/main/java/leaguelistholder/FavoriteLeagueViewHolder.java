/*
 * Renders a single league row for the favorite and popular sections with its trimmed title, a
 * followed or unfollowed star, and the league's country flag. Taps go to the league event bus. A
 * tap on the star toggles the favorite, and a tap on the row opens the league's target. If the
 * league has no target, a row tap toggles the favorite instead. Unfollowable leagues never post a
 * favorite event.
 */
package leaguelistholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import league.LeagueEventBus;

import app.geo.ChannelItem;

import app.league.items.FavoriteItem;
import app.league.items.ListItem;
import app.league.items.PopularItem;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

public class FavoriteLeagueViewHolder extends LeagueGroupViewHolder {

    private TextView titleView;
    private ImageView favoriteView;
    private ImageView countryView;

    public FavoriteLeagueViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.txt_title);
        favoriteView = (ImageView) itemView.findViewById(R.id.img_favorite);
        countryView = (ImageView) itemView.findViewById(R.id.img_country);
    }

    @Override
    public void bind(ListItem item) {
        // Any item that is not a FavoriteItem is cast to PopularItem, so other item types throw
        // here.
        if (item instanceof FavoriteItem)
            bind(((FavoriteItem) item).getLeague());
        else
            bind(((PopularItem) item).getLeague());
    }

    public void bind(final ChannelItem item) {
        titleView.setText(item.title().trim());
        updateFavoriteIcon(item.followed());
        ImageSpec imageSpec = ImageSpec
                .builder()
                .placeHolder(AppServices.Placeholders.getCountry())
                .url(item.country().imageUrl())
                .build();
        ImageViewBinder
                .builder()
                .ivImage(countryView)
                .view(countryView)
                .build()
                .bind(imageSpec);
        // Listeners are set again on every bind so that a recycled holder acts on the league it
        // now shows, not on an earlier one.
        favoriteView.setOnClickListener(view -> onFavoriteClick(item, view));
        itemView.setOnClickListener(view -> onItemClick(item, view));
    }

    private static void onFavoriteClick(final ChannelItem item, View view) {
        if (!item.notFollowable()) {
            LeagueEventBus.get().favoriteClick(item);
        }
    }

    /**
     * A league without a target cannot be opened, so a row tap falls back to the same favorite
     * toggle as the star, under the same followable check.
     */
    private static void onItemClick(final ChannelItem item, View view) {
        if (item.target() == null) {
            if (!item.notFollowable()) {
                LeagueEventBus.get().favoriteClick(item);
            }
        } else {
            LeagueEventBus.get().itemClick(item);
        }
    }

    /**
     * Both icons come from the theme's icon provider and use the row's context.
     */
    private void updateFavoriteIcon(boolean isFavorite) {
        favoriteView.setImageDrawable(isFavorite
                ? AppServices.ThemeIcons.getFavoriteIcon(itemView.getContext())
                : AppServices.ThemeIcons.getUnFavoriteIcon(itemView.getContext()));
    }
}
