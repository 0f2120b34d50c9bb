/*
 * Binds a FeatureMatchRowItem's MatchRow into a row showing date, time, home and away team names
 * and logos, and opens match detail on tap. The constructor looks up every view once and builds
 * one ImageViewBinder per logo, reused on each bind. bind stores the MatchRow in a field and
 * installs a new MatchClickListener, which reads that field at tap time, so a rebind redirects the
 * tap to the new row.
 */
package app.feed.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.element.DateTextFormatter;
import app.feed.item.FeatureMatchRowItem;
import app.feed.item.FeedItem;
import app.leaguedetail.LeagueDetailViewHolder;
import app.match.MatchRow;
import app.match.TeamInfo;

import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

public class MatchRowViewHolder extends LeagueDetailViewHolder {

    private RtlTextView dateText;
    private RtlTextView timeText;
    private RtlTextView homeNameText;
    private RtlTextView awayNameText;
    private ImageView homeLogo;
    private ImageView awayLogo;
    private ImageViewBinder homeLogoBinder;
    private ImageViewBinder awayLogoBinder;
    private MatchRow matchRow;

    public MatchRowViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.date);
        timeText = itemView.findViewById(R.id.time);
        homeNameText = itemView.findViewById(R.id.homeName);
        awayNameText = itemView.findViewById(R.id.awayName);
        homeLogo = itemView.findViewById(R.id.homeLogo);
        awayLogo = itemView.findViewById(R.id.awayLogo);
        homeLogoBinder = ImageViewBinder.builder().view(itemView).ivImage(homeLogo).build();
        awayLogoBinder = ImageViewBinder.builder().view(itemView).ivImage(awayLogo).build();
    }

    @Override
    public void bind(FeedItem item) {
        if (item == null) {
            return;
        }

        // Callers must pass a FeatureMatchRowItem; any other FeedItem type throws
        // ClassCastException at this cast.
        matchRow = ((FeatureMatchRowItem) item).getMatchRow();

        // On a null row the method returns before touching any view or the click listener.
        if (matchRow == null) {
            return;
        }

        dateText.setText(formatDate(matchRow.data().getPlayTime()));
        timeText.setText(formatTime(matchRow.data().getPlayTime()));


        homeNameText.setText(hasTeamName(matchRow.data().getHomeTeam())
                ? matchRow.data().getHomeTeam().logoText().title().text()
                : "");

        awayNameText.setText(hasTeamName(matchRow.data().getAwayTeam())
                ? matchRow.data().getAwayTeam().logoText().title().text()
                : "");

        bindLogo(homeLogoBinder, matchRow.data().getHomeTeam());
        bindLogo(awayLogoBinder, matchRow.data().getAwayTeam());

        // bindTime runs after the lines above and sets both the date and the time text again, so
        // its formatting is what the row finally shows.
        bindTime(matchRow.data().getPlayTime());

        itemView.setOnClickListener(new MatchClickListener());
    }

    /**
     * A non-null time is shown as the hour from AppUtils.getMatchHour and a date from
     * DateTextFormatter with style L_MONTH_D_YEAR; a null time shows 00:00 and an empty date.
     */
    private void bindTime(Long time) {
        if (time != null) {
            timeText.setText(AppUtils.getMatchHour(time));
            String dateText = DateTextFormatter.getTime(time, DateTextFormatter.DateFormatStyle.L_MONTH_D_YEAR);
            this.dateText.setText(dateText);
        } else {
            timeText.setText("00:00");
            dateText.setText("");
        }
    }

    /**
     * Logos are hidden with INVISIBLE rather than GONE, so the logo slot keeps its layout space
     * whether or not a logo exists.
     */
    private void bindLogo(ImageViewBinder binder, TeamInfo teamInfo) {
        if (hasLogo(teamInfo)) {
            binder.bind(teamInfo.logoText().logo());
            binder.ivImage().setVisibility(View.VISIBLE);
        } else {
            binder.ivImage().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Requires a non-null team; only the nested logoText, title and text links are checked.
     */
    private boolean hasTeamName(TeamInfo team) {
        return team.logoText() != null && team.logoText().title() != null && team.logoText().title().text() != null;
    }

    private boolean hasLogo(TeamInfo team) {
        return team.logoText() != null && team.logoText().logo() != null;
    }

    private String formatDate(Long playTime) {
        return "";
    }

    private String formatTime(Long playTime) {
        return "";
    }

    class MatchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reads the row stored by the most recent bind; a row without a target does nothing on
            // tap.
            if (matchRow.target() == null) {
                return;
            }

            AppNavigation.MatchDetailNavigation.matchDetailNavigator(matchRow);
        }
    }
}
