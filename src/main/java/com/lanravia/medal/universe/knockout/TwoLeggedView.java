/*
 * Custom view that shows one knockout tie: team logos, each leg's result or kickoff time, an
 * aggregate score and connector indicators above and below. bind sizes the boxes from a quarter of
 * the screen width and sets the indicators. For a non-null tie it also fills logos, leg rows and
 * the aggregate, and makes the view clickable. Sizing sets the ready flag that lets dispatchDraw
 * paint the connecting paths and arcs over the children. A click logs an analytics event for the
 * current screen and opens the match detail of the second leg when present, else the first.
 */
package com.lanravia.medal.universe.knockout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.color2.ColorValue;
import app.datetime.LocaleManager;
import app.fixtures.Leg;
import app.fixtures.TwoLeggedTie;
import sports.model.ApiResponse;
import app.league.LeagueDetailController;
import app.match.model.MatchStatus;
import app.target.PageElement;
import app.team2.TeamDetailController;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.AppNavigation.MatchDetailNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.medal.universe.matchdetail.MatchDetailController;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

import launch.LaunchManager;

public class TwoLeggedView extends RelativeLayout implements View.OnClickListener{
	/**
	 * Tie from the last bind with non-null data; the score, penalty and click methods read it, so
	 * they must run only after bind has set it.
	 */
	private TwoLeggedTie tie;

	private RelativeLayout firstLegContainer,secondLegContainer, borderView, penaltyContainer;
	private RtlTextView firstLegHomeScore,firstLegAwayScore,secondLegHomeScore,secondLegAwayScore,homeScore,awayScore,homePenaltyScore,awayPenaltyScore,firstLegScoreLine,secondLegScoreLine;
	private View topIndicator,bottomIndicator;
	/**
	 * Set by layoutViews; until then dispatchDraw skips the custom paths and arcs, which depend on
	 * the sizes layoutViews computes.
	 */
	boolean ready = false;
	boolean twoLegged = false;
	int indicatorSize = 0;
	private ConstraintLayout rootLayout;
	private SMImageView homeTeamLogo,awayTeamLogo;
	private LinearLayout resultContainer;
	private ImageViewBinder homeLogoBinder,  awayLogoBinder;


	public TwoLeggedView(Context context) {
		super(context);
		init();
	}

	public TwoLeggedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TwoLeggedView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Called from every constructor, so the layout is inflated and all child references are
	 * resolved before any bind.
	 */
	public void init(){
		inflate(getContext(),R.layout.m_legged_view,this);
		rootLayout =  findViewById(R.id.rootView);
		borderView =  findViewById(R.id.borderView);
		homeTeamLogo = findViewById(R.id.homeTeamLogo);
		awayTeamLogo = findViewById(R.id.awayTeamLogo);

		firstLegContainer = findViewById(R.id.resultContainerFirstLeg);
		secondLegContainer = findViewById(R.id.resultContainerSecondLeg);
		resultContainer = findViewById(R.id.resultContainer);
		penaltyContainer = findViewById(R.id.resultContainerPenalty);

		firstLegHomeScore = findViewById(R.id.txt_home_score_firstLeg);
		firstLegAwayScore = findViewById(R.id.txt_away_score_firstLeg);
		secondLegHomeScore = findViewById(R.id.txt_home_score_secondLeg);
		secondLegAwayScore = findViewById(R.id.txt_away_score_secondLeg);
		homeScore = findViewById(R.id.txt_home_score);
		awayScore = findViewById(R.id.txt_away_score);
		homePenaltyScore = findViewById(R.id.txt_home_penalty_score);
		awayPenaltyScore = findViewById(R.id.txt_away_penalty_score);
		firstLegScoreLine = findViewById(R.id.txt_score_lin_firstLeg);
		secondLegScoreLine = findViewById(R.id.txt_score_lin_secondLeg);

		topIndicator = findViewById(R.id.topIndicator);
		bottomIndicator = findViewById(R.id.bottomIndicator);


		homeLogoBinder = ImageViewBinder.builder()
				.view(this)
				.ivImage(homeTeamLogo)
				.build();

		awayLogoBinder = ImageViewBinder.builder().view(this).ivImage(awayTeamLogo).build();


		// ViewGroups set the will-not-draw flag by default; clearing it lets this view take part
		// in its own drawing pass.
		this.setWillNotDraw(false);
	}

	public void bind(TwoLeggedTie twoLeggedTie, IndicatorState indicatorState, ApiResponse extras) {

		// Layout and indicators are applied even for a null tie, so the empty frame is still sized
		// and drawn while earlier data and the click listener stay as they were.
		layoutViews();
		setIndicators(indicatorState);

		if (twoLeggedTie == null){
			return;
		}

		tie = twoLeggedTie;
		twoLegged = twoLeggedTie.twoLegged();
		setTeamImages(twoLeggedTie);


		// INVISIBLE keeps the second-leg row's space in the layout when the tie is a single match.
		secondLegContainer.setVisibility(twoLeggedTie.twoLegged() ? RelativeLayout.VISIBLE : RelativeLayout.INVISIBLE);


		bindLeg(firstLegHomeScore, firstLegAwayScore, firstLegScoreLine, twoLeggedTie.firstLeg());
		// home and away labels are swapped for the second leg
		bindLeg(secondLegAwayScore, secondLegHomeScore, secondLegScoreLine, twoLeggedTie.secondLeg());
		bindScores();
		bindPenalties();
		setOnClickListener(this);
	}

	private void setTeamImages(TwoLeggedTie twoLeggedTie) {
		// A null or empty team string falls back to the shared placeholder team image; both logos
		// get the theme's section background.
		if(!orEmpty(twoLeggedTie.home()).equals("")){
			homeLogoBinder.bind(AppUtils.getImageByUrl(orEmpty(twoLeggedTie.home()),null).toBuilder()
					.transform(1).background((ColorValue.create(ThemeUtils.readColor(getContext(), R.attr.sectionBackground)))).build());
		}else{
			homeLogoBinder.bind(AppUtils.getImageByUrl(AppServices.Placeholders.getTeamUrl(),null).toBuilder()
					.transform(1).background((ColorValue.create(ThemeUtils.readColor(getContext(), R.attr.sectionBackground)))).build());

		}

		if(!orEmpty(twoLeggedTie.away()).equals("")){
			awayLogoBinder.bind(AppUtils.getImageByUrl(orEmpty(twoLeggedTie.away()),null).toBuilder()
					.transform(1).background((ColorValue.create(ThemeUtils.readColor(getContext(), R.attr.sectionBackground)))).build());
		}else{
			awayLogoBinder.bind(AppUtils.getImageByUrl(AppServices.Placeholders.getTeamUrl(),null).toBuilder()
					.transform(1).background((ColorValue.create(ThemeUtils.readColor(getContext(), R.attr.sectionBackground)))).build());
		}
	}

	/**
	 * Exactly one branch matches a non-null state; a null state leaves both indicators as they
	 * were.
	 */
	private void setIndicators(IndicatorState indicatorState) {
		if(indicatorState == IndicatorState.BOTH){
			topIndicator.setVisibility(VISIBLE);
			bottomIndicator.setVisibility(VISIBLE);
		}
		if(indicatorState == IndicatorState.UP){
			topIndicator.setVisibility(VISIBLE);
			bottomIndicator.setVisibility(GONE);
		}
		if(indicatorState == IndicatorState.DOWN){
			topIndicator.setVisibility(GONE);
			bottomIndicator.setVisibility(VISIBLE);
		}
		if(indicatorState == IndicatorState.NONE){
			topIndicator.setVisibility(GONE);
			bottomIndicator.setVisibility(GONE);
		}
	}
	private String orEmpty(String element) {
		return (element == null || element.equals("")) ? "" : element;
	}

	private void invalidateDrawing(){
		ready = true;
		invalidate();
	}


	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Painted after the children, so the paths and arcs lie on top of the score boxes and
		// logos.
		if(ready){

			KnockoutDrawUtils.drawPaths(canvas, borderView, firstLegContainer, homeTeamLogo, indicatorSize, twoLegged, getContext());
			KnockoutDrawUtils.drawArcs(canvas,firstLegContainer,borderView, twoLegged,getContext());
		}
	}

	private void layoutViews() {
		// Screen width comes from the current activity, which must be a MainActivity or the cast
		// throws ClassCastException.
		DisplayMetrics metrics = new DisplayMetrics();
		((MainActivity)LaunchManager.getCurrent()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Integer division throughout: a 1080-pixel-wide display gives a 270-pixel tie width,
		// 90-pixel boxes and 10-pixel indicators.
		int twoLeggedWidth = metrics.widthPixels/4;
		int boxHeight = twoLeggedWidth/3;
		indicatorSize = boxHeight/9;
		KnockoutDrawUtils.drawRootView( twoLeggedWidth,  rootLayout);
		KnockoutDrawUtils.drawBorderSquare(twoLeggedWidth,  boxHeight,  borderView, getContext(), ThemeUtils.readColor(getContext(), R.attr.sectionBackground));
		KnockoutDrawUtils.scaleImageSize( boxHeight,  homeTeamLogo,  awayTeamLogo, indicatorSize, getContext());
		KnockoutDrawUtils.drawResultBoxes( firstLegContainer, twoLeggedWidth, "top",  boxHeight, getContext());
		KnockoutDrawUtils.drawResultBoxes( secondLegContainer, twoLeggedWidth, "bottom",  boxHeight, getContext());
		KnockoutDrawUtils.drawResultBoxes( resultContainer, twoLeggedWidth, "",  boxHeight, getContext());
		invalidateDrawing();
	}

	/**
	 * Colors only the inner root layout, not this view's own background.
	 */
	public void setBackground(int color){
		rootLayout.setBackgroundColor(color);
	}

	private void bindPenalties() {
		if (tie.secondLeg() != null && tie.secondLeg().awayPenalty() != null && tie.secondLeg().awayPenalty() != null) {
			penaltyContainer.setVisibility(View.VISIBLE);
			awayPenaltyScore.setText(tie.secondLeg().awayPenalty());
			homePenaltyScore.setText(tie.secondLeg().homePenalty());
		} else {
			penaltyContainer.setVisibility(View.GONE);
		}
		// the penalty row stays hidden regardless of the data
		penaltyContainer.setVisibility(View.GONE);
	}

	private void bindScores() {
		String scoreHome = "";
		String scoreAway = "";

		// Two-legged ties show the aggregate, pairing each team's first-leg score with its score
		// from the swapped side of the second leg. For example, a first leg of 2-1 and a second
		// leg with home 1 and away 1 give home 2+1=3 and away 1+1=2. If a leg or a needed score is
		// missing, that side stays empty.
		if (twoLegged) {
			if (tie.firstLeg() != null && tie.secondLeg() != null) {
				if (hasValue(tie.firstLeg().homeScore()) && hasValue(tie.secondLeg().awayScore())) {
					// The two ints are added before being appended to the empty string, so 2 and 1
					// give "3"; a non-numeric score makes parseInt throw.
					scoreHome += Integer.parseInt(tie.firstLeg().homeScore()) + Integer.parseInt(tie.secondLeg().awayScore());
				}
				if (hasValue(tie.firstLeg().awayScore()) && hasValue(tie.secondLeg().homeScore())) {
					scoreAway += Integer.parseInt(tie.firstLeg().awayScore()) + Integer.parseInt(tie.secondLeg().homeScore());
				}
			}
		} else {
			// A single match shows the first leg's scores as they are, and a null score stays
			// empty text.
			if (tie.firstLeg() != null) {
				if (tie.firstLeg().homeScore() != null)
					scoreHome = tie.firstLeg().homeScore();
				if (tie.firstLeg().awayScore() != null)
					scoreAway = tie.firstLeg().awayScore();
			}
		}
		homeScore.setText(scoreHome);
		awayScore.setText(scoreAway);
		colorScores(scoreHome, scoreAway);

	}

	private boolean hasValue(String s) {
		return (s != null) && !s.equals("");
	}

	private void colorScores(String scoreHome, String scoreAway) {
		// Colors change only when both scores are present; otherwise the labels keep their earlier
		// colors.
		if (hasValue(scoreHome) && hasValue(scoreAway)) {
			Integer home = Integer.parseInt(scoreHome);
			Integer away = Integer.parseInt(scoreAway);
			if (home.equals(away) && !twoLegged) {
				homeScore.setTextColor(ThemeUtils.readColor(getContext(), R.attr.textColorSecondary));
				awayScore.setTextColor(ThemeUtils.readColor(getContext(), R.attr.textColorSecondary));
				return;
			}
			boolean homeTeamLookUp;

			// A level two-legged aggregate such as 3-3 is settled by awayAdvances. Otherwise the
			// higher score, as in 3-2, gets the accent color and the other the secondary color.
			if (home.equals(away) && twoLegged) {
				homeTeamLookUp = awayAdvances();
			} else {
				if (home > away) {
					homeTeamLookUp = true;
				} else {
					homeTeamLookUp = false;
				}
			}

			homeScore.setTextColor(homeTeamLookUp ? ThemeUtils.readColor(getContext(), R.attr.colorAccent) : ThemeUtils.readColor(getContext(), R.attr.textColorSecondary));
			awayScore.setTextColor(homeTeamLookUp ? ThemeUtils.readColor(getContext(), R.attr.textColorSecondary) : ThemeUtils.readColor(getContext(), R.attr.colorAccent));

		}
	}

	// Settles a level tie by away goals, then by penalties; true when the home side goes through.
	private boolean awayAdvances() {
		int firstAway = 0;
		int secondAway = 0;
		if (tie.firstLeg() != null && hasValue(tie.firstLeg().awayScore())) {
			firstAway += Integer.parseInt(tie.firstLeg().awayScore());
		}
		if (tie.secondLeg() != null && hasValue(tie.secondLeg().awayScore())) {
			secondAway += Integer.parseInt(tie.secondLeg().awayScore());
		}

		// firstAway is the tie's away team's goals in the first leg, and secondAway is the tie's
		// home team's goals in the second leg, where it plays away. So 1 against 2 returns true,
		// and missing scores count as 0.
		if (firstAway != secondAway) {
			return firstAway < secondAway;
		}
		// With equal away goals the shootout decides. The second leg's away penalty belongs to the
		// tie's home team, and missing penalties count as 0, so no penalty data returns false.
		if (tie.secondLeg() != null) {
			int homePenalty = (hasValue(tie.secondLeg().homePenalty())) ? Integer.parseInt(tie.secondLeg().homePenalty()) : 0;
			int awayPenalty = (hasValue(tie.secondLeg().awayPenalty())) ? Integer.parseInt(tie.secondLeg().awayPenalty()) : 0;
			return awayPenalty > homePenalty;
		} else {
			return false;
		}

	}

	private void bindLeg(RtlTextView homeLabel, RtlTextView awayLabel, RtlTextView lineLabel, Leg leg) {
		// A missing leg shows blank scores and a dash, a finished leg shows its scores, and any
		// other leg shows its kickoff time in place of the dash.
		if (leg == null) {
			homeLabel.setText("");
			awayLabel.setText("");
			lineLabel.setText("-");
		} else if (isFinished(leg)) {
			homeLabel.setText(leg.homeScore());
			awayLabel.setText(leg.awayScore());
			lineLabel.setText("-");
		} else {
			homeLabel.setText("");
			awayLabel.setText("");
			// The date is read as whole seconds and turned into milliseconds, so "120" becomes
			// 120000; a non-numeric date makes parseLong throw.
			lineLabel.setText((leg.date() != null) ? LocaleManager.get().legViewDateTime(Long.parseLong(leg.date()) * 1000L) : "-");
		}
	}

	private boolean isFinished(Leg leg) {
		// A null status counts as scheduled, so a leg without a status is never treated as
		// finished; statuses are compared by key.
		return statusOrScheduled(leg.matchStatus()).getKey().equals(MatchStatus.FINAL.getKey());
	}

	private MatchStatus statusOrScheduled(MatchStatus matchStatus) {
		return (matchStatus == null) ? MatchStatus.SCHEDULED : matchStatus;
	}

	@Override
	public void onClick(View v) {
		// canNavigate requires a tie whose first leg has a target. The second leg is then
		// preferred when it exists, and a null target on it makes the click do nothing.
		if (canNavigate()) {
			PageElement target = null;
			if (tie.secondLeg() != null) {
				target = tie.secondLeg().target();
			} else if (tie.firstLeg() != null) {
				target = tie.firstLeg().target();
			}
			if (target != null) {
				trackSelection();
				MatchDetailNavigation.matchDetailNavigator(target);
			}
		}
	}

	private void trackSelection() {
		// Picks the same leg as onClick, whose target is already known to be non-null; screens
		// other than league, match and team detail log nothing.
		Controller currentController = AppServices.ControllerHolder.getCurrentController();
		if(currentController instanceof LeagueDetailController){
			App.environment().analytics().league().leagueStandingMatchTab()
					.matchItemSelectedInStanding((tie.secondLeg() == null ? tie.firstLeg() : tie.secondLeg()).target().id());
		}else if(currentController instanceof MatchDetailController){
			App.environment().analytics().matchDetail()
					.matchStandingsKnockoutSelection((tie.secondLeg() == null ? tie.firstLeg() : tie.secondLeg()).target().id());
		}else if(currentController instanceof TeamDetailController){
			App.environment().analytics().team()
					.teamStandingTab()
					.matchSelectInStanding((tie.secondLeg() == null ? tie.firstLeg() : tie.secondLeg()).target().id());
		}
	}

	private boolean canNavigate() {
		return tie != null && tie.firstLeg() != null && tie.firstLeg().target() != null;
	}

	public enum IndicatorState{
		UP,
		DOWN,
		BOTH,
		NONE
	}

	public void makeLeggedViewTransparent(){
		// Recomputes the same width and box height as layoutViews, so the border square keeps its
		// usual size with a transparent fill; the indicator size and ready flag stay unchanged.
		DisplayMetrics metrics = new DisplayMetrics();
		((MainActivity)LaunchManager.getCurrent()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int twoLeggedWidth = metrics.widthPixels/4;
		int boxHeight = twoLeggedWidth/3;
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		KnockoutDrawUtils.drawBorderSquare(twoLeggedWidth,  boxHeight,  borderView, getContext(), Color.TRANSPARENT);
	}
}
