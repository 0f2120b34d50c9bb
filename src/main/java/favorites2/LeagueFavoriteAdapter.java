/*
 * Favorite-leagues list. Each row shows the league title, its country name and flag, the league
 * image, and a subscribed or unsubscribed bell. The base adapter first wires clicks and edit-mode
 * icons; then bind fills the views from the ChannelItem at that position. Both images fall back to
 * placeholder URLs when the item has none.
 */
package favorites2;

import android.arch.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.factory2.ViewUtils;
import app.geo.ChannelItem;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import java.util.List;

public class LeagueFavoriteAdapter extends BaseFavoriteAdapter<ChannelItem, LeagueFavoriteAdapter.LeagueViewHolder> {

    public LeagueFavoriteAdapter(LifecycleOwner owner, List<ChannelItem> data) {
        super(data, owner);
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.m_favorite_league_adapter, parent, false);
        return new LeagueViewHolder(view);
    }

    @Override
    public void bind(LeagueViewHolder holder, int position) {
        // Runs after the base bindItem, so only the notify icon's image is set here; its
        // visibility and clicks come from the base holder.
        holder.bind(getItems().get(position));
    }

    public class LeagueViewHolder extends BaseFavoriteAdapter.BaseViewHolder {

        TextView nameView;
        TextView countryNameView;
        ImageView countryImage;
        ImageView teamImage;

        LeagueViewHolder(View itemView) {
            // The two icons go to the base holder, which checks each for null; the text and image
            // views use findRequired.
            super(itemView, ViewUtils.find(itemView, R.id.img_notify), ViewUtils.find(itemView, R.id.img_remove));
            nameView = ViewUtils.findRequired(itemView, R.id.txt_name);
            countryNameView = ViewUtils.findRequired(itemView, R.id.txt_country_name);
            countryImage = ViewUtils.findRequired(itemView, R.id.img_country);
            teamImage = ViewUtils.findRequired(itemView, R.id.img_team);
        }

        public void bind(ChannelItem league) {
            nameView.setText(league.title());
            countryNameView.setText(league.country().name());

            // Starts from the placeholder flag URL and is replaced only when the country has its
            // own image. country() must be non-null here, since name() was read above without a
            // check.
            String flagUrl = AppServices.Placeholders.getFlagUrl();
            if (league.country().imageUrl() != null) {
                flagUrl = league.country().imageUrl();
            }
            // Java asserts run only when assertions are enabled, so this does not guard the bind
            // below.
            assert flagUrl != null;
            ImageViewBinder.builder()
                    .ivImage(countryImage)
                    .view(countryImage)
                    .build()
                    .bind(ImageSpec.builder()
                            .placeHolder(AppServices.Placeholders.getFlag())
                            .url(flagUrl)
                            .build()
                    );

            String leagueUrl = AppServices.Placeholders.getLeagueUrl();
            if (league.imageUrl() != null) {
                leagueUrl = league.imageUrl();
            }

            assert leagueUrl != null;
            ImageViewBinder.builder()
                    .ivImage(teamImage)
                    .view(teamImage)
                    .build()
                    .bind(ImageSpec.builder()
                            .placeHolder(AppServices.Placeholders.getLeague())
                            .url(leagueUrl)
                            .build()
                    );
            // Subscribed means at least one active channel; a null or empty list shows the
            // unsubscribed bell. notifyIcon is used without a null check, so the layout must
            // contain img_notify.
            if (league.activeChannels() != null && league.activeChannels().size() > 0) {
                notifyIcon.setImageDrawable(AppServices.ThemeIcons.getSubIcon(itemView.getContext()));
            } else {
                notifyIcon.setImageDrawable(AppServices.ThemeIcons.getUnSubIcon(itemView.getContext()));
            }
        }
    }
}
