/*
 * Shows recent matches for one team, one cell per match, each sized to a fifth of the screen
 * width. Each cell shows the score, a border coloured by the match result, the logo of whichever
 * side the selected team played on, and a localized date. Tapping a cell logs an analytics event
 * and then opens the match only when it has a target URL. The adapter keeps the list it was given
 * rather than a copy, and reads it on every count and bind.
 */
package app.team3;

import android.graphics.drawable.Drawable;
import app.datetime.LocaleManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.matchdetail.event.LatestResultHistoryView;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.atom.Universe;
import app.factory2.DensityUtils;
import app.match3.LastMatch;
import app.theme.AndroidUtils;

import java.util.List;

public class LastMatchesAdapter extends RecyclerView.Adapter<LastMatchesAdapter.LastMatchHolder> {
    /**
     * The caller's list, used directly, so the count and cells follow whatever the list holds when
     * the RecyclerView next asks for them.
     */
    private List<LastMatch> matches;

    public LastMatchesAdapter(List<LastMatch> data) {
        matches = data;
    }

    @Override
    public LastMatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LastMatchHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_team_detail_overview_last_match_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(LastMatchHolder holder, int position) {
        holder.bind(matches.get(position));
        // each item takes a fifth of the screen width
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Integer division: on a 1080-pixel-wide screen each item gets 216 pixels, and any
        // remainder pixels are dropped; the width is reapplied on every bind.
        params.width = App.get().getResources().getDisplayMetrics().widthPixels / 5;
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public class LastMatchHolder extends RecyclerView.ViewHolder {
        private TextView resultText;
        private ImageView icon;
        private TextView dateText;

        public LastMatchHolder(View itemView) {
            super(itemView);
            resultText = itemView.findViewById(R.id.txt_result);
            icon = itemView.findViewById(R.id.icon);
            dateText = itemView.findViewById(R.id.txt_date);
        }

        /**
         * Score, border, logo, date and click listener are all set on each bind, so a recycled
         * holder shows nothing from its previous match.
         */
        public void bind(LastMatch match) {
            // left-to-right marks keep the score order in right-to-left layouts
            resultText.setText(String.format("\u200E%s - %s\u200E",
                    match.matchInfo().homeScore(), match.matchInfo().awayScore()));
            resultText.setBackground(resultBackground(match.status()));
            String teamId = match.selectedTeam();
            // The home logo is used only when the home team id equals the selected team id; any
            // other id falls to the away team's logo.
            ImageSpec logo = match.matchInfo().homeTeam().teamId().equals(teamId)
                    ? match.matchInfo().homeTeam().logoText().logo()
                    : match.matchInfo().awayTeam().logoText().logo();
            ImageViewBinder.builder()
                    .ivImage(icon)
                    .view(icon)
                    .build()
                    .bind(logo);
            dateText.setText(LocaleManager.get().teamDetailLastMatchDateTime(match.matchInfo().playTime()));
            // The listener captures this bind's match, so a tap always reports the match currently
            // shown.
            itemView.setOnClickListener(view -> onMatchClicked(match,view));
        }

        private void onMatchClicked(LastMatch lastMatch, View v) {
            App.environment().analytics().team().teamOverViewTab().latestMatchTeamSelected(lastMatch.matchInfo().matchId());
            openMatch(lastMatch);
        }

        private void openMatch(LastMatch match) {
            // A match with no target URL does nothing on tap, though onMatchClicked has already
            // sent its analytics event by this point.
            if (match.matchInfo().targetUrl() == null) {
                return;
            }
            Universe.navigator(match.matchInfo().getTarget()).navigate();
        }

        private Drawable resultBackground(String idOfMatchResult) {
            // Zero dp and 3 dp are converted to pixels for the builder, and the result colour is
            // passed for both of its colour arguments.
            int size = DensityUtils.toPx(0f);
            int width = DensityUtils.toPx(3f);
            // The status must be a decimal integer string; a non-numeric status makes parseInt
            // throw NumberFormatException during bind.
            int strokeColor = getColor(Integer.parseInt(idOfMatchResult));
            return AppUtils.DrawableBuilder.builder(size, width, strokeColor, strokeColor);
        }

        @SuppressWarnings("ConstantConditions")
        public Integer getColor(Integer idOfMatchResult) {
            if (idOfMatchResult == LatestResultHistoryView.MatchResult.WIN.id()) {
                return AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchResultWin);
            } else if (idOfMatchResult == LatestResultHistoryView.MatchResult.DRAW.id()) {
                return AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchResultDraw);
            } else if (idOfMatchResult == LatestResultHistoryView.MatchResult.LOSE.id()) {
                return AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchResultLose);
            } else {
                // Any id other than win, draw or lose falls back to the draw colour.
                return AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.matchResultDraw);
            }
        }
    }
}
