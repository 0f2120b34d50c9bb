/*
 * Binds one MatchRow onto a list row: league name, a date or live timer in the subtitle, team
 * names, scores with any penalty scores, team logos and a result background, and makes the row
 * open the match on click. The only state kept between binds is matchTimer. A live bind replaces
 * it with a new timer whose listener writes into tvSubtitle, and a non-live bind releases it, so a
 * recycled row stops following another match's clock. create looks up the child views by id and
 * builds the concrete binder from MatchRowBasicBinder's builder. Everything in bind after the null
 * check expects matchRow.data() to be non-null.
 */
package app.match2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.atom.Universe;
import app.binder.Binder2;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.match.Match;
import app.match.MatchRow;
import app.match.TeamInfo;
import app.match.model.MatchStatusChecks;
import app.theme.AndroidUtils;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.matchdetail.MatchTimer;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageViewBinder;

public abstract class MatchRowView implements Binder2<MatchRow> {

    public static MatchRowViewBuilder builder() {
        return new MatchRowBasicBinder.MatchRowBasicBinderBuilder();


    }

    /**
     * Created on every live bind using that match's play time. The previous timer is detached
     * first, and a non-live bind detaches it and leaves none.
     */
    private MatchTimer matchTimer;

    abstract View view2();


    public abstract RtlTextView tvTitle();

    public abstract RtlTextView tvSubtitle();

    //home team stuff
    public abstract RtlTextView tvHomeName();

    public abstract RtlTextView tvHomeScore();

    public abstract SMImageView homeLogo();

    //away team stuff
    public abstract RtlTextView tvAwayName();

    public abstract SMImageView awayLogo();

    public abstract RtlTextView tvAwayScore();

    abstract Boolean isDividerActive2();


    /**
     * Looks up each child view by id and casts it to the expected widget type. The divider view
     * and the isDividerActive flag are only handed to the builder.
     */
    public static MatchRowView create(View view, Boolean isDividerActive) {

        return MatchRowView
                .builder()
                .view(view)
                .tvTitle((RtlTextView) view.findViewById(R.id.tvTitle))
                .tvSubtitle((RtlTextView) view.findViewById(R.id.tvSubtitle))
                .tvHomeName((RtlTextView) view.findViewById(R.id.homeTeamName))
                .tvHomeScore((RtlTextView) view.findViewById(R.id.txt_home_score))
                .homeLogo((SMImageView) view.findViewById(R.id.homeTeamLogo))
                .tvAwayName((RtlTextView) view.findViewById(R.id.awayTeamName))
                .awayLogo((SMImageView) view.findViewById(R.id.awayTeamLogo))
                .tvAwayScore((RtlTextView) view.findViewById(R.id.txt_away_score))
                .vDivider(view.findViewById(R.id.v_divider))
                .isDividerActive(isDividerActive)
                .build();
    }


    @Override
    public void bind(MatchRow matchRow) {
        // Runs before the null check, so a null row still gets its layout direction reset.
        view().setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        if (matchRow == null)
            return;


        //bind league name
        String leagueName = matchRow.data().getLeagueName() != null && matchRow.data().getLeagueName().length()>0 ?
                matchRow.data().getLeagueName():"";
        // A null or empty league name becomes empty text, so a recycled row never keeps the
        // previous league.
        tvTitle().setText(leagueName);


        //bind match dateTime
        String dateTime = getMatchTime(matchRow);
        //bind team  names and scores
        String[] scores = getScores(matchRow.data);
        String homeName = "";
        String awayName = "";
        String homeScore = scores[0];
        String awayScore = scores[1];

        // A missing team leaves its name empty. A present team must have a non-null logoText and
        // title, since both are dereferenced without checks.
        if (matchRow.data().getHomeTeam() != null)
            homeName = matchRow.data().getHomeTeam().logoText().title().text();

        if (matchRow.data().getAwayTeam() != null)
            awayName = matchRow.data().getAwayTeam().logoText().title().text();


        tvSubtitle().setText(dateTime);
        tvHomeName().setText(homeName);
        tvHomeScore().setText(homeScore);

        // Each logo view gets its own binder. When hasLogo fails the image view is not cleared, so
        // it can keep an image from an earlier bind.
        ImageViewBinder imageViewBinder = ImageViewBinder
                .builder()
                .view(view())
                .ivImage(homeLogo())
                .build();

        if (hasLogo(matchRow.data.getHomeTeam()))
            imageViewBinder.bind(matchRow.data().getHomeTeam().logoText().logo()); //bind home team logo


        tvAwayName().setText(awayName);
        tvAwayScore().setText(awayScore);

        ImageViewBinder awayBinder = ImageViewBinder
                .builder()
                .view(view())
                .ivImage(awayLogo())
                .build();

        if (hasLogo(matchRow.data.getAwayTeam()))
            awayBinder.bind(matchRow.data().getAwayTeam().logoText().logo()); //bind away team logo

        updateResultBackground(matchRow);

        // In LTR the home name gets START and the away name END, and RTL swaps them.
        // Gravity.CENTER is OR-ed into both.
        int rtlGravity = RtlUtils.isRtl() ? Gravity.END : Gravity.START;
        int ltrGravity = RtlUtils.isRtl() ? Gravity.START : Gravity.END;
        tvHomeName().setGravity(rtlGravity | Gravity.CENTER);
        tvAwayName().setGravity(ltrGravity | Gravity.CENTER);


        // The listener is replaced on every bind and captures this bind's MatchRow, so a click
        // always refers to the latest bound match.
        view().setOnClickListener(view -> navigateToMatch(matchRow,view));

    }

    /**
     * The analytics event is sent with the row id on every click, even when there is no target.
     * Navigation happens only when the target is non-null.
     */
    private static void navigateToMatch(MatchRow matchRow, View view) {

        App.environment().analytics().matchDetail().matchHead2HeadMatchItemItem(matchRow.id());

        if (matchRow.target() != null) {
            Universe.navigator(matchRow.target()).navigate();
        }
    }

    private boolean hasLogo(TeamInfo teamInfo) {
        return teamInfo != null
                && teamInfo.logoText() != null
                && teamInfo.logoText().logo() != null;
    }

    /**
     * Formats the play time when present. A live match then starts a new timer and returns the
     * fixed text "1" in place of that date, while a non-live match releases the current timer. The
     * returned text is written to tvSubtitle after this call, and the live timer's setTime
     * callback writes into the same view.
     */
    private String getMatchTime(MatchRow matchRow) {
        String time = "";
        if (matchRow.data().getPlayTime() != null) {
            DateTimeFormats localeManager = LocaleManager.get();
            time = localeManager.matchRowBasicDateTime(matchRow.data().getPlayTime());
        }

        // live matches show the timer's text instead of the date
        if (MatchStatusChecks.isMatchLive(matchRow.data())) {
            startLiveTimer(matchRow);
            time = "1";

        } else {
            releaseTimer();
        }
        return time;
    }

    /**
     * Detaches the listener before dropping the reference, so the old timer no longer writes into
     * this row's subtitle. It does nothing when there is no timer, so calling it twice in a row is
     * fine.
     */
    private void releaseTimer() {
        if (matchTimer == null)
            return;
        matchTimer.removeListener();
        matchTimer = null;
    }

    private void updateResultBackground(MatchRow matchRow) {
        // Starts with the theme's finished-row color and switches to colorAccent for live matches.
        int bkgColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.mdl_match_row_finished_color);
        if (MatchStatusChecks.isMatchLive(matchRow.data())) {
            bkgColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorAccent);
        }
        // resultContainer is looked up on every call. Anything that is not a RelativeLayout is
        // cast to LinearLayout, so the layout must use one of these two types or this throws
        // ClassCastException. Both branches apply the same drawable.
        if (view().findViewById(R.id.resultContainer) instanceof RelativeLayout)
            ((RelativeLayout) view().findViewById(R.id.resultContainer))
                    .setBackground(
                            AppUtils.DrawableBuilder.builder(Color.TRANSPARENT,
                                    10,
                                    bkgColor,
                                    bkgColor)
                    );
        else {
            ((LinearLayout) view().findViewById(R.id.resultContainer))
                    .setBackground(
                            AppUtils.DrawableBuilder.builder(Color.TRANSPARENT,
                                    10,
                                    bkgColor,
                                    bkgColor)
                    );
        }
    }

    /**
     * Each missing part becomes empty text. Penalties are wrapped in parentheses, placed after the
     * home score and before the away score. Home 2 with penalties 4 and away 2 with penalties 3
     * give "2(4)" and "(3)2". With no penalties and a null away score the result is "2" and "".
     */
    private String[] getScores(Match match) {

        String homeScore = "";
        String homePenaltyScore = "";
        String awayScore = "";
        String awayPenaltyScore = "";

        if (match.getHomeScore() != null)
            homeScore = String.valueOf(match.getHomeScore());

        if (match.getHomePenaltiesScore() != null)
            homePenaltyScore = "(" + match.getHomePenaltiesScore() + ")";


        if (match.getAwayScore() != null)
            awayScore = String.valueOf(match.getAwayScore());

        if (match.getAwayPenaltiesScore() != null)
            awayPenaltyScore = "(" + match.getAwayPenaltiesScore() + ")";

        return new String[]{homeScore + homePenaltyScore, awayPenaltyScore + awayScore};
    }


    /**
     * Checks live status again, so a call for a non-live row does nothing. It then releases any
     * old timer before creating one from the play time, so this row holds at most one timer
     * writing into tvSubtitle.
     */
    private void startLiveTimer(MatchRow matchRow) {

        if (!MatchStatusChecks.isMatchLive(matchRow.data()))
            return;
        releaseTimer();
        matchTimer = new MatchTimer(matchRow.data().getPlayTime());


        // Only setTime is used, copying each text into the subtitle. The real-time, relative-time
        // and stop callbacks are left empty.
        matchTimer.setListener(new MatchTimer.MatchTimerListener() {
            @Override
            public void setTime(String time) {
                tvSubtitle().setText(time);
            }

            @Override
            public void setMatchRealTime(long time) {
            }

            @Override
            public void setMatchRelativeTime(long time) {
            }

            @Override
            public void stopTimer() {

            }
        });
        // The status and its start time are passed only after the listener is attached, so any
        // callback this update triggers already has a receiver.
        matchTimer.updateMatchStatus(matchRow.data().getStatus(), matchRow.data().getStatusStarTime());
    }


    /**
     * A concrete builder must implement every view setter declared here, on top of view and build
     * from BinderBuilder, which create also calls.
     */
    public static abstract class MatchRowViewBuilder extends Binder2.BinderBuilder<MatchRowViewBuilder, MatchRowView> {

        public abstract MatchRowViewBuilder tvTitle(RtlTextView tvTitle);

        public abstract MatchRowViewBuilder tvSubtitle(RtlTextView tvSubtitle);

        //home team stuff
        public abstract MatchRowViewBuilder tvHomeName(RtlTextView tvHomeName);

        public abstract MatchRowViewBuilder tvHomeScore(RtlTextView tvHomeScore);

        public abstract MatchRowViewBuilder homeLogo(SMImageView tvAwayScore);

        //away team stuff
        public abstract MatchRowViewBuilder tvAwayName(RtlTextView tvAwayName);

        public abstract MatchRowViewBuilder awayLogo(SMImageView tvAwayScore);

        public abstract MatchRowViewBuilder tvAwayScore(RtlTextView tvAwayScore);

        //divider
        public abstract MatchRowViewBuilder vDivider(View vDivider);

        public abstract MatchRowViewBuilder isDividerActive(Boolean isDividerActive);

    }

}
