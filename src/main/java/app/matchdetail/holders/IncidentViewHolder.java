/*
 * Renders one match incident as a row split into a home side and an away side. The time, player
 * name, substitute name and running score go into the side chosen by isHome, and the other side's
 * texts are blanked. bind works in a fixed order: bindSubPlayer and bindScore set the hasSubPlayer
 * and hasScore flags, and updateResultContainers then reads them to decide whether a result
 * container shows. The row's direction follows the current RTL setting, but the time labels are
 * kept left-to-right.
 */
package app.matchdetail.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.match.items.IncidentItem;
import incident.IncidentType;
import sports.model.Incident2;
import sports.model.LocalizedTitle;
import sports.model.Player;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class IncidentViewHolder extends RecyclerView.ViewHolder {

    private RtlTextView subPlayerHomeText;
    private RtlTextView timeHomeText;
    private RtlTextView subPlayerAwayText;
    private RtlTextView nameHomeText;
    private LinearLayout resultContainerHome;
    private RtlTextView homeScoreText;
    private RtlTextView awayScoreText;
    private RtlTextView timeAwayText;
    private RtlTextView nameAwayText;
    private LinearLayout resultContainerAway;
    private RtlTextView homeScoreAwayText;
    private RtlTextView awayScoreAwayText;
    private SMImageView icon;
    private RelativeLayout iconContainer;
    private View divider;
    /**
     * These flags are kept in fields because one step computes them and a later step reads them;
     * every bind recomputes both before they are read.
     */
    private boolean hasSubPlayer = false;
    private boolean hasScore = false;

    public IncidentViewHolder(View view) {
        super(view);
        view.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        subPlayerHomeText = view.findViewById(R.id.tvSubPlayerHome);
        timeHomeText = view.findViewById(R.id.tv_time_home);
        subPlayerAwayText = view.findViewById(R.id.tvSubPlayerAway);
        nameHomeText = view.findViewById(R.id.tv_name_home);
        resultContainerHome = view.findViewById(R.id.resultContainer_in_home);
        homeScoreText = view.findViewById(R.id.txt_home_score_in_home);
        awayScoreText = view.findViewById(R.id.txt_away_score_in_home);
        timeAwayText = view.findViewById(R.id.tv_time_away);
        nameAwayText = view.findViewById(R.id.tv_name_away);
        resultContainerAway = view.findViewById(R.id.resultContainer_in_away);
        homeScoreAwayText = view.findViewById(R.id.txt_home_score_in_away);
        awayScoreAwayText = view.findViewById(R.id.txt_away_score_in_away);
        icon = view.findViewById(R.id.iv_icon);
        iconContainer = view.findViewById(R.id.iv_icon_container);
        divider = view.findViewById(R.id.iv_divider);

    }

    /**
     * Start and end incidents get no time. Otherwise the elapsed value picks the form. For time
     * "45": no elapsed value gives "45'" (or "'45" in RTL), "0" gives "45'+" (or "+'45"), "3"
     * gives "45'+3'", and anything above 6 gives just "45'+". A non-empty elapsed value other than
     * "0" must parse as an integer.
     */
    private String formatTime(Incident2 incident) {
        if (incident.type().equals(IncidentType.START.getValue()))
            return "";
        else if (incident.type().equals(IncidentType.END.getValue()))
            return "";
        else if (incident.elapsedTime() == null)
            return ((RtlUtils.isRtl()) ? "'" + incident.time() : incident.time() + "'");
        else if ("".equals(incident.elapsedTime())) {
            return ((RtlUtils.isRtl()) ? "'" + incident.time() : incident.time() + "'");
        } else if ("0".equals(incident.elapsedTime())) {
            return ((RtlUtils.isRtl()) ? "+'" + incident.time() : incident.time() + "'+");
        } else if (incident.elapsedTime() == null)
            return "";
        else if (Integer.parseInt(incident.elapsedTime()) <= 6) {
            return incident.time() + "'+" + incident.elapsedTime() + "'";
        } else
            return incident.time() + "'+";


    }


    public void bind(IncidentItem item) {

        // A null item or a null incident returns at once, so the row keeps whatever it showed
        // before.
        if (item == null)
            return;
        Incident2 incident2 = item.getIncident();

        if (incident2 == null)
            return;

        // Both sides are written on every bind, so a recycled row never keeps the previous
        // incident's time or name on the wrong side.
        timeHomeText.setText(incident2.isHome() ? formatTime(incident2) : "");
        // Kept left-to-right regardless of locale, so the time string reads in the order
        // formatTime built it.
        timeHomeText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        nameHomeText.setText(incident2.isHome() ? getLocalizedTitle(incident2.player()) : "");

        timeAwayText.setText(incident2.isHome() ? "" : formatTime(incident2));
        timeAwayText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        nameAwayText.setText(incident2.isHome() ? "" : getLocalizedTitle(incident2.player()));

        icon.setImageResource(IncidentType.getImage(incident2.type()));

        updateDivider(item);

        bindSubPlayer(incident2);
        bindScore(incident2);

        updateResultContainers(incident2);
    }

    private void updateDivider(IncidentItem item) {
        // An END incident never shows a divider, whatever the item asks for; for every other type,
        // hasDivider decides.
        if (item.getIncident().type().equals(IncidentType.END.getValue())) {
            divider.setVisibility(View.GONE);
        } else {

            divider.setVisibility(item.hasDivider() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateResultContainers(Incident2 incident2) {
        // A container shows only on the incident's own side, and only when there is a score or
        // substitute to show. For example, an away goal with score "1" and "2" shows the away
        // container and hides the home one.
        boolean isVisible = (hasScore || hasSubPlayer);

        resultContainerAway.setVisibility(!incident2.isHome() && isVisible ? View.VISIBLE : View.GONE);
        resultContainerHome.setVisibility(incident2.isHome() && isVisible ? View.VISIBLE : View.GONE);
        // Substitutions and cards blank all four score texts and hide both txt_score_lin views,
        // even if bindScore filled them, so those rows never show a score.
        if (IncidentType.isSub(incident2.type()) || IncidentType.isCard(incident2.type())) {
            clearScores();
        } else
            resetScoreText();
    }

    /**
     * Writes each score text and each txt_score_lin visibility back as it is, leaving what
     * bindScore set for every other incident type.
     */
    private void resetScoreText() {
        homeScoreAwayText.setText(homeScoreAwayText.getText().toString());
        homeScoreText.setText(homeScoreText.getText().toString());
        awayScoreAwayText.setText(awayScoreAwayText.getText().toString());
        awayScoreText.setText(awayScoreText.getText().toString());
        itemView.findViewById(R.id.txt_score_lin_in_home).setVisibility(itemView.findViewById(R.id.txt_score_lin_in_home).getVisibility());
        itemView.findViewById(R.id.txt_score_lin_in_away).setVisibility(itemView.findViewById(R.id.txt_score_lin_in_away).getVisibility());

    }

    private void clearScores() {
        homeScoreAwayText.setText("");
        homeScoreText.setText("");
        awayScoreAwayText.setText("");
        awayScoreText.setText("");
        itemView.findViewById(R.id.txt_score_lin_in_home).setVisibility(View.GONE);
        itemView.findViewById(R.id.txt_score_lin_in_away).setVisibility(View.GONE);
    }

    private void bindSubPlayer(Incident2 incident2) {
        // A substitute whose resolved name is empty counts as absent for hasSubPlayer, although
        // its empty text is still written to its side.
        if (incident2.subPlayer() != null) {
            String subPlayerName = getLocalizedTitle(incident2.subPlayer());
            hasSubPlayer = !subPlayerName.equals("");
            subPlayerAwayText.setText(incident2.isHome() ? "" : subPlayerName);
            subPlayerHomeText.setText(incident2.isHome() ? subPlayerName : "");

        } else {
            subPlayerAwayText.setText("");
            subPlayerHomeText.setText("");
            hasSubPlayer = false;
        }
    }

    private void bindScore(Incident2 incident2) {
        // A score counts only when it exists and both values are non-null and non-empty. For
        // example, home "2" with away "" is treated as no score and clears all four texts.
        hasScore = (incident2.score() != null && incident2.score().awayScore() != null && incident2.score().homeScore() != null
                && !incident2.score().homeScore().equals("") && !incident2.score().awayScore().equals(""));
        if (!hasScore) {
            clearScores();
            return;
        }

        itemView.findViewById(R.id.txt_score_lin_in_home).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.txt_score_lin_in_away).setVisibility(View.VISIBLE);

        // Both side containers get the same home and away values; updateResultContainers later
        // decides which container is visible.
        homeScoreAwayText.setText(incident2.score().homeScore());
        homeScoreText.setText(incident2.score().homeScore());
        awayScoreAwayText.setText(incident2.score().awayScore());
        awayScoreText.setText(incident2.score().awayScore());

        // Only the pair on the incident's side is recolored. The team that owns the incident gets
        // the blue tone, and the other score gets the theme's secondary text color.
        if (incident2.isHome()) {
            homeScoreText.setTextColor(itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_blue_light));
            awayScoreText.setTextColor(ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary));
        } else {
            homeScoreAwayText.setTextColor(ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary));
            awayScoreAwayText.setTextColor(itemView.getContext().getResources().getColor(R.color.mdl_nc_generic_blue_light));
        }
        ((RtlTextView) itemView.findViewById(R.id.txt_score_lin_in_home)).setTextColor(ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary));
        ((RtlTextView) itemView.findViewById(R.id.txt_score_lin_in_away)).setTextColor(ThemeUtils.readColor(itemView.getContext(), R.attr.textColorSecondary));


    }

    /**
     * Resolves a display name from the player's names. An English title is taken first, then a
     * title in the app's selected language replaces it, and within each pass the last matching
     * non-null title wins. With en "A" and selected-language "B" the result is "B"; with only en
     * "A" it is "A"; with neither it is "". Each entry's lang must be non-null.
     */
    private String getLocalizedTitle(Player player) {
        if (player == null)
            return "";
        String displayTitle = "";
        for (LocalizedTitle localizedTitle : player.names()) {
            if (localizedTitle.lang().equals("en")) {
                if (localizedTitle.title() != null)
                    displayTitle = localizedTitle.title();

            }
        }
        for (LocalizedTitle localizedTitle : player.names()) {
            if (localizedTitle.lang().equals(App.environment().language().getSelectedLanguage().languageCode())) {
                if (localizedTitle.title() != null)
                    displayTitle = localizedTitle.title();

            }
        }

        return displayTitle;
    }


}
