/*
 * Shows one player on the lineup pitch: avatar, short or full name, shirt number, and badges for
 * goals, cards and substitution, all derived from the player's incident list. bind fills every
 * part from a ParticipantSummary and installs a click listener. A click either follows the
 * player's target URL or, when a MatchLineup stat target was supplied through
 * setMatchStatPlayerTarget, pushes a MatchPlayerStatController preselected with this player onto
 * the current Conductor router. The summary from the last bind is kept in a field so click
 * handling can build the selected PlayerItem from it.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.binder.Binder2;

import app.color2.ColorValue;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.matchdetail.matchplayerstat.view.MatchPlayerStatController;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.ImageSize;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import app.cards.MatchLineup;

import incident.IncidentType;

import sports.model.Incident2;
import sports.model.ParticipantSummary;

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import app.atom.Universe;

import java.util.List;

import app.model3.NamedItem;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;

public class LineupPlayerView extends RelativeLayout implements Binder2<ParticipantSummary> {

    com.lanravia.universe.image.basic.ImageViewBinder avatarImage;
    SMImageView goalIcon;
    SMImageView substitutionIcon;
    ImageView cardIcon;
    RtlTextView shirtNumberText;
    RtlTextView nameText;
    RtlTextView goalNumberText;
    RtlTextView substitutionText;
    ViewGroup goalNumberContainer;
    ViewGroup substitutionContainer;
    RtlTextView rankingText;
    /**
     * A 1dp stroke and a 10dp corner radius are shared by the rounded badge backgrounds and
     * converted to pixels once per view.
     */
    int strokeWidth = DensityUtils.toPx(1);
    int cornerRadius = DensityUtils.toPx(10);
    /**
     * Field initializers run after the superclass constructor and before initViews, so context and
     * backgroundColor are ready when initViews builds the badge backgrounds.
     */
    Context context = getContext();
    int backgroundColor = context.getResources().getColor(R.color.mdl_nc_generic_white);

    private ParticipantSummary player;
    /**
     * Null means clicks navigate to the player's own target; non-null switches clicks to opening
     * the stats comparison.
     */
    private MatchLineup statPlayerTarget;

    public LineupPlayerView(Context context) {
        super(context);
        initViews();
    }

    public LineupPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LineupPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the player layout into this view, looks up each child and starts with the card,
     * goal, substitution and ranking views hidden. INVISIBLE keeps their space, so the layout does
     * not shift when bind shows them.
     */
    private void initViews() {
        inflate(getContext(), R.layout.m_lineup_player, this);
        ImageView avatarView = ViewUtils.findRequired(this, R.id.iv_avatar);
        goalIcon = findViewById(R.id.iv_goal_no);
        substitutionIcon = findViewById(R.id.iv_substitution);
        // The avatar ImageView is both the bound view and the image target of the binder.
        avatarImage = ImageViewBinder.builder().view(avatarView).ivImage(avatarView).build();
        AppUtils.setImageVector(substitutionIcon, "m_ic_incident_substitiution");
        nameText = findViewById(R.id.tv_name);
        shirtNumberText = findViewById(R.id.tv_shirt_number);
        goalNumberText = findViewById(R.id.tv_goal_no);
        substitutionText = findViewById(R.id.tv_substitution);
        goalNumberContainer = findViewById(R.id.ll_goalNumber);
        substitutionContainer = findViewById(R.id.ll_substitution);
        rankingText = findViewById(R.id.tv_ranking);
        cardIcon = findViewById(R.id.iv_card);

        cardIcon.setVisibility(INVISIBLE);
        goalNumberContainer.setVisibility(INVISIBLE);
        substitutionContainer.setVisibility(INVISIBLE);
        rankingText.setVisibility(INVISIBLE);

        goalNumberContainer.setBackground(AppUtils.DrawableBuilder.builder(
                strokeWidth,
                cornerRadius,
                backgroundColor,
                context.getResources().getColor(R.color.mdl_nc_generic_white)
        ));

        substitutionContainer.setBackground(AppUtils.DrawableBuilder.builder(
                strokeWidth,
                cornerRadius,
                backgroundColor,
                context.getResources().getColor(R.color.mdl_nc_generic_white)
        ));
    }

    /**
     * Shows the substitution badge when any incident is SUB_IN, SUB_OUT or SUB. The text takes the
     * time of the last such incident in list order, so incidents at times A then B show B. A null
     * incident list returns before anything changes.
     */
    private void updateSubstitution(ParticipantSummary participantSummary) {
        List<Incident2> incidents = participantSummary.incidentsList();
        if (incidents == null)
            return;
        substitutionContainer.setVisibility(INVISIBLE);
        boolean hasSubstitution = false;
        for (int i = 0; i < incidents.size(); i++) {
            Incident2 incident  = incidents.get(i);
            if (incident.type().equals(IncidentType.SUB_IN.getValue())
                    || incidents.get(i).type().equals(IncidentType.SUB_OUT.getValue())
                    || incidents.get(i).type().equals(IncidentType.SUB.getValue())
            ) {
                substitutionContainer.setVisibility(VISIBLE);
                substitutionText.setText(incident.time());
                hasSubstitution = true;
            }
        }

        substitutionContainer.setVisibility(!hasSubstitution ? INVISIBLE : VISIBLE);
    }

    @Override
    public void bind(ParticipantSummary participantSummary) {
        // This check runs only when assertions are enabled; otherwise a null summary fails at the
        // first accessor call.
        assert participantSummary != null;

        // Players without an image URL fall back to a bundled guest picture resource.
        String imageUrl = participantSummary.imageUrl() != null ? participantSummary.imageUrl() : "res://medal_user_guest_profile_picture";
        // Requests a 45dp square avatar on a gray background, with the player placeholder shown
        // while loading.
        this.avatarImage.bind(ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .url(imageUrl)
                .placeHolder(AppServices.Placeholders.getPlayer())
                .transform(1)
                .color(ColorValue.create(this.view().getResources().getColor(R.color.mdl_nc_generic_white)))
                .background(ColorValue.create(this.view().getResources().getColor(R.color.mdl_nc_generic_gray_bd)))
                .ratio(ImageSize.create(DensityUtils.toPx(45), DensityUtils.toPx(45)))
                .build());

        // Prefers the short name; a null or empty short name falls back to the full name.
        nameText.setText(
                (isNotEmpty(participantSummary.shortName()) ? participantSummary.shortName() : participantSummary.name()));

        // Stored for the click path: navigation and PlayerItem building read this field, while the
        // listener's argument is used only for the analytics id.
        player = participantSummary;

        // Each badge updater reads the incident list on its own and touches different views, so
        // their order does not matter.
        updateSubstitution(participantSummary);
        updateCards(participantSummary);
        updateGoals(participantSummary);
        updateShirtNumber(participantSummary);

        // Replaces any listener from an earlier bind, so a rebound view reacts for the newest
        // player.
        this.view().setOnClickListener(v -> {
            onPlayerClick(participantSummary, v);
        });
    }

    /**
     * Logs the selection with the player's id before either branch runs.
     */
    private void onPlayerClick(ParticipantSummary participantSummary, View v) {
        App.environment().analytics().matchDetail().matchLineUpPlayerSelectionField(participantSummary.id());
        if (statPlayerTarget == null) {
            navigateToTarget();
        } else {
            openCompareStats();
        }
    }

    /**
     * Does nothing when the player has no target URL.
     */
    private void navigateToTarget() {
        if (this.player.targetUrl() == null)
            return;
        Universe.navigator(player.targetUrl()).navigate();
    }

    /**
     * Replaces the stored target with a copy carrying this player and the url value "empty", so
     * later clicks start from that copy. The new controller is pushed on the router of the
     * controller AppServices reports as current. FadeChangeHandler(false) fades without removing
     * the lineup screen's view on push.
     */
    private void openCompareStats() {
        statPlayerTarget = statPlayerTarget.toBuilder()
                .selectedPlayer(getSelectedPlayer())
                .url("empty")
                .build();
        MatchPlayerStatController controller = new MatchPlayerStatController(statPlayerTarget);
        Controller con = AppServices.ControllerHolder.getCurrentController();
        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new FadeChangeHandler(false));
        transaction.popChangeHandler(new FadeChangeHandler(false));
        con.getRouter().pushController(transaction);
    }

    /**
     * Translates the bound ParticipantSummary into the PlayerItem the stats screen expects, with
     * order 0 and isUserCountry false.
     */
    private PlayerItem getSelectedPlayer() {
        PlayerBasic playerBasic = PlayerBasic.builder()
                .id(player.id())
                .name(NamedItem.builder()
                        .fullName(player.name())
                        .shortName(player.shortName())
                        .build())
                .imageUrl(player.imageUrl())
                .target(player.targetUrl())
                .isUserCountry(false)
                .build();

        PlayerItem playerItem = PlayerItem.builder()
                .order(0D)
                .playerBasic(playerBasic)
                .position(player.positionName())
                .build();

        // A shirt number such as "10" becomes 10, and null or empty leaves it unset. A non-numeric
        // value makes Integer.parseInt throw NumberFormatException.
        if (player.shirtNumber() != null && !"".equals(player.shirtNumber()))
            playerItem = playerItem.toBuilder().shirtNumber(Integer.parseInt(player.shirtNumber())).build();

        return playerItem;
    }

    private boolean isNotEmpty(String value) {
        return !(value == null || value.equals(""));
    }

    private void updateShirtNumber(ParticipantSummary participantSummary) {
        this.shirtNumberText.setText(participantSummary.shirtNumber());
    }

    /**
     * Counts GOAL and PENALTY incidents. Zero hides the goal badge; one shows only the icon, with
     * the count text GONE; two or more also show the count, so 3 goals show "3". The icon image is
     * set even for a null list, but visibility then stays as it was.
     */
    private void updateGoals(ParticipantSummary participantSummary) {
        this.goalIcon.setImageResource(IncidentType.getImage(IncidentType.GOAL.getValue()));

        List<Incident2> incidents = participantSummary.incidentsList();
        if (incidents == null)
            return;
        int goals = 0;
        for (int i = 0; i < incidents.size(); i++)
            if (incidents.get(i).type().equals(IncidentType.GOAL.getValue()) ||
                    incidents.get(i).type().equals(IncidentType.PENALTY.getValue()))
                goals++;
        if (goals == 0) {
            this.goalNumberContainer.setVisibility(INVISIBLE);
            goalIcon.setVisibility(INVISIBLE);
            goalNumberText.setVisibility(INVISIBLE);
        } else if (goals == 1) {
            this.goalNumberContainer.setVisibility(VISIBLE);
            goalIcon.setVisibility(VISIBLE);
            goalNumberText.setVisibility(GONE);
        } else if (goals > 1) {
            this.goalNumberContainer.setVisibility(VISIBLE);
            goalIcon.setVisibility(VISIBLE);
            goalNumberText.setVisibility(VISIBLE);
            this.goalNumberText.setText(String.valueOf(goals));
        }
    }

    /**
     * Starts hidden, then for every YELLOW_CARD, RED_CARD or YELLOW_CARD_2 incident sets a
     * 3dp-rounded background and that incident's image. The last card in list order wins, so a
     * yellow followed by a red shows the red card image. A null list leaves the icon hidden.
     */
    private void updateCards(ParticipantSummary participantSummary) {
        List<Incident2> incidents = participantSummary.incidentsList();
        this.cardIcon.setVisibility(INVISIBLE);
        if (incidents == null)
            return;
        boolean hasCard = false;
        for (int i = 0; i < incidents.size(); i++) {
            Incident2 incident = incidents.get(i);
            if (incident.type().equals(IncidentType.YELLOW_CARD.getValue()) ||
                    incident.type().equals(IncidentType.RED_CARD.getValue()) ||
                    incident.type().equals(IncidentType.YELLOW_CARD_2.getValue())) {
                cardIcon.setBackground(AppUtils.DrawableBuilder.builder(
                        strokeWidth,
                        DensityUtils.toPx(3),
                        backgroundColor
                ));
                cardIcon.setVisibility(VISIBLE);
                cardIcon.setImageResource(IncidentType.getImage(incident.type()));
                hasCard = true;
            }
        }

        cardIcon.setVisibility(!hasCard ? INVISIBLE : VISIBLE);
    }

    /**
     * Must be set before the user clicks; LineupView sets it right after creating each player
     * view.
     */
    public void setMatchStatPlayerTarget(MatchLineup matchStatPlayerTarget) {
        this.statPlayerTarget = matchStatPlayerTarget;
    }

    /**
     * Binder2 contract: this view is its own root.
     */
    @Override
    public View view() {
        return this;
    }
}
