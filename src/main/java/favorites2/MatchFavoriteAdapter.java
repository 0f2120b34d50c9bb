/*
 * Favorite-matches list. Each row lets MatchRowView fill teams and scores, then restyles the
 * result area by match state. A match that has not started and has a play time shows its hour and
 * minute with no result background. Any other match shows a dash on a colored background: accent
 * for live, the finished color otherwise. The row click is replaced on each bind to open match
 * detail, only outside edit mode and only when the match has a target.
 */
package favorites2;

import android.arch.lifecycle.LifecycleOwner;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.factory2.ViewUtils;
import app.match.MatchRow;
import app.match.model.MatchStatusChecks;
import app.match2.MatchRowView;
import app.theme.AndroidUtils;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.DateTimeUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.List;

public class MatchFavoriteAdapter extends BaseFavoriteAdapter<MatchRow, MatchFavoriteAdapter.MatchViewHolder> {

    public MatchFavoriteAdapter(LifecycleOwner owner, List<MatchRow> data) {
        super(data, owner);
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.m_favorite_match_row2, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void bind(MatchViewHolder holder, int position) {
        holder.bind(getItems().get(position));
        // Replaces the row listener set by the base bindItem, so the shared listener's onItemClick
        // never fires for match rows. The lambda captures the bind-time position.
        holder.itemView.setOnClickListener(v -> openMatchDetail(position, v));
    }

    private void openMatchDetail(int position, View view) {
        // Does nothing in edit mode, matching the base rule for row taps, or when target() is
        // null.
        if (!isInEditMode() && getItems().get(position).target() != null) {
            AppNavigation.MatchDetailNavigation.matchDetailNavigator(getItems().get(position));
        }
    }

    public class MatchViewHolder extends BaseFavoriteAdapter.BaseViewHolder {

        RtlTextView homeScore;
        RtlTextView awayScore;
        RtlTextView homeTeamName;
        RtlTextView awayTeamName;
        RtlTextView scoreLine;

        MatchViewHolder(View itemView) {
            super(itemView, ViewUtils.find(itemView, R.id.img_notify), ViewUtils.find(itemView, R.id.img_remove));
        }

        public void bind(MatchRow model) {
            // MatchRowView fills the shared team and score views first. The code below then
            // overrides gravity, colors and the score line on those same views.
            MatchRowView view = MatchRowView.create(itemView, false);
            view.bind(model);

            // Looked up on each bind rather than in the constructor, so these fields stay null
            // until the first bind.
            homeTeamName = itemView.findViewById(R.id.homeTeamName);
            awayTeamName = itemView.findViewById(R.id.awayTeamName);
            awayScore = itemView.findViewById(R.id.txt_away_score);
            homeScore = itemView.findViewById(R.id.txt_home_score);

            // START and END follow layout direction, so home and away alignment flips in RTL.
            homeTeamName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            awayTeamName.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

            // A non-empty activeChannelName list means subscribed; null or empty means
            // unsubscribed.
            if (model.activeChannelName != null && model.activeChannelName.size() > 0) {
                notifyIcon.setImageDrawable(AppServices.ThemeIcons.getSubIcon(itemView.getContext()));
            } else {
                notifyIcon.setImageDrawable(AppServices.ThemeIcons.getUnSubIcon(itemView.getContext()));
            }

            scoreLine = itemView.findViewById(R.id.txt_score_lin);
            // Both checks are needed. A not-started match with no play time goes to the else
            // branch and shows a dash with result colors.
            if (MatchStatusChecks.matchNotStarted(model.data) && model.data.getPlayTime() != null) {
                scoreLine.setText(DateTimeUtils.HourMinuteFormatter.getHourMinute(model.data.getPlayTime()));
                // Clearing the background also drops a live or finished background left by a
                // previous bind of this recycled holder.
                itemView.findViewById(R.id.resultContainer).setBackground(null);
                int textColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorPrimary);
                awayScore.setTextColor(textColor);
                homeScore.setTextColor(textColor);
                scoreLine.setTextColor(textColor);
            } else {
                scoreLine.setText("-");
                bindResultColors(model);
            }
        }

        private void bindResultColors(MatchRow model) {
            int bgColor;
            int textColor;
            // Live uses the theme colorAccent with white text. Every other case that reaches here,
            // finished or not started without a time, uses the finished-row color with primary
            // text.
            if (MatchStatusChecks.isMatchLive(model.data())) {
                bgColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorAccent);
                textColor = itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_white);
            } else {
                bgColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.mdl_match_row_finished_color);
                textColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorPrimary);
            }
            ((ViewGroup) itemView.findViewById(R.id.resultContainer)).setBackground(
                    AppUtils.DrawableBuilder.builder(Color.TRANSPARENT, 10, bgColor, bgColor)
            );
            // All three texts share one color so scores and the score line match the new
            // background.
            awayScore.setTextColor(textColor);
            homeScore.setTextColor(textColor);
            scoreLine.setTextColor(textColor);
        }
    }
}
