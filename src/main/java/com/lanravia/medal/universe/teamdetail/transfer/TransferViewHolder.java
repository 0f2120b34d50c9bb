/*
 * Fills one transfer row with player and team images (falling back to placeholders), click
 * listeners that open player or team detail, the transfer time, names, contract text and the vote
 * controls. The status, destination contract and votes are handed to helpers inherited from
 * TransferItemViewHolder.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.view.View;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import app.datetime.LocaleManager;
import app.time.DateHelper;

public class TransferViewHolder extends TransferItemViewHolder {

    public TransferViewHolder(View itemView) {
        super(itemView);

    }

    /**
     * player().playerBasic(), sourceTeam().team() and destinationTeam().team() are dereferenced
     * without checks, so callers must pass a transfer where all three are set. Each bind attaches
     * new listeners, which replace those from an earlier transfer when the holder is reused.
     */
    @Override
    public void bindData(Transfer smTransfer, final TransferLikeListener transferActionListener) {
        String playerImageUrl = smTransfer.player().playerBasic().imageUrl();
        // A null image URL is replaced with a placeholder URL before binding.
        AppUtils.setImageBinder(playerImageUrl == null ? AppServices.Placeholders.getUserUrl() : playerImageUrl, itemView, getIvTransferPlayer(), AppServices.Placeholders.getPlayer());
        getIvTransferPlayer().setOnClickListener(new PlayerClickListener(smTransfer));
        getIvTransferStatus().setImageResource(getTransferTypeLogo(smTransfer));
        String sourceTeamImageUrl = smTransfer.sourceTeam().team().imageUrl();
        AppUtils.setImageBinder(sourceTeamImageUrl == null ? AppServices.Placeholders.getTeamUrl() : sourceTeamImageUrl, itemView, getIvSourceTeam(), AppServices.Placeholders.getTeam(), 0);
        String destinationTeamImageUrl = smTransfer.destinationTeam().team().imageUrl();
        AppUtils.setImageBinder(destinationTeamImageUrl == null ? AppServices.Placeholders.getTeamUrl() : destinationTeamImageUrl, itemView, getIvDestinationTeam(), AppServices.Placeholders.getTeam(), 0);

        getIvSourceTeam().setOnClickListener(new SourceTeamClickListener(smTransfer));

        getIvDestinationTeam().setOnClickListener(new DestinationTeamClickListener(smTransfer));

        if (smTransfer.time() != null) {
            long timeSecond = smTransfer.time();
            // time is in seconds and is compared with the server clock's current seconds. A past
            // time shows a relative difference in the selected language, and a present or future
            // one shows an absolute date. Both formatters take milliseconds, so 1700 s becomes
            // 1700000.
            if (timeSecond < AppServices.ServerClock.getCurrentSecondTime()) {
                getTvTransferTime().setText(DateHelper.getDiffDate(timeSecond * 1000
                        , App.environment().language().getSelectedLanguage().languageCode()));
            } else {
                getTvTransferTime().setText(LocaleManager.get().transferDateTime(timeSecond * 1000));
            }
        }

        tvTransferStatusBind(smTransfer);

        getTvPlayerName().setText(smTransfer.player().playerBasic().name().shortName());
        getTvSourceTeam().setText(smTransfer.sourceTeam().team().name().shortName());

        // contractDate is also in seconds and is scaled to milliseconds. Without a contract date
        // the row shows "-".
        if (smTransfer.contractDate() != null) {
            getTvSourceContract().setText(getR().getString(R.string.mdl_st_common_phrase_contract_colon_with_parameter, LocaleManager.get().transferDateTime(smTransfer.contractDate() * 1000)));
        } else {
            getTvSourceContract().setText("-");
        }

        getTvDestinationTeam().setText(smTransfer.destinationTeam().team().name().shortName());
        tvDestinationContractBind(smTransfer);
        getIvTransferLike().setBackground(getLikeDislikeBackground());
        getIvTransferDislike().setBackground(getLikeDislikeBackground());
        voteBind(smTransfer, transferActionListener);


    }


}
