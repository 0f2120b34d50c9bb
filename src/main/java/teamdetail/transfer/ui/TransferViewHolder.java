package teamdetail.transfer.ui;

import android.view.View;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.teamdetail.transfer.Transfer;
import com.lanravia.medal.universe.teamdetail.transfer.TransferItemViewHolder;
import com.lanravia.medal.universe.teamdetail.transfer.TransferLikeListener;

import app.atom.Universe;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.model3.PlayerBasic;
import app.model3.TeamItem;
import app.navigation2.Navigator;
import app.time.DateHelper;

/**
 * Fills one transfer row from a Transfer. It sets the status icon and the source and destination
 * team logos, falling back to a placeholder URL when a team has no image. It adds click handlers
 * that log analytics and open the team, plus the transfer time, short team names, contract dates,
 * like and dislike backgrounds, and votes. Other parts are filled by inherited helpers such as
 * tvTransferStatusBind, tvDestinationContractBind and voteBind. Each bindData call replaces the
 * click listeners, so a recycled row acts on its current transfer.
 */
public final class TransferViewHolder extends TransferItemViewHolder {

    public TransferViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(final Transfer smTransfer, TransferLikeListener transferActionListener) {
        getIvTransferStatus().setImageResource(getTransferTypeLogo(smTransfer));
        // A null image URL is swapped for the placeholder team URL. The placeholder drawable is
        // passed as well.
        AppUtils.setImageBinder(smTransfer.sourceTeam().team().imageUrl() == null ? AppServices.Placeholders.getTeamUrl() : smTransfer.sourceTeam().team().imageUrl(), itemView, getIvSourceTeam(), AppServices.Placeholders.getTeam(), 0);
        AppUtils.setImageBinder(smTransfer.destinationTeam().team().imageUrl() == null ? AppServices.Placeholders.getTeamUrl() : smTransfer.destinationTeam().team().imageUrl(), itemView, getIvDestinationTeam(), AppServices.Placeholders.getTeam(), 0);

        // The lambda captures this transfer and looks up the team at click time, with null checks.
        // It navigates only when Universe.navigator returns non-null.
        getIvSourceTeam().setOnClickListener(view -> {

            TeamItem smSourceTeam = smTransfer.sourceTeam();

            if (smSourceTeam != null) {

                PlayerBasic sourceTeam = smSourceTeam.team();

                if (sourceTeam != null) {
                    // The analytics event is logged before navigation, even when no navigator is
                    // found for the target.
                    App.environment().analytics().player().playerTransferFromTeamSelection(sourceTeam.id());
                    Navigator navigator = Universe.navigator(sourceTeam.target());
                    if (navigator != null) {
                        navigator.navigate();
                    }

                }
            }
        });

        getIvDestinationTeam().setOnClickListener(view -> {

            TeamItem destinationTeam = smTransfer.destinationTeam();

            if (destinationTeam != null) {

                PlayerBasic destinationNavigator = destinationTeam.team();

                if (destinationNavigator != null) {
                    // Mirrors the source handler, but records the "to team" event with the
                    // destination team's id.
                    App.environment().analytics().player().playerTransferToTeamSelection(destinationNavigator.id());
                    Navigator navigator = Universe.navigator(destinationNavigator.target());
                    if (navigator != null) {
                        navigator.navigate();
                    }

                }
            }
        });


        Long time = smTransfer.time();

        // Past transfers show a relative date, upcoming ones the full date; times are in seconds.
        if (time != null) {
            // Both sides are in seconds, and the value is multiplied by 1000 for milliseconds. For
            // example, time 1,000 against a server clock of 2,000 takes the relative branch with
            // 1,000,000 ms. A time equal to the clock takes the full-date branch. The relative
            // text uses the selected language code.
            if (time < AppServices.ServerClock.getCurrentSecondTime())
                getTvTransferTime().setText(DateHelper.getDiffDate(time * 1000, App.environment().language().getSelectedLanguage().languageCode()));
            else
                getTvTransferTime().setText(LocaleManager.get().transferDateTime(time * 1000));
        }

        tvTransferStatusBind(smTransfer);

        getTvSourceTeam().setText(smTransfer.sourceTeam().team().name().shortName());

        if (smTransfer.contractDate() != null) {
            // contractDate is in seconds and is converted to milliseconds before formatting into
            // the parameterised contract string. When it is absent, "-" is shown.
            getTvSourceContract().setText(getR().getString(R.string.mdl_st_common_phrase_contract_colon_with_parameter, LocaleManager.get().transferDateTime(smTransfer.contractDate() * 1000)));
        } else {
            getTvSourceContract().setText("-");
        }

        getTvDestinationTeam().setText(smTransfer.destinationTeam().team().name().shortName());

        tvDestinationContractBind(smTransfer);

        // The backgrounds are set before voteBind wires the like and dislike actions to the
        // listener.
        getIvTransferLike().setBackground(getLikeDislikeBackground());
        getIvTransferDislike().setBackground(getLikeDislikeBackground());

        voteBind(smTransfer, transferActionListener);

        // Player name and image are hidden on every bind of this holder, whatever the transfer
        // holds.
        getTvPlayerName().setVisibility(View.GONE);
        getIvTransferPlayer().setVisibility(View.GONE);
    }
}
