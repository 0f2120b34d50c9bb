/*
 * Renders one league inside an expanded country group, with its trimmed title and a themed
 * favorite star. The divider is hidden under the group's last league. Taps post favorite or item
 * events to the league event bus.
 */
package leaguelistholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import league.LeagueEventBus;

import app.geo.ChannelItem;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class LeagueChildViewHolder extends ChildViewHolder {

    private TextView titleView;
    private ImageView favoriteView;
    private View dividerView;

    public LeagueChildViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.txt_title);
        favoriteView = (ImageView) itemView.findViewById(R.id.img_favorite);
        dividerView = itemView.findViewById(R.id.divider);
    }

    public void bind(ChannelItem item, boolean last) {
        titleView.setText(item.title().trim());
        setFavoriteImage(item.followed());
        // GONE rather than INVISIBLE, so the last child takes no space for the divider.
        dividerView.setVisibility(last ? View.GONE : View.VISIBLE);
        favoriteView.setOnClickListener(view -> onFavoriteClick(item, view));
        itemView.setOnClickListener(view -> onItemClick(item, view));
    }

    private static void onFavoriteClick(ChannelItem item, View view) {
        if (!item.notFollowable()) {
            LeagueEventBus.get().favoriteClick(item);
        }
    }

    /**
     * With no target, a row tap toggles the favorite as the star does, and only for followable
     * leagues.
     */
    private static void onItemClick(ChannelItem item, View view) {
        if (item.target() == null) {
            if (!item.notFollowable()) {
                LeagueEventBus.get().favoriteClick(item);
            }
        } else {
            LeagueEventBus.get().itemClick(item);
        }
    }

    /**
     * This method is public, so the star can be refreshed without a full rebind.
     */
    public void setFavoriteImage(boolean isFavorite) {
        favoriteView.setImageDrawable(isFavorite
                ? AppServices.ThemeIcons.getFavoriteIcon(itemView.getContext())
                : AppServices.ThemeIcons.getUnFavoriteIcon(itemView.getContext()));
    }
}
