/*
 * Favorite-teams list. Each row shows team name, country and flag, logo, the latest match result
 * strip with an arrow, and a subscription bell. bind calls one helper per piece; each helper
 * either fills its view or clears or hides it, so recycled rows don't carry stale data. The arrow
 * rotation and the latest-match direction are chosen from RtlUtils.isRtl on every bind.
 */
package favorites2;

import android.arch.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.factory2.ViewUtils;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.event.LatestResultHistoryView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import sports.model.Team;

import java.util.List;

public class TeamFavoriteAdapter extends BaseFavoriteAdapter<Team, TeamFavoriteAdapter.TeamViewHolder> {

    public TeamFavoriteAdapter(LifecycleOwner owner, List<Team> data) {
        super(data, owner);
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.m_favorite_team_adapter, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void bind(TeamViewHolder holder, int position) {
        holder.bind(getItems().get(position));
    }

    public class TeamViewHolder extends BaseFavoriteAdapter.BaseViewHolder {

        TextView nameView;
        TextView countryNameView;
        ImageView countryImage;
        ImageView teamImage;
        LatestResultHistoryView latestMatchView;
        ImageView arrowIcon;

        TeamViewHolder(View itemView) {
            super(itemView, ViewUtils.find(itemView, R.id.img_notify), ViewUtils.find(itemView, R.id.img_remove));
            nameView = ViewUtils.findRequired(itemView, R.id.txt_name);
            countryNameView = ViewUtils.findRequired(itemView, R.id.txt_country_name);
            countryImage = ViewUtils.findRequired(itemView, R.id.img_country);
            teamImage = ViewUtils.findRequired(itemView, R.id.img_team);
            latestMatchView = ViewUtils.findRequired(itemView, R.id.latest_match);
            arrowIcon = ViewUtils.findRequired(itemView, R.id.arrow);
        }

        public void bind(Team team) {
            nameView.setText(team.name());
            bindCountry(team);
            bindLogo(team);
            bindLatestMatch(team);
            bindSubscription(team);
        }

        private void bindCountry(Team team) {

            // A team without a country clears both the country name and the flag.
            if (team.country() != null) {
                countryNameView.setText(team.country().name());

                ImageViewBinder.builder()
                        .ivImage(countryImage)
                        .view(countryImage)
                        .build()
                        .bind(ImageSpec.builder()
                                .placeHolder(AppServices.Placeholders.getFlag())
                                .url(team.country().imageUrl())
                                .build()
                        );
            } else {
                countryNameView.setText(null);
                countryImage.setImageDrawable(null);
            }
        }

        private void bindLogo(Team team) {
            // logo() must be non-null here, since length() is called on it. An empty string takes
            // the clear branch.
            if (team.logo().length() > 0) {
                ImageViewBinder.builder()
                        .ivImage(teamImage)
                        .view(teamImage)
                        .build()
                        .bind(ImageSpec.builder()
                                .placeHolder(AppServices.Placeholders.getTeam())
                                .url(team.logo())
                                .build()
                        );
            } else {
                teamImage.setImageDrawable(null);
            }
        }

        private void bindLatestMatch(Team team) {
            // The arrow shows on every bind, even when the latest-match strip is hidden.
            arrowIcon.setVisibility(View.VISIBLE);
            // The arrow rotates 180° in LTR and is unrotated in RTL. The strip direction below
            // follows the same rule: TO_LEFT in RTL, TO_RIGHT in LTR.
            arrowIcon.setRotation(RtlUtils.isRtl() ? 0F : 180F);
            if (team.latestMatch() != null) {
                latestMatchView.bind(team.latestMatch(), RtlUtils.isRtl() ? LatestResultHistoryView.Direction.TO_LEFT : LatestResultHistoryView.Direction.TO_RIGHT);
                latestMatchView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the strip's space, so the row keeps the same
                // layout with or without a latest match.
                latestMatchView.setVisibility(View.INVISIBLE);
            }
        }

        private void bindSubscription(Team team) {
            // Same rule as the other rows: subscribed only with a non-null, non-empty
            // subscribe-item list, otherwise the unsubscribed icon.
            if (team.subscription() != null && team.subscription().getSubscribeItems() != null && team.subscription().getSubscribeItems().size() > 0) {
                notifyIcon.setImageDrawable(AppServices.ThemeIcons.getSubIcon(itemView.getContext()));
            } else {
                notifyIcon.setImageDrawable(AppServices.ThemeIcons.getUnSubIcon(itemView.getContext()));
            }
        }
    }
}
