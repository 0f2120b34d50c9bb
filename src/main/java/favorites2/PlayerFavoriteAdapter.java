/*
 * Favorite-players list. Each row shows name, ranking, country name and flag, current team logo,
 * player photo and a subscription bell. bind runs one helper per piece; each helper either loads
 * its data or clears or hides the view, so a recycled holder doesn't show the previous player's
 * data. Images load through ImageViewBinder with placeholders from AppServices. Click and
 * edit-mode handling come from the base adapter.
 */
package favorites2;

import android.arch.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.factory2.ViewUtils;
import app.geo.Country;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import sports.model.ChannelItem;

import java.util.List;

/**
 * ChannelItem here is sports.model.ChannelItem, a different type from the one
 * LeagueFavoriteAdapter uses.
 */
public class PlayerFavoriteAdapter extends BaseFavoriteAdapter<ChannelItem, PlayerFavoriteAdapter.PlayerViewHolder> {

    public PlayerFavoriteAdapter(LifecycleOwner owner, List<ChannelItem> data) {
        super(data, owner);
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.m_favorite_player_adapter, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void bind(PlayerViewHolder holder, int position) {
        holder.bind(getItems().get(position));
    }

    public class PlayerViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView countryNameView;
        ImageView countryImage;
        ImageView teamImage;
        ImageView playerImage;
        TextView rankingView;
        LinearLayout rankingLayout;

        PlayerViewHolder(View itemView) {
            // As in the other adapters, the two icons go to the base holder; all other views use
            // findRequired.
            super(itemView, ViewUtils.find(itemView, R.id.img_notify), ViewUtils.find(itemView, R.id.img_remove));
            nameView = ViewUtils.findRequired(itemView, R.id.txt_name);
            playerImage = ViewUtils.findRequired(itemView, R.id.img_player);
            countryNameView = ViewUtils.findRequired(itemView, R.id.txt_country_name);
            countryImage = ViewUtils.findRequired(itemView, R.id.img_country);
            teamImage = ViewUtils.findRequired(itemView, R.id.img_team);
            rankingView = ViewUtils.findRequired(itemView, R.id.txt_ranking);
            rankingLayout = ViewUtils.findRequired(itemView, R.id.lin_ranking);
        }

        public void bind(ChannelItem player) {
            nameView.setText(player.name());
            bindRanking(player);
            bindCountry(player);
            bindTeam(player);
            bindPlayerImage(player);
            bindSubscription(player);
        }

        /**
         * Every link in properties, participantRank and rank must be non-null to show the rank.
         * Otherwise the block is INVISIBLE, which keeps its space in the row.
         */
        private void bindRanking(ChannelItem player) {
            if (player.properties() != null
                    && player.properties().participantRank() != null
                    && player.properties().participantRank().rank() != null) {
                rankingView.setText(player.properties().participantRank().rank());
                rankingLayout.setVisibility(View.VISIBLE);
            } else {
                rankingLayout.setVisibility(View.INVISIBLE);
            }
        }

        private void bindCountry(ChannelItem player) {
            Country country = player.country();
            // The country name is set even when there is no flag URL. A null country clears both.
            if (country != null) {
                countryNameView.setText(country.name());
                if (country.imageUrl() != null) {
                    ImageViewBinder.builder()
                            .ivImage(countryImage)
                            .view(countryImage)
                            .build()
                            .bind(ImageSpec.builder()
                                    .placeHolder(AppServices.Placeholders.getFlag())
                                    .url(country.imageUrl())
                                    .build()
                            );
                } else {
                    // Without this, a recycled row would keep the flag of the player it showed
                    // before.
                    countryImage.setImageDrawable(null);
                }
            } else {
                countryNameView.setText(null);
                countryImage.setImageDrawable(null);
            }
        }

        private void bindTeam(ChannelItem player) {
            if (player.currentTeam() != null && player.currentTeam().logo() != null) {
                ImageViewBinder.builder()
                        .ivImage(teamImage)
                        .view(teamImage)
                        .build()
                        .bind(ImageSpec.builder()
                                .placeHolder(AppServices.Placeholders.getTeam())
                                .url(player.currentTeam().logo())
                                .build()
                        );
            } else {
                // Emptied rather than set to the team placeholder when there is no team or no
                // logo.
                teamImage.setImageDrawable(null);
            }
        }

        private void bindPlayerImage(ChannelItem player) {
            if (player.imageUrl() != null) {
                ImageViewBinder.builder()
                        .ivImage(playerImage)
                        .view(playerImage)
                        .build()
                        .bind(ImageSpec.builder()
                                .placeHolder(AppServices.Placeholders.getPlayer())
                                .url(player.imageUrl())
                                .transform(1)
                                .build()
                        );
            } else {
                playerImage.setImageDrawable(null);
            }
        }

        private void bindSubscription(ChannelItem player) {
            // Subscribed needs a subscription whose item list is non-null and non-empty. For
            // example, a subscription with zero items shows the unsubscribed icon.
            if (player.subscription() != null && player.subscription().getSubscribeItems() != null && player.subscription().getSubscribeItems().size() > 0) {
                notifyIcon.setImageDrawable(AppServices.ThemeIcons.getSubIcon(itemView.getContext()));
            } else {
                notifyIcon.setImageDrawable(AppServices.ThemeIcons.getUnSubIcon(itemView.getContext()));
            }
        }
    }
}
