/*
 * Shows a league's name, country, logos, start and end dates, and how far the season has run. bind
 * turns the TournamentInfo's second-based dates into milliseconds for display and loads both logos
 * with flag and league placeholders. It also feeds a whole-number percentage to the progress bar
 * and colors the end date according to the server clock. All comparisons against the server clock
 * stay in seconds.
 */
package app.feed.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.feed.item.FeedItem;
import app.feed.item.LeagueProgressItem;
import app.league2.TournamentInfo;
import com.annimon.stream.Optional;
import app.theme.AndroidUtils;
import com.fenvidor.smx.misc.platform.AppServices;
import app.leaguedetail.LeagueDetailViewHolder;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.SimpleProgressBar;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

public class LeagueProgressViewHolder extends LeagueDetailViewHolder {
    /**
     * Ranges shorter than 300 seconds count as complete, which avoids dividing by a near-zero
     * span.
     */
    public static final int PERCENT_THRESHOLD_SECOND = 5 * 60;
    private RtlTextView leagueNameView;
    private RtlTextView countryNameView;
    private ImageView countryLogoView;
    private ImageView leagueLogoView;
    private ImageViewBinder leagueLogoBinder;
    private ImageViewBinder countryLogoBinder;
    private SimpleProgressBar progressBar;
    private RtlTextView fromDateView;
    private RtlTextView toDateView;

    public LeagueProgressViewHolder(View itemView) {
        super(itemView);
        leagueNameView = itemView.findViewById(R.id.leagueName);
        countryNameView = itemView.findViewById(R.id.countryName);
        fromDateView = itemView.findViewById(R.id.fromDate);
        toDateView = itemView.findViewById(R.id.toDate);
        countryLogoView = itemView.findViewById(R.id.countryLogo);
        leagueLogoView = itemView.findViewById(R.id.leagueLogo);
        // The binders are built once per holder and reused on every bind.
        leagueLogoBinder = ImageViewBinder.builder().view(itemView).ivImage(leagueLogoView).build();
        countryLogoBinder = ImageViewBinder.builder().view(itemView).ivImage(countryLogoView).build();
        progressBar = itemView.findViewById(R.id.leagueProgressBar);
    }

    @Override
    public void bind(FeedItem item) {
        if (item == null) {
            return;
        }
        LeagueProgressItem leagueProgressItem = (LeagueProgressItem) item;
        // A missing TournamentInfo stops binding, so all views keep their previous content.
        if (leagueProgressItem == null || leagueProgressItem.getLeagueProgress() == null) {
            return;
        }
        TournamentInfo leagueProgress = leagueProgressItem.getLeagueProgress();

        leagueNameView.setText(leagueProgress.name());
        countryNameView.setText(leagueProgress.country().name());

        fromDateView.setText(formatDate(leagueProgress.fromDate() * 1000L));//convert to millis
        toDateView.setText(formatDate(leagueProgress.toDate() * 1000L));

        countryLogoBinder.bind(AppUtils.getImageByUrl(leagueProgress.country().imageUrl(), null)
                .toBuilder()
                .placeHolder(AppServices.Placeholders.getFlag())
                .build());

        leagueLogoBinder.bind(AppUtils.getImageByUrl(leagueProgress.logo(), null)
                .toBuilder()
                .placeHolder(AppServices.Placeholders.getLeague())
                .build());
        // Both dates are passed in seconds to match getCurrentSecondTime in the calculation.
        progressBar.bind(calculateProgressPercent(leagueProgress.fromDate(), leagueProgress.toDate()));
        Optional.ofNullable(leagueProgress.toDate()).ifPresent(this::updateToDateColor);
    }

    /**
     * Both colors are theme attributes resolved from the view's context. The primary color is set
     * explicitly so that an accent color from an earlier bind does not remain.
     */
    private void updateToDateColor(Long toDate) {
        //if toDate is passed then use accent color
        if (AppServices.ServerClock.getCurrentSecondTime() >= toDate) {
            toDateView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(toDateView.getContext(), R.attr.colorAccent));
        } else {
            toDateView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(toDateView.getContext(), R.attr.textColorPrimary));
        }
    }

    /**
     * Returns the elapsed share of the range as a percentage. For example, from 1000, to 2000 and
     * now 1250 gives 100*250/1000 = 25. The division is long integer division, so the fraction is
     * truncated before Math.round runs. The result is not clamped: a time before fromDate gives a
     * negative value, and one after toDate gives more than 100.
     */
    private int calculateProgressPercent(Long fromDate, Long toDate) {
        //if fromDate and toDate are almost the same, return 100%
        if (Math.abs(fromDate - toDate) < PERCENT_THRESHOLD_SECOND) {
            return 100;
        }


        return Math.round((100 * (AppServices.ServerClock.getCurrentSecondTime() - fromDate)) / (toDate - fromDate));

    }

    /**
     * time is in milliseconds and is formatted with LocaleManager's league-progress pattern.
     */
    private String formatDate(Long time) {
        return LocaleManager.get().leagueProgressDateTime(time);
    }
}
