/*
 * A standings-table row that inflates its own layout, shows one team's logo, name and table
 * figures, and opens the team detail screen on tap. Each missing number is shown as "-". A tap
 * logs an analytics event with the team id and then navigates, and a tap before any team is bound
 * does nothing.
 */
package com.lanravia.medal.universe.matchdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.atom.Universe;
import app.factory2.ViewUtils;

import sports.model.Team;

public class RankingRowView extends LinearLayout implements View.OnClickListener {

	private TextView nameText;
	private TextView playCountText;
	private TextView winCountText;
	private TextView equalCountText;
	private TextView loseCountText;
	private TextView diffGoalText;
	private TextView scoreText;
	private ImageViewBinder teamLogoBinder;
	private ImageView logoView;
	/**
	 * The last team passed to bind, read by onClick. It stays null until bind receives a non-null
	 * team.
	 */
	private Team team;

	public RankingRowView(Context context) {
		super(context);
		initViews();
	}

	public RankingRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public RankingRowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	/**
	 * Every constructor calls this method, and the layout is inflated straight into this
	 * LinearLayout. The columns map as follows: tv_c1 is games played, tv_c2 wins, tv_c3 draws,
	 * tv_c4 losses, tv_c5 goal difference and tv_c6 score.
	 */
	private void initViews(){
		inflate(  getContext(),R.layout.m_ranking_row_view, this);
		logoView = (ImageView) ViewUtils.findRequired(this, R.id.iv_icon);
		// The binder uses the logo ImageView both as its image target and as its view.
		teamLogoBinder = ImageViewBinder.builder().ivImage(logoView).view(logoView).build();
		nameText = findViewById(R.id.tv_name);
		playCountText = findViewById(R.id.tv_c1);
		loseCountText = findViewById(R.id.tv_c4);
		diffGoalText = findViewById(R.id.tv_c5);
		equalCountText = findViewById(R.id.tv_c3);
		winCountText = findViewById(R.id.tv_c2);
		scoreText = findViewById(R.id.tv_c6);
		setOnClickListener(this);
	}

	public void bind(Team team){
		// A null team leaves the row's current content and stored team unchanged.
		if (team == null){
			return;
		}
		this.team = team;
		// The image request uses the shared team placeholder from AppServices together with the
		// team's logo URL.
		ImageSpec imageSpec = ImageSpec.builder()
				.atom(Universe.atom("Image"))
				.placeHolder(AppServices.Placeholders.getTeam())
				.url(team.logo())
				.build();
		teamLogoBinder.bind(imageSpec);
		String name = team.name() != null ? team.name() : "-";
		nameText.setText(name);
		// For example, a playCount of 12 shows "12", and a null value shows "-". The same pattern
		// applies to each field below.
		String playCount = team.playCount() != null ? String.valueOf(team.playCount()) : "-";
		playCountText.setText(playCount);
		String winCount = team.winCount() != null ? String.valueOf(team.winCount()) : "-";
		winCountText.setText(winCount);
		String equalCount = team.equalCount() != null ? String.valueOf(team.equalCount()) : "-";
		equalCountText.setText(equalCount);
		String loseCount = team.loseCount() != null ? String.valueOf(team.loseCount()) : "-";
		loseCountText.setText(loseCount);
		String diffGoalCount = team.diffGoalCount() != null ? String.valueOf(team.diffGoalCount()) : "-";
		diffGoalText.setText(diffGoalCount);
		// Forcing left-to-right keeps a signed value such as "-3" reading in the same order in
		// right-to-left layouts.
		diffGoalText.setLayoutDirection(LAYOUT_DIRECTION_LTR);
		String score = team.score() != null ? String.valueOf(team.score()) : "-";
		scoreText.setText(score);
	}

	@Override
	public void onClick(View v) {
		if (team == null)
			return;
		// The analytics event with the team id is logged before navigating to the team detail
		// screen.
		App.environment().analytics().matchDetail().matchEventTeamSelectionRanking(team.id());
		AppNavigation.TeamDetailNavigation.teamDetailNavigator(team);
	}
}
