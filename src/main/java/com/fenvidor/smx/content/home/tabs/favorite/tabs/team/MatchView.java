/*
 * Renders one match row for a favorite team: both teams' logos and names, the date, and either the
 * kickoff time or the score with optional aggregate and penalty panels. The constructor inflates a
 * layout chosen by a styleable attribute and binds the child views once, so setupMatch and
 * setupEmptyMessage rely on construction having finished. setupMatch sends a non-null match to
 * setupMatchInfo, which picks a status branch through MatchStatusHelper and toggles the divider,
 * aggregate and penalty views to suit it. Live matches start a color animator on the optional live
 * images, and onDetachedFromWindow cancels it.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.team;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.factory2.DensityUtils;
import app.model3.MatchItem;
import app.model3.PlayInfo;
import app.model3.PlayerBasic;
import app.model3.TeamItem;
import app.sports.GameScore;
import app.sports.TeamScore;
import app.theme.AndroidUtils;

import com.fenvidor.smx.content.matchrow.MatchStatusHelper;
import com.fenvidor.smx.misc.platform.AppServices.AnimationHelper;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.ResourceIds;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.DateTimeUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MatchView extends ConstraintLayout {

    /**
     * Lazily created map from view id to looked-up view, used by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    private SMImageView homeTeamImage;
    private SMImageView awayTeamImage;
    private View emptyView;
    private RtlTextView matchDate;
    private RtlTextView homeTeamName;
    private RtlTextView awayTeamName;
    private RtlTextView playTime;
    private RtlTextView homeResult;
    private RtlTextView awayResult;

    private View dividerView;
    private View resultView;
    private View aggPenaltyView;
    private View aggView;
    private RtlTextView aggHomeScore;
    private RtlTextView aggAwayScore;
    private View penaltyView;
    private RtlTextView penaltyHomeScore;
    private RtlTextView penaltyAwayScore;
    /**
     * Defaults to true; in this class it is only stored and returned by its accessors.
     */
    private boolean enableItemClick = true;

    /**
     * Both live images may be null when the inflated layout lacks those ids, which is why every
     * use checks them.
     */
    private ImageView liveBackImage;
    private ImageView liveForegroundImage;

    /**
     * Holds the last started live animator so onDetachedFromWindow can cancel it.
     */
    private ValueAnimator mColorAnimator;

    public final boolean getEnableItemClick() {
        return this.enableItemClick;
    }

    public final void setEnableItemClick(boolean value) {
        this.enableItemClick = value;
    }

    /**
     * A null match only shows the empty view; the other children keep whatever the previous bind
     * set.
     */
    public final void setupMatch(@Nullable MatchItem match) {
        if (match != null) {
            this.emptyView.setVisibility(View.GONE);
            setupMatchInfo(match);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The text goes into tv_message inside the empty view, which must hold an RtlTextView with
     * that id.
     */
    public final void setupEmptyMessage(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        View findViewById = this.emptyView.findViewById(R.id.tv_message);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "emptyView.findViewById<R\u2026extView>(R.id.tv_message)");
        ((RtlTextView) findViewById).setText(message);
    }

    public MatchView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // defStyleAttr is passed both as the default style attribute and as the default style
        // resource.
        TypedArray matchItemTypedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.MatchView, defStyleAttr, defStyleAttr);
        // Index 0 of the MatchView styleable holds an optional layout id; 0 means unset and falls
        // back to the default favorite-team layout.
        int attrResId = matchItemTypedArray.getResourceId(0, 0);
        // The TypedArray is recycled as soon as the id is read, before inflation.
        matchItemTypedArray.recycle();
        if (attrResId == 0) {
            attrResId = R.layout.m_favorite_team_match_view;
        }
        // Inflates straight into this ConstraintLayout; every lookup below depends on it, and each
        // checked lookup throws if its id is missing from the chosen layout.
        inflate(getContext(), attrResId, this);
        View findViewById = findViewById(R.id.iv_home_team);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.iv_home_team)");
        this.homeTeamImage = (SMImageView) findViewById;
        findViewById = findViewById(R.id.tv_home_team_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_home_team_name)");
        this.homeTeamName = (RtlTextView) findViewById;
        findViewById = findViewById(R.id.tv_home_result);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_home_result)");
        this.homeResult = (RtlTextView) findViewById;

        findViewById = findViewById(R.id.iv_away_team);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.iv_away_team)");
        this.awayTeamImage = (SMImageView) findViewById;
        findViewById = findViewById(R.id.tv_away_team_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_away_team_name)");
        this.awayTeamName = (RtlTextView) findViewById;
        findViewById = findViewById(R.id.tv_away_result);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_away_result)");
        this.awayResult = (RtlTextView) findViewById;

        findViewById = findViewById(R.id.tv_match_play_date);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_match_play_date)");
        this.matchDate = (RtlTextView) findViewById;
        findViewById = findViewById(R.id.tv_play_time);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_play_time)");
        this.playTime = (RtlTextView) findViewById;
        findViewById = findViewById(R.id.lin_no_data);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.lin_no_data)");
        this.emptyView = findViewById;

        findViewById = findViewById(R.id.vg_result);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.vg_result)");
        this.resultView = findViewById;
        findViewById = findViewById(R.id.v_agg_penalty);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.v_agg_penalty)");
        this.aggPenaltyView = findViewById;
        findViewById = findViewById(R.id.vg_agg);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.vg_agg)");
        this.aggView = findViewById;

        findViewById = findViewById(R.id.tv_agg_home_score);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_agg_home_score)");
        this.aggHomeScore = (RtlTextView) findViewById;
        findViewById = findViewById(R.id.tv_agg_away_score);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_agg_away_score)");
        this.aggAwayScore = (RtlTextView) findViewById;
        findViewById = findViewById(R.id.vg_penalty);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.vg_penalty)");
        this.penaltyView = findViewById;
        findViewById = findViewById(R.id.tv_penalty_home_score);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_penalty_home_score)");
        this.penaltyHomeScore = (RtlTextView) findViewById;
        findViewById = findViewById(R.id.tv_penalty_away_score);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_penalty_away_score)");
        this.penaltyAwayScore = (RtlTextView) findViewById;

        findViewById = findViewById(R.id.view8);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.view8)");
        this.dividerView = findViewById;
        // Unlike the views above, the live images are not checked and stay null if the layout
        // omits them.
        this.liveBackImage = (ImageView) findViewById(R.id.iv_live_back);
        this.liveForegroundImage = (ImageView) findViewById(R.id.iv_live_foreground);
    }

    // Default-arguments bridge: bit 2 of the mask drops the attributes, bit 4 resets the style.
    public MatchView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void setupMatchInfo(MatchItem match) {
        RtlTextView rtlTextView = this.matchDate;
        DateTimeFormats localeManager = LocaleManager.get();
        // playTime is multiplied by 1000, as when seconds are turned into milliseconds, before the
        // locale-aware date formatting.
        rtlTextView.setText(localeManager.favoriteMatchRowDateTime(match.smBasicMatch().playTime() * 1000));
        setupHomeTeam(match);
        setupAwayTeam(match);
        // Live images are hidden on every bind so a row rebound after a live match stops showing
        // them; startLiveAnimation shows them again.
        ImageView imageView = this.liveBackImage;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        imageView = this.liveForegroundImage;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        // Not-started, canceled and postponed matches show only the kickoff time and skip the
        // whole score branch.
        if (isNotStarted(match)) {
            setupMatchTime(match);
            return;
        }
        // From here on the match has a result, so the time is hidden and both scores are filled in
        // before the panels are chosen.
        this.playTime.setVisibility(View.GONE);
        setupResult(match);
        MatchStatusHelper matchStatusHelper = MatchStatusHelper.INSTANCE;
        // The live animation depends only on the live status, independently of which panel branch
        // follows.
        if (matchStatusHelper.isMatchLive(match.smBasicMatch().status())) {
            startLiveAnimation();
        }
        matchStatusHelper = MatchStatusHelper.INSTANCE;
        // The checks run in this order and the first one that matches wins. A live penalty
        // shootout is handled before the plain live case, and a finished aggregate-plus-penalty
        // match before the aggregate-only and penalty-only cases. If none matches, the divider,
        // aggregate and penalty views keep their previous visibility.
        if (matchStatusHelper.isLivePenalty(match)) {
            this.dividerView.setVisibility(View.GONE);
            this.aggView.setVisibility(View.GONE);
            this.penaltyView.setVisibility(View.VISIBLE);
            setupPenaltyView(match);
        } else {
            matchStatusHelper = MatchStatusHelper.INSTANCE;
            if (matchStatusHelper.isLiveNormalMR(match)) {
                this.dividerView.setVisibility(View.GONE);
                this.aggView.setVisibility(View.GONE);
                this.penaltyView.setVisibility(View.GONE);
            } else {
                matchStatusHelper = MatchStatusHelper.INSTANCE;
                if (matchStatusHelper.isFinishAggregationPenaltyMR(match)) {
                    // Only this case shows the divider, alongside both the aggregate and the
                    // penalty panels.
                    this.dividerView.setVisibility(View.VISIBLE);
                    this.aggView.setVisibility(View.VISIBLE);
                    this.penaltyView.setVisibility(View.VISIBLE);
                    setupAggView(match);
                    setupPenaltyView(match);
                } else {
                    matchStatusHelper = MatchStatusHelper.INSTANCE;
                    if (matchStatusHelper.isFinishAggregationMR(match)) {
                        this.dividerView.setVisibility(View.GONE);
                        this.aggView.setVisibility(View.VISIBLE);
                        this.penaltyView.setVisibility(View.GONE);
                        setupAggView(match);
                    } else {
                        matchStatusHelper = MatchStatusHelper.INSTANCE;
                        if (matchStatusHelper.isFinishPenaltyMR(match)) {
                            this.dividerView.setVisibility(View.GONE);
                            this.aggView.setVisibility(View.GONE);
                            this.penaltyView.setVisibility(View.VISIBLE);
                            setupPenaltyView(match);
                        } else {
                            matchStatusHelper = MatchStatusHelper.INSTANCE;
                            // Reached only when every earlier check failed; a normal finish hides
                            // all three panels.
                            String status2 = match.smBasicMatch().status();
                            Intrinsics.checkExpressionValueIsNotNull(status2, "match.smBasicMatch().status()");
                            if (matchStatusHelper.isFinishNormalMR(status2)) {
                                this.dividerView.setVisibility(View.GONE);
                                this.aggView.setVisibility(View.GONE);
                                this.penaltyView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    private final void startLiveAnimation() {
        // Runs only when both live images exist; otherwise no animator is created or started.
        if (!(this.liveBackImage == null || this.liveForegroundImage == null)) {
            ImageView imageView = this.liveBackImage;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            imageView = this.liveForegroundImage;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Animates the foreground image's color from 0 to the generic red, and keeps the
            // animator in mColorAnimator for later cancelling.
            this.mColorAnimator = AnimationHelper.createColorTransitionAnim((View) this.liveForegroundImage, 0, ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_red), 500);
            ValueAnimator valueAnimator = this.mColorAnimator;
            if (valueAnimator != null) {
                valueAnimator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the animator once the view has left the window; a later bind
        // of a live match creates a new one.
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.mColorAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    private final void setupHomeTeam(MatchItem match) {
        // The logo loads only when the team and its URL exist; otherwise the image view keeps what
        // it showed before.
        TeamItem homeTeam = match.smBasicMatch().homeTeam();
        if (!(homeTeam == null || homeTeam.team() == null)) {
            PlayerBasic homePlayer = homeTeam.team();
            String imageURL = homePlayer.imageUrl();
            if (imageURL != null) {
                this.homeTeamImage.load(imageURL);
            }
        }
        RtlTextView rtlTextView = this.homeTeamName;
        TeamItem homeTeam2 = match.smBasicMatch().homeTeam();
        // The name prefers fullNameOrShortName and falls back to "-" if any link in the chain is
        // null.
        rtlTextView.setText((homeTeam2 == null || homeTeam2.team() == null || homeTeam2.team().name() == null || homeTeam2.team().name().fullNameOrShortName() == null) ? "-" : homeTeam2.team().name().fullNameOrShortName());
    }

    private final void setupAwayTeam(MatchItem match) {
        // Mirrors setupHomeTeam for the away side, with the same null fallbacks.
        TeamItem awayTeam = match.smBasicMatch().awayTeam();
        if (!(awayTeam == null || awayTeam.team() == null)) {
            PlayerBasic awayPlayer = awayTeam.team();
            String imageURL = awayPlayer.imageUrl();
            if (imageURL != null) {
                this.awayTeamImage.load(imageURL);
            }
        }
        RtlTextView rtlTextView = this.awayTeamName;
        TeamItem awayTeam2 = match.smBasicMatch().awayTeam();
        rtlTextView.setText((awayTeam2 == null || awayTeam2.team() == null || awayTeam2.team().name() == null || awayTeam2.team().name().fullNameOrShortName() == null) ? "-" : awayTeam2.team().name().fullNameOrShortName());
    }

    private final boolean isNotStarted(MatchItem match) {
        MatchStatusHelper matchStatusHelper = MatchStatusHelper.INSTANCE;
        String status = match.smBasicMatch().status();
        Intrinsics.checkExpressionValueIsNotNull(status, "match.smBasicMatch().status()");
        // Short-circuits: returns true as soon as the normal or canceled not-started check passes,
        // otherwise the postponed check decides. The status is re-read and asserted non-null
        // before each check.
        if (!matchStatusHelper.isNotStartedNormalMR(status)) {
            matchStatusHelper = MatchStatusHelper.INSTANCE;
            status = match.smBasicMatch().status();
            Intrinsics.checkExpressionValueIsNotNull(status, "match.smBasicMatch().status()");
            if (!matchStatusHelper.isNotStartedCanceledMR(status)) {
                matchStatusHelper = MatchStatusHelper.INSTANCE;
                status = match.smBasicMatch().status();
                Intrinsics.checkExpressionValueIsNotNull(status, "match.smBasicMatch().status()");
                return matchStatusHelper.isNotStartedPostponedMR(status);
            }
        }
        return true;
    }

    private final void setupMatchTime(MatchItem match) {
        // Shows only the time: result, divider, aggregate and combined aggregate-penalty views are
        // hidden, while the penalty view is left unchanged.
        this.playTime.setVisibility(View.VISIBLE);
        this.dividerView.setVisibility(View.GONE);
        this.resultView.setVisibility(View.GONE);
        RtlTextView rtlTextView = this.playTime;
        // Here the multiplier is the long 1000L, and the result is formatted as hour and minute
        // only.
        String hourMinute = DateTimeUtils.HourMinuteFormatter.getHourMinute(match.smBasicMatch().playTime() * 1000L);
        rtlTextView.setText(hourMinute);
        this.aggView.setVisibility(View.GONE);
        this.aggPenaltyView.setVisibility(View.GONE);
    }

    private final void setupResult(MatchItem match) {
        String str;
        this.playTime.setVisibility(View.GONE);
        // A new background is built on every call from 25 dp converted to pixels and the theme's
        // sectionBackground color.
        this.resultView.setBackground((Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(0), DensityUtils.toPx(25.0f), 0, AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground)));
        this.resultView.setVisibility(View.VISIBLE);
        RtlTextView rtlTextView = this.homeResult;
        GameScore score = match.smBasicMatch().score();
        TeamScore homeScore;
        // Each side's score falls back to "-" when the score, that side's score or its text is
        // null.
        if (score != null && (homeScore = score.homeScore()) != null && (str = homeScore.score()) != null) {
            rtlTextView.setText(str);
        } else {
            rtlTextView.setText("-");
        }
        rtlTextView = this.awayResult;
        score = match.smBasicMatch().score();
        TeamScore awayScore;
        if (score != null && (awayScore = score.awayScore()) != null && (str = awayScore.score()) != null) {
            rtlTextView.setText(str);
        } else {
            rtlTextView.setText("-");
        }
    }

    private final void setupAggView(MatchItem match) {
        RtlTextView rtlTextView;
        String str = null;
        rtlTextView = this.aggHomeScore;
        // Aggregate numbers come from the first leg's score, not from the current match score.
        PlayInfo firstLegInfo = match.firstLegInfo();
        // A missing link passes null to setText, which leaves the text empty.
        rtlTextView.setText((firstLegInfo != null && firstLegInfo.score() != null && firstLegInfo.score().homeScore() != null) ? firstLegInfo.score().homeScore().score() : null);
        rtlTextView = this.aggAwayScore;
        PlayInfo firstLegInfo2 = match.firstLegInfo();
        if (!(firstLegInfo2 == null || firstLegInfo2.score() == null || firstLegInfo2.score().awayScore() == null)) {
            str = firstLegInfo2.score().awayScore().score();
        }
        rtlTextView.setText(str);
    }

    private final void setupPenaltyView(MatchItem match) {
        RtlTextView rtlTextView;
        String str = null;
        rtlTextView = this.penaltyHomeScore;
        // Penalty numbers are the penaltyScore fields of the current score; any null link likewise
        // leaves the text empty.
        GameScore score = match.smBasicMatch().score();
        rtlTextView.setText((score != null && score.homeScore() != null) ? score.homeScore().penaltyScore() : null);
        rtlTextView = this.penaltyAwayScore;
        GameScore score2 = match.smBasicMatch().score();
        if (score2 != null && score2.awayScore() != null) {
            str = score2.awayScore().penaltyScore();
        }
        rtlTextView.setText(str);
    }

    public MatchView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 resets the style to 0 while keeping the given attributes.
        this(context, attributeSet, 0, 4, null);
    }

    public MatchView(@NotNull Context context) {
        // Mask 6 drops the attributes and resets the style, so the layout comes from the theme or
        // the default.
        this(context, null, 0, 6, null);
    }

    /**
     * Empties the cache so that later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for an id, or looks it up and stores it. A null result is stored too
     * but reads back as null, so that id is looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
