/*
 * Renders a match header with a cover image, league name, two team blocks and a centre area that
 * shows the start time, a countdown, or scores with a live timer. `bind` stores a copy of the
 * `Cover` with its image URL replaced and fills the header and teams. It then lets
 * `MatchModeDispatcher` call one of the `MatchStatusListener` callbacks, and finally posts a
 * capture of the laid-out child positions. `animateItems` scales and moves the team and result
 * blocks from a drag progress. Its first call records base coordinates, and any computed
 * coordinate that is not positive falls back to the positions captured after `bind`. `handleClick`
 * hit-tests raw coordinates against the league name and team blocks, using the same navigation as
 * the click listeners.
 */
package app.match.model;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.match.TeamInfo;

import com.fenvidor.smx.content.common.views.countdown.CountDownHolder;
import com.fenvidor.smx.content.common.views.countdown.CountDownView;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.matchdetail.MatchTimer;
import com.lanravia.medal.universe.matchdetail.newlineup.LineupSide;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.text.TextEntity;

import sports.model.Cover;

import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import app.datetime.LocaleManager;

import app.binder2.LogoTextModel;

import app.inflate.InflationParam;

import app.atom.Universe;

import app.sports.MatchPage;

import java.util.Calendar;
import java.util.HashMap;

public class MatchDetailCoverView extends FrameLayout implements MatchStatusListener {

    private RtlTextView topText;
    private ImageView coverImage;
    private ImageView homeLogo;
    private ImageView awayLogo;
    private RtlTextView homeNameText;
    private RtlTextView awayNameText;

    private RtlTextView homeScoreText;
    private RtlTextView awayScoreText;
    private LinearLayout countDownContainer;
    private LinearLayout resultContainer;
    private RtlTextView centerText;
    private RtlTextView bottomText;


    private LinearLayout homeContainer;
    private LinearLayout awayContainer;

    /**
     * Built on the first live-playing callback only; its listener is removed when the view is
     * detached.
     */
    private MatchTimer countDownTimer;
    /**
     * Null until `bind`; the navigation paths check for null, but the status callbacks read it
     * directly.
     */
    private Cover matchModel;
    /**
     * In right-to-left layouts the capture swaps sides, so `homeStartX` always holds the X of the
     * block that is on the left on screen.
     */
    double homeStartX = 0;
    double awayStartX = 0;
    /**
     * Horizontal travel distance, set once as width/3 minus `homeStartX`.
     */
    double sideOffset;
    /**
     * Keys such as `home_x` or `count_down_y` map to layout coordinates recorded by
     * `recordPositions` and read by `resolvePosition`.
     */
    private HashMap<String, Float> teamPositions;
    double resultBaseY = 0;
    double awayBaseY = 0;
    /**
     * Guards `captureBasePositions` so the base values come from the first `animateItems` call
     * only.
     */
    boolean positionsCaptured = false;
    /**
     * Set only by `onMatchCountDown` and never cleared; it picks the smaller horizontal movement
     * factor.
     */
    boolean isCountingDown = false;


    public MatchDetailCoverView(Context context) {
        super(context);
        initViews();
    }

    public MatchDetailCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchDetailCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        inflate(getContext(), R.layout.m_match_detail_cover, this);
        coverImage = (ImageView) ViewUtils.findRequired(this, R.id.img_cover);
        awayContainer = (LinearLayout) ViewUtils.findRequired(this, R.id.awayContainer);
        awayNameText = (RtlTextView) ViewUtils.findRequired(this, R.id.txt_away_name);
        awayLogo = (ImageView) ViewUtils.findRequired(this, R.id.away_logo);
        awayScoreText = (RtlTextView) ViewUtils.findRequired(this, R.id.txt_away_score);
        homeContainer = (LinearLayout) ViewUtils.findRequired(this, R.id.homeContainer);
        homeNameText = (RtlTextView) ViewUtils.findRequired(this, R.id.txt_home_name);
        homeLogo = (ImageView) ViewUtils.findRequired(this, R.id.home_logo);
        homeScoreText = (RtlTextView) ViewUtils.findRequired(this, R.id.txt_home_score);
        topText = (RtlTextView) ViewUtils.findRequired(this, R.id.txt_match_top);
        // Hidden until `populateHeader` finds a league name; `INVISIBLE` keeps its space in the
        // layout.
        topText.setVisibility(INVISIBLE);
        centerText = (RtlTextView) ViewUtils.findRequired(this, R.id.txt_match_center);
        bottomText = (RtlTextView) ViewUtils.findRequired(this, R.id.txt_match_bottom);
        resultContainer = (LinearLayout) ViewUtils.findRequired(this, R.id.resultContainer);
        countDownContainer = (LinearLayout) ViewUtils.findRequired(this, R.id.countdown_container);

        topText.setOnClickListener(MatchDetailCoverView.this::onTopTextClick);

        // Passing false lets ancestor views intercept touch events on this view again.
        requestDisallowInterceptTouchEvent(false);
    }

    private void onTopTextClick(View v) {
        openLeagueDetail();
    }

    public void bind(Cover matchDetailCoverModel) {

        this.matchModel = matchDetailCoverModel.toBuilder().imageUrl(AppNavigation.MATCH_DETAIL_COVER).build();
        populateHeader();

        // The dispatcher gets the match data of the model passed in, not the copy stored in
        // `matchModel`.
        MatchModeDispatcher matchModeDispatcher = new MatchModeDispatcher(matchDetailCoverModel.matchRow().data(), this);
        matchModeDispatcher.handleMode();

        // The capture runs on a later turn of the message loop, so the recorded coordinates are
        // read after this bind rather than before it.
        schedulePositionCapture();
    }

    private void schedulePositionCapture() {
        post(new Runnable() {
            @Override
            public void run() {
                recordPositions();
            }
        });
    }

    private void recordPositions() {
        // The map is reused across binds, and each key is overwritten with the latest value.
        if (teamPositions == null) {
            teamPositions = new HashMap<>();
        }
        teamPositions.put("home_x", homeContainer.getX());
        teamPositions.put("home_y", homeContainer.getY());
        teamPositions.put("away_x", awayContainer.getX());
        teamPositions.put("away_y", awayContainer.getY());
        teamPositions.put("center_x", centerText.getX());
        teamPositions.put("center_y", centerText.getY());
        teamPositions.put("result_x", resultContainer.getX());
        teamPositions.put("result_y", resultContainer.getY());
        teamPositions.put("count_down_x", countDownContainer.getX());
        teamPositions.put("count_down_y", countDownContainer.getY());
    }

    private void populateHeader() {
        AppUtils.setHintImageBinder(matchModel.imageUrl(), MatchDetailCoverView.this, coverImage, 1);

        // A null or empty league name hides the top text.
        if (matchModel.matchRow().data().getLeagueName() != null && !matchModel.matchRow().data().getLeagueName().equals("")) {
            topText.setText(matchModel.matchRow().data().getLeagueName());
            topText.setVisibility(VISIBLE);
        } else {
            topText.setVisibility(INVISIBLE);
        }

        // Each side gets its logo, name and logo click listener here; the containers get listeners
        // just below.
        bindTeam(matchModel, LineupSide.HOME_SIDE.name());
        bindTeam(matchModel, LineupSide.AWAY_SIDE.name());

        homeContainer.setOnClickListener(new TeamClickListener(LineupSide.HOME_SIDE.name()));
        awayContainer.setOnClickListener(new TeamClickListener(LineupSide.AWAY_SIDE.name()));


    }

    @Override
    public void onMatchNotStarted() {
        setStatusVisibility(false);
        showPlayTime();
        showStartTime();
    }

    private void openLeagueDetail() {
        // Navigation needs a league name and a non-empty league target; otherwise the tap does
        // nothing.
        if (matchModel != null && matchModel.matchRow() != null && matchModel.matchRow().data() != null && matchModel.matchRow().data().getLeagueName() != null) {
            String leagueTarget = matchModel.matchRow().data().getLeagueTarget();
            if (leagueTarget == null) {
                return;
            }
            if (leagueTarget.equals("")) {
                return;
            }
            MatchPage matchPage = MatchPage
                    .builder()
                    .networkAtom(Universe.atom("SelvaNor"))
                    .atom(Universe.atom("NetworkSelvaNor"))
                    .title(matchModel.matchRow().data().getLeagueName())
                    .url(leagueTarget)
                    .build();
            Universe.navigator(matchPage).navigate();
        }
    }

    @Override
    public void onMatchCountDown() {
        // The flag makes later drag animation move the team blocks less (factor 0.9 instead of
        // 1.2).
        isCountingDown = true;
        centerText.setVisibility(INVISIBLE);
        resultContainer.setVisibility(INVISIBLE);
        countDownContainer.setVisibility(VISIBLE);
        showPlayTime();
        // The play time is used as the countdown target and compared against the current time in
        // milliseconds.
        setCountDown(matchModel.matchRow().data().getPlayTime());
    }

    @Override
    public void onMatchEnded(int stringRes) {
        setStatusVisibility(true);
        updateScores();
        showPlayTime();
    }

    @Override
    public void onMatchIsOnAndPlaying() {
        setStatusVisibility(true);
        updateScores();
        startTimer();
    }

    @Override
    public void onMatchIsOnButNotPlaying(int stringRes) {
        setStatusVisibility(true);
        updateScores();
        bottomText.setText(getContext().getResources().getString(stringRes));
    }

    @Override
    public void onMatchCanceled() {
        setStatusVisibility(false);
        bottomText.setText("");
        centerText.setText(MatchStatus.CANCELED.getResourceValue());
    }

    @Override
    public void onMatchPostponed() {
        setStatusVisibility(false);
        centerText.setText(MatchStatus.POSTPONE.getResourceValue());
        bottomText.setText("");
    }

    /**
     * Only the first call builds a timer; later calls return without touching it or its status.
     */
    private void startTimer() {
        if (countDownTimer == null) {
            countDownTimer = new MatchTimer(matchModel.matchRow().data().getPlayTime());
            countDownTimer.setListener(new MatchTimer.MatchTimerListener() {
                @Override
                public void setTime(String timerString) {
                    // Each tick makes the bottom text visible and writes the timer string into it;
                    // `stopTimer` hides it again.
                    bottomText.setVisibility(View.VISIBLE);
                    bottomText.setText(timerString);
                }

                @Override
                public void setMatchRealTime(long realTime) {

                }

                @Override
                public void setMatchRelativeTime(long relativeTime) {

                }

                @Override
                public void stopTimer() {
                    bottomText.setVisibility(View.INVISIBLE);
                }
            });
            // Starts the timer from the match status and the time that status began.
            countDownTimer.updateMatchStatus(matchModel.matchRow().data().getStatus(), matchModel.matchRow().data().getStatusStarTime());

        }
    }

    /**
     * Builds a countdown model and inflates its holder into `countDownContainer`.
     */
    private void setCountDown(long targetTime) {

        TextEntity style = TextEntity.builder()
                .fontStyle("BOLD_UI")
                .textSize(20)
                .gravity("center")
                .text("")
                .atom(Universe.atom("TextTitle"))
                .build();

        CountDownView countDownModel = CountDownView.builder()
                .atom(Universe.atom("MatchDetailCountDown"))
                .targetTime(targetTime)
                .title(TextEntity.builder().atom(Universe.atom("TextTitle")).text("").gravity("center").build())
                .currentTime(Calendar.getInstance().getTimeInMillis())
                .countTimeStyle(style)
                .build();
        // Clearing first keeps a repeated countdown callback from stacking a second countdown
        // view.
        countDownContainer.removeAllViews();
        InflationParam param = InflationParam.attached(LayoutInflater.from(countDownContainer.getContext()), countDownContainer);
        CountDownHolder holder = (CountDownHolder) AtomViews.binder(countDownModel.atom(), param);
        holder.bind(countDownModel);
        // The clock separators are drawn in white to match the rest of the cover.
        holder.vClockDown().setPointColor(Color.WHITE);

    }

    /**
     * Null scores become empty strings, and penalty scores are wrapped in parentheses. With home 2
     * (4) and away 2 (3) in left-to-right, the texts are "(4)2" and "2(3)". In right-to-left they
     * are "2(4)" and "(3)2".
     */
    private void updateScores() {
        String homeScore = matchModel.matchRow().data().getHomeScore() != null ?
                matchModel.matchRow().data().getHomeScore() + "" : "";
        String awayScore = matchModel.matchRow().data().getAwayScore() != null ?
                matchModel.matchRow().data().getAwayScore() + "" : "";

        String homePenaltiesScore = "";
        String awayPenaltiesScore = "";

        if (matchModel.matchRow().data().getHomePenaltiesScore() != null) {
            homePenaltiesScore = "(" + matchModel.matchRow().data().getHomePenaltiesScore() + ")";
        }

        if (matchModel.matchRow().data().getAwayPenaltiesScore() != null) {
            awayPenaltiesScore = "(" + matchModel.matchRow().data().getAwayPenaltiesScore() + ")";
        }

        String homeTeamScoreText = RtlUtils.isRtl() ?
                homeScore + homePenaltiesScore
                : homePenaltiesScore + homeScore;

        String awayTeamScoreText = RtlUtils.isRtl()
                ? awayPenaltiesScore + awayScore
                : awayScore + awayPenaltiesScore;

        homeScoreText.setText(homeTeamScoreText);
        awayScoreText.setText(awayTeamScoreText);
    }

    /**
     * Uses the device's default time zone. The hour is not padded but the minute is, so 9:05 shows
     * "9:05" and 21:30 shows "21:30".
     */
    private void showStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(matchModel.matchRow().data().getPlayTime());
        String strHour = "";
        String strMin = "";
        strHour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        if (calendar.get(Calendar.MINUTE) < 10) {
            strMin = "0" + calendar.get(Calendar.MINUTE);
        } else {
            strMin = calendar.get(Calendar.MINUTE) + "";
        }

        centerText.setText(strHour + ":" + strMin);
    }

    /**
     * True shows the result container and hides the centre text, false does the reverse, and the
     * countdown is hidden in both cases.
     */
    private void setStatusVisibility(boolean visibility) {
        centerText.setVisibility(visibility ? INVISIBLE : VISIBLE);
        resultContainer.setVisibility(visibility ? VISIBLE : INVISIBLE);
        countDownContainer.setVisibility(INVISIBLE);

    }

    private void showPlayTime() {
        // Without a play time, the bottom text shows "-".
        if (matchModel.matchRow().data().getPlayTime() != null) {
            bottomText.setText(LocaleManager.get().matchDetailCoverPlayTime(matchModel.matchRow().data().getPlayTime().longValue()));
        } else {
            bottomText.setText("-");

        }
    }

    /**
     * Starts with the home team and switches to away for any side string other than the home
     * side's name.
     */
    private void bindTeam(Cover model, String homeOrAway) {
        TeamInfo team;
        ImageView teamLogo;
        RtlTextView teamName;


        team = model.matchRow().data().getHomeTeam();
        teamLogo = homeLogo;
        teamName = homeNameText;

        if (!homeOrAway.equals(LineupSide.HOME_SIDE.name())) {
            team = model.matchRow().data().getAwayTeam();
            teamLogo = awayLogo;
            teamName = awayNameText;
        }

        // With no logo text, the logo and name keep their previous content, but the click listener
        // is still set.
        if (team.logoText() != null) {
            AppUtils.setImageBinder(team.logoText().logo().url(), this, teamLogo, AppServices.Placeholders.getTeam(), 0);
            teamName.setText(team.logoText().title().text());
        }
        teamLogo.setOnClickListener(new TeamClickListener(homeOrAway));


    }

    /**
     * Each listed text gets 90% of the given alpha; for example 1.0 becomes 0.9 and 0.5 becomes
     * 0.45.
     */
    public void setChildItemAlpha(float alpha) {

        homeNameText.setAlpha(Float.parseFloat((alpha * 0.9) + ""));
        awayNameText.setAlpha(Float.parseFloat((alpha * 0.9) + ""));
        bottomText.setAlpha(Float.parseFloat((alpha * 0.9) + ""));
        topText.setAlpha(Float.parseFloat((alpha * 0.9) + ""));

    }

    private void updateTeamPositions(double dragProgress, double defaultAlpha) {
        // Both blocks get the same Y: `awayBaseY` + (1 − progress) × `defaultAlpha` × 0.58. With a
        // base of 100, progress 0.5 and `defaultAlpha` 200, that is 100 + 0.5×200×0.58 = 158.
        homeContainer.setY(resolvePosition(Float.parseFloat((awayBaseY + (1 - dragProgress) * (defaultAlpha) * 0.58) + ""), "home_y"));
        awayContainer.setY(resolvePosition(Float.parseFloat((awayBaseY + (1 - dragProgress) * (defaultAlpha) * 0.58) + ""), "away_y"));

        // At progress 1 the shift is zero, so both blocks sit at their captured base X.
        double moveFactorX = isCountingDown ? 0.9 : 1.2;

        if (!RtlUtils.isRtl()) {
            // The left block moves right and the right block moves left. With `homeStartX` 50,
            // width 900, progress 0.5 and factor 1.2, `sideOffset` is 250 and the left block lands
            // at 50 + 250×0.6 = 200.
            homeContainer.setX(resolvePosition(Float.parseFloat((homeStartX + sideOffset * ((1 - dragProgress) * moveFactorX)) + ""), "home_x"));
            awayContainer.setX(resolvePosition(Float.parseFloat((awayStartX - sideOffset * ((1 - dragProgress) * moveFactorX)) + ""), "away_x"));
        } else {
            // In right-to-left layouts the away block is on the left, so it uses `homeStartX`,
            // which was captured from the away container.
            awayContainer.setX(resolvePosition(Float.parseFloat((homeStartX + sideOffset * ((1 - dragProgress) * moveFactorX)) + ""), "away_x"));
            homeContainer.setX(resolvePosition(Float.parseFloat((awayStartX - sideOffset * ((1 - dragProgress) * moveFactorX)) + ""), "home_x"));
        }
    }

    // Non-positive values fall back to the layout position recorded after binding.
    private float resolvePosition(Float position, String key) {
        // Zero counts as non-positive, so a value computed as exactly 0 also snaps to the recorded
        // spot.
        if (position > 0) {
            return position;
        }
        // Returns 0 when the map or key is missing, which happens if `animateItems` runs before
        // the posted capture.
        if (teamPositions == null) {
            return 0;
        }
        if (!teamPositions.containsKey(key)) {
            return 0;
        }
        if (teamPositions.get(key) == null) {
            return 0;
        }
        return teamPositions.get(key);
    }

    private void updateResultPositions(double dragProgress, double defaultAlpha) {
        // The result row, centre text and countdown share one Y, using factor 0.53 with
        // `resultBaseY`.
        resultContainer.setY(resolvePosition(Float.parseFloat((resultBaseY + (1 - dragProgress) * (defaultAlpha) * 0.53) + ""), "result_y"));
        centerText.setY(resolvePosition(Float.parseFloat((resultBaseY + (1 - dragProgress) * (defaultAlpha) * 0.53) + ""), "center_y"));
        countDownContainer.setY(resolvePosition(Float.parseFloat((resultBaseY + (1 - dragProgress) * (defaultAlpha) * 0.53) + ""), "count_down_y"));
    }

    public void animateItems(double dragProgress, double defaultAlpha) {
        // The scale equals the drag progress directly. Base positions are captured after scaling
        // but before any move, so they still reflect the untranslated layout.
        setTeamScale(dragProgress);
        captureBasePositions();
        updateTeamPositions(dragProgress, defaultAlpha);
        updateResultPositions(dragProgress, defaultAlpha);
    }

    private void captureBasePositions() {
        if (!positionsCaptured) {
            awayBaseY = awayContainer.getY();
            // 12 dp is added, converted to pixels, below the centre text's Y.
            resultBaseY = centerText.getY() + DensityUtils.toPx(12f);

            homeStartX = RtlUtils.isRtl() ? awayContainer.getX() : homeContainer.getX();
            awayStartX = RtlUtils.isRtl() ? homeContainer.getX() : awayContainer.getX();

            // `getWidth()/3` is integer division, so a width of 1000 gives 333. If the first call
            // happens before layout, the width is 0 and the offset is negative.
            sideOffset = getWidth() / 3 - (homeStartX);
            positionsCaptured = true;
        }
    }

    private void setTeamScale(double scaleFactor) {
        homeContainer.setScaleX(Float.parseFloat(scaleFactor + ""));
        homeContainer.setScaleY(Float.parseFloat(scaleFactor + ""));

        awayContainer.setScaleX(Float.parseFloat(scaleFactor + ""));
        awayContainer.setScaleY(Float.parseFloat(scaleFactor + ""));
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            // Only the listener is removed, so timer ticks stop reaching the text views; the timer
            // object stays assigned.
            countDownTimer.removeListener();
        }
    }

    class TeamClickListener implements OnClickListener {

        private String side;

        public TeamClickListener(String side) {
            this.side = side;
        }

        @Override
        public void onClick(View view) {
            // Navigates first, then logs an analytics event with the team id, using an empty id
            // when it is null.
            onTeamClick(side);
            trackTeamSelection();
        }

        private void trackTeamSelection() {
            String homeTeamId = (matchModel.matchRow().data().getHomeTeam().teamId() != null ?
                    matchModel.matchRow().data().getHomeTeam().teamId() : "");

            String awayTeamId = (matchModel.matchRow().data().getAwayTeam().teamId() != null ?
                    matchModel.matchRow().data().getAwayTeam().teamId() : "");

            assert homeTeamId != null;
            assert awayTeamId != null;

            // The literal matches `LineupSide.HOME_SIDE.name()`, which is the string passed in at
            // construction.
            if (side.equals("HOME_SIDE")) {
                App.environment().analytics().matchDetail().matchHeaderHomeTeamSelection(homeTeamId);
            } else {
                App.environment().analytics().matchDetail().matchHeaderHomeTeamSelection(awayTeamId);
            }
        }
    }

    /**
     * Coordinates are compared with the children's `getX`/`getY`, so they must be in this view's
     * own coordinate space. Bounds are strict, so edge pixels miss. Each test is separate, so
     * overlapping areas can trigger more than one navigation.
     */
    public void handleClick(float topTextClickedX, float topTextClickedY, float teamClickedX, float teamClickedY) {
        if (isInsideTopText(topTextClickedX, topTextClickedY)) {
            openLeagueDetail();
        }
        if (isInsideHomeContainer(teamClickedX, teamClickedY)) {
            onTeamClick(LineupSide.HOME_SIDE.name());
        }
        if (isInsideAwayContainer(teamClickedX, teamClickedY)) {
            onTeamClick(LineupSide.AWAY_SIDE.name());
        }
    }

    private boolean isInsideTopText(float topTextClickedY, float homeTeamClickedY) {
        return topTextClickedY > topText.getX() && topTextClickedY < (topText.getX() + topText.getWidth()) &&
                homeTeamClickedY > topText.getY() && homeTeamClickedY < (topText.getY() + topText.getHeight());
    }

    private boolean isInsideHomeContainer(float homeClickedX, float homeTeamClickedY) {
        return homeClickedX > homeContainer.getX() && homeClickedX < (homeContainer.getX() + homeContainer.getWidth()) &&
                homeTeamClickedY > homeContainer.getY() && homeTeamClickedY < (homeContainer.getY() + homeContainer.getHeight());
    }

    private boolean isInsideAwayContainer(float awayClickedX, float awayTeamClickedY) {
        return awayClickedX > awayContainer.getX() && awayClickedX < (awayContainer.getX() + awayContainer.getWidth()) &&
                awayTeamClickedY > awayContainer.getY() && awayTeamClickedY < (awayContainer.getY() + awayContainer.getHeight());
    }

    /**
     * Opens team detail with the team's target, logo URL and title; nothing happens when the logo
     * text or its target is null.
     */
    private void onTeamClick(String side) {
        if (matchModel != null && matchModel.matchRow() != null &&
                matchModel.matchRow().data() != null) {
            LogoTextModel homeModel = matchModel.matchRow().data().getHomeTeam().logoText();
            LogoTextModel awayModel = matchModel.matchRow().data().getAwayTeam().logoText();

            if (side.equals(LineupSide.HOME_SIDE.name())) {
                if (matchModel.matchRow().data().getHomeTeam() != null &&
                        homeModel != null &&
                        homeModel.target() != null) {
                    AppNavigation.TeamDetailNavigation.teamDetailNavigator(homeModel.target(),
                            homeModel.logo().url(),
                            homeModel.title().text());
                }
            } else {
                if (matchModel.matchRow().data().getAwayTeam() != null &&
                        awayModel != null &&
                        awayModel.target() != null) {
                    AppNavigation.TeamDetailNavigation.teamDetailNavigator(awayModel.target(),
                            awayModel.logo().url(),
                            awayModel.title().text());
                }
            }
        }
    }

    public void setPaddingTopForContainer(int paddingTop) {
        ConstraintLayout mainContainer = findViewById(R.id.main_container);
        // Sets only the top padding; left, right and bottom padding become 0.
        mainContainer.setPadding(0, paddingTop, 0, 0);
    }
}
