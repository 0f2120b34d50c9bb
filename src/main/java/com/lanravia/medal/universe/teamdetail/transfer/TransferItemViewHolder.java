/*
 * Holds the views of one transfer row and gives subclasses shared binders for the transfer state
 * text and colour, a theme-dependent state logo, the destination market value and the vote area.
 * The vote area shows like and dislike buttons while the vote's action type is NONE, and a
 * percentage progress bar for any other action type. A tap on a button by a logged-in user sends
 * the vote request with TransferVoteCallback, then passes the listener a rebuilt Transfer with the
 * action type set and the matching count raised by one. A logged-out tap opens the login dialog
 * instead. All views are looked up once in the constructor and kept in final fields.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import team.ui.BaseTeamDetailHolder;
import app.login.source.LoginScene;
import app.forecast.ResponseModel;
import app.net.ApiClient;
import app.theme.AndroidUtils.SystemUtils;
import app.factory2.ViewUtils;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.sword.Sword;

import java.util.Objects;

public abstract class TransferItemViewHolder extends BaseTeamDetailHolder<Transfer> {

    /**
     * Taken from the item view once and reused for every string, colour and drawable lookup during
     * binding.
     */
    private final Context context;
    private final Resources resources;

    private final RtlTextView tvTransferTime;
    private final RtlTextView tvTransferState;
    private final RtlTextView tvPlayerName;
    private final RtlTextView tvSourceTeam;
    private final RtlTextView tvSourceContract;
    private final RtlTextView tvDestinationTeam;
    private final RtlTextView tvDestinationContract;

    private final LinearLayout vgProgressVote;
    private final LinearLayout vgLikeDislikeVote;

    private final RtlTextView tvPercentStart;
    private final RtlTextView tvPercentEnd;

    private final ImageView ivTransferPlayer;
    private final ImageView ivTransferStatus;
    private final ImageView ivSourceTeam;
    private final ImageView ivDestinationTeam;
    private final ImageView ivPercentStart;
    private final ImageView ivPercentEnd;

    /**
     * Receives one percentage and the VoteType it stands for from bindProgressVote.
     */
    private final TransferProgressBar spTransfer;
    private final ImageView ivTransferDislike;
    private final ImageView ivTransferLike;

    /**
     * Oval drawable coloured from the theme attribute m_transfer_item_background; it is built once
     * per holder and only handed out through getLikeDislikeBackground.
     */
    private final GradientDrawable likeDislikeBackground;


    public TransferItemViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        resources = context.getResources();

        // The casts assume each id exists in the row layout with exactly this view type, otherwise
        // construction fails with a ClassCastException.
        tvTransferTime = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_transfer_time);
        tvTransferState = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_transfer_state);
        tvPlayerName = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_player_name);
        tvSourceTeam = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_source_team);
        tvSourceContract = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_source_contract);
        tvDestinationTeam = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_destination_team);
        tvDestinationContract = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_destination_contract);

        vgProgressVote = (LinearLayout) ViewUtils.findRequired(itemView, R.id.vg_progress_vote);
        vgLikeDislikeVote = (LinearLayout) ViewUtils.findRequired(itemView, R.id.vg_like_dislike_vote);
        tvPercentStart = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_percent_start);
        tvPercentEnd = (RtlTextView) ViewUtils.findRequired(itemView, R.id.tv_percent_end);

        ivTransferPlayer = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_transfer_player);
        ivTransferStatus = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_transfer_status);
        ivSourceTeam = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_source_team);
        ivDestinationTeam = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_destination_team);
        ivPercentStart = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_percent_start);
        ivPercentEnd = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_percent_end);

        spTransfer = (TransferProgressBar) ViewUtils.findRequired(itemView, R.id.sp_transfer);
        ivTransferDislike = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_transfer_dislike);
        ivTransferLike = (ImageView) ViewUtils.findRequired(itemView, R.id.iv_transfer_like);

        likeDislikeBackground = AppUtils.DrawableBuilder.builderOvalType(
                SystemUtils.ThemeUtils.readColor(context, R.attr.m_transfer_item_background));
    }

    /**
     * These final getters are how subclasses reach the cached views inside their bindData
     * implementations.
     */
    protected final Context getC() {
        return context;
    }

    protected final Resources getR() {
        return resources;
    }

    protected final RtlTextView getTvTransferTime() {
        return tvTransferTime;
    }

    protected final RtlTextView getTvTransferState() {
        return tvTransferState;
    }

    protected final RtlTextView getTvPlayerName() {
        return tvPlayerName;
    }

    protected final RtlTextView getTvSourceTeam() {
        return tvSourceTeam;
    }

    protected final RtlTextView getTvSourceContract() {
        return tvSourceContract;
    }

    protected final RtlTextView getTvDestinationTeam() {
        return tvDestinationTeam;
    }

    protected final RtlTextView getTvDestinationContract() {
        return tvDestinationContract;
    }

    protected final LinearLayout getVgProgressVote() {
        return vgProgressVote;
    }

    protected final LinearLayout getVgLikeDislikeVote() {
        return vgLikeDislikeVote;
    }

    protected final RtlTextView getTvPercentStart() {
        return tvPercentStart;
    }

    protected final RtlTextView getTvPercentEnd() {
        return tvPercentEnd;
    }

    protected final ImageView getIvTransferPlayer() {
        return ivTransferPlayer;
    }

    protected final ImageView getIvTransferStatus() {
        return ivTransferStatus;
    }

    protected final ImageView getIvSourceTeam() {
        return ivSourceTeam;
    }

    protected final ImageView getIvDestinationTeam() {
        return ivDestinationTeam;
    }

    protected final ImageView getIvPercentStart() {
        return ivPercentStart;
    }

    protected final ImageView getIvPercentEnd() {
        return ivPercentEnd;
    }

    protected final TransferProgressBar getSpTransfer() {
        return spTransfer;
    }

    protected final ImageView getIvTransferDislike() {
        return ivTransferDislike;
    }

    protected final ImageView getIvTransferLike() {
        return ivTransferLike;
    }

    protected final GradientDrawable getLikeDislikeBackground() {
        return likeDislikeBackground;
    }

    /**
     * Subclasses fill the row here; the listener is passed on to bindLikeDislikeVote through
     * voteBind and must be non-null once a button is tapped.
     */
    public abstract void bindData(Transfer transfer, TransferLikeListener transferActionListener);

    protected final void tvDestinationContractBind(Transfer smTransfer) {
        // A null or empty market value hides the view rather than showing the phrase with a blank
        // value; otherwise the string resource is formatted with the market value as its argument.
        if (smTransfer.marketValue() != null && !smTransfer.marketValue().equals("")) {
            tvDestinationContract.setVisibility(View.VISIBLE);
            tvDestinationContract.setText(String.format(
                    context.getResources().getString(R.string.mdl_st_common_phrase_handout_colon_with_parameter),
                    smTransfer.marketValue()));
        } else {
            tvDestinationContract.setVisibility(View.GONE);
        }
    }

    /**
     * With no vote data both vote groups are hidden and the method returns early.
     */
    protected final void voteBind(final Transfer smTransfer,
                                  final TransferLikeListener transferActionListener) {
        if (smTransfer.sMVote() == null) {
            setViewVisibility(vgProgressVote, View.GONE);
            setViewVisibility(vgLikeDislikeVote, View.GONE);
            return;
        }

        // Objects.equals tolerates a null actionType, which goes to the progress branch unless
        // NONE's type is also null.
        if (Objects.equals(smTransfer.sMVote().actionType(), VoteType.NONE.getType())) {
            bindLikeDislikeVote(smTransfer, transferActionListener);
        } else {
            bindProgressVote(smTransfer);
        }

    }

    private void bindProgressVote(Transfer smTransfer) {
        setViewVisibility(vgProgressVote, View.VISIBLE);
        setViewVisibility(vgLikeDislikeVote, View.GONE);
        TransferVote sMVote = smTransfer.sMVote();
        // The start side shows the dislike share and the end side the like share; with 3 likes and
        // 1 dislike this gives " % 25" and " % 75".
        tvPercentStart.setText(" % " + String.valueOf(votePercent(sMVote, sMVote.dislikeCount())));
        tvPercentEnd.setText(" % " + String.valueOf(votePercent(sMVote, sMVote.likeCount())));
        // Only a LIKE action type gets the confirmed icons and a bar filled by the like share;
        // DISLIKE and any other non-NONE type fall to the rumored icons and the dislike share.
        if (Objects.equals(sMVote.actionType(), VoteType.LIKE.getType())) {
            ivPercentStart.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_transfer_confirmed_start));
            ivPercentEnd.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_transfer_confirmed_end));
            spTransfer.bind(votePercent(sMVote, sMVote.likeCount()), VoteType.LIKE);

        } else {
            ivPercentStart.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_transfer_rumored_start));
            ivPercentEnd.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_transfer_rumored_end));
            spTransfer.bind(votePercent(sMVote, sMVote.dislikeCount()), VoteType.DISLIKE);
        }
    }

    private void bindLikeDislikeVote(final Transfer smTransfer,
                                     final TransferLikeListener transferActionListener) {
        setViewVisibility(vgProgressVote, View.GONE);
        setViewVisibility(vgLikeDislikeVote, View.VISIBLE);
        // The lambdas capture this binding's transfer and listener; binding the holder again
        // replaces both listeners, so a tap always acts on the last bound item.
        ivTransferLike.setOnClickListener(v -> {
            if (UserManager.get().isLogin()) {
                // The network request is started first, then the listener gets the locally updated
                // copy straight away, without waiting for the server's reply.
                doLikeDislike(smTransfer, true);
                transferActionListener.onLikeClick(applyVote(smTransfer, VoteType.LIKE), true);
            } else {
                // Nothing is sent and the listener is not called until the user logs in.
                AppServices.DialogHelper.showLoginDialog(itemView, false, LoginScene.TRANSFER);
            }
        });

        ivTransferDislike.setOnClickListener(v -> {
            if (UserManager.get().isLogin()) {
                doLikeDislike(smTransfer, false);
                transferActionListener.onLikeClick(applyVote(smTransfer, VoteType.DISLIKE), false);
            } else {
                AppServices.DialogHelper.showLoginDialog(itemView, false, LoginScene.TRANSFER);
            }
        });
    }

    // Returns a copy of the transfer with the given vote set and counted.
    private Transfer applyVote(Transfer smTransfer, VoteType voteType) {

        // A missing vote or a null count ends with a NullPointerException, so both counts are
        // known ints before the copy is built.
        int likeCount;
        if (smTransfer.sMVote() != null && smTransfer.sMVote().likeCount() != null) {
            likeCount = smTransfer.sMVote().likeCount();
        } else {
            throw new NullPointerException();
        }

        int disLikeCount;
        if (smTransfer.sMVote() != null && smTransfer.sMVote().dislikeCount() != null) {
            disLikeCount = smTransfer.sMVote().dislikeCount();
        } else {
            throw new NullPointerException();
        }
        // A new vote is built from the existing vote's builder with only actionType replaced.
        TransferVote vote = smTransfer.sMVote() != null ? smTransfer.sMVote().toBuilder()
                .actionType(voteType.getType()).build() : null;

        // With 4 likes and 2 dislikes, LIKE yields 5 likes and 2 dislikes, and the next voteBind
        // shows the bar at 5*100/7 = 71; a type matching neither LIKE nor DISLIKE changes only
        // actionType.
        if (voteType.getType().equals(VoteType.LIKE.getType())) {
            vote = vote != null ? vote.toBuilder().likeCount(++likeCount).build() : null;
        } else if (voteType.getType().equals(VoteType.DISLIKE.getType())) {
            vote = vote != null ? vote.toBuilder().dislikeCount(++disLikeCount).build() : null;
        }
        // The result is a new Transfer built from the given one, carrying the new vote.
        return smTransfer
                .toBuilder()
                .sMVote(vote)
                .build();
    }

    protected final void doLikeDislike(Transfer smTransfer, boolean like) {
        // For transfer id 42 and a like, the query "?transferId=42&type=like" is appended to the
        // vote's actionUrl; a null vote, actionUrl or id throws NullPointerException before any
        // request is made.
        String actionType = like ? "like" : "dislike";
        String url =
                Objects.requireNonNull(smTransfer.sMVote().actionUrl()) + "?transferId="
                        + Objects.requireNonNull(smTransfer.id()) + "&type="
                        + actionType;
        // The request is built by ApiClient.getRequest and its response typed as ResponseModel is
        // delivered to a new TransferVoteCallback.
        Sword.<ResponseModel>builder()
                .request(ApiClient.getRequest(url))
                .callback(new TransferVoteCallback())
                .type(ResponseModel.class)
                .build()
                .start();
    }

    protected final void tvTransferStatusBind(Transfer smTransfer) {
        // transferType must be non-null here; a value matching none of the four types leaves the
        // text and colour as they were set before.
        if (smTransfer.transferType().equals(TransferType.TRANSFERRED.getType())) {
            tvTransferState.setText(resources.getString(R.string.mdl_st_common_transferred));
            tvTransferState.setTextColor(ContextCompat.getColor(context, R.color.mdl_nc_generic_green));

        } else if (smTransfer.transferType().equals(TransferType.FREE_TRANSFER.getType())) {
            tvTransferState.setText(resources.getString(R.string.mdl_st_common_phrase_free_transfer));
            tvTransferState.setTextColor(ContextCompat.getColor(context, R.color.mdl_nc_generic_green));
        } else if (smTransfer.transferType().equals(TransferType.RUMORED.getType())) {
            tvTransferState.setText(resources.getString(R.string.mdl_st_common_rumored));
            tvTransferState.setTextColor(ContextCompat.getColor(context, R.color.mdl_nc_generic_red));
        } else if (smTransfer.transferType().equals(TransferType.LOAN.getType())) {
            tvTransferState.setText(resources.getString(R.string.mdl_st_common_loan));
            tvTransferState.setTextColor(ContextCompat.getColor(context, R.color.mdl_nc_generic_yellow));
        }

    }

    protected final int getTransferTypeLogo(Transfer smTransfer) {
        // Transferred is the default, returned both for a null transferType and for one that
        // matches none of the four types.
        int result = getTransferredLogo();
        if (smTransfer.transferType() == null)
            return result;

        if (smTransfer.transferType().equals(TransferType.TRANSFERRED.getType())) {
            result = getTransferredLogo();
        } else if (smTransfer.transferType().equals(TransferType.FREE_TRANSFER.getType())) {
            result = getFreeTransferLogo();
        } else if (smTransfer.transferType().equals(TransferType.RUMORED.getType())) {
            result = getRumoredLogo();
        } else if (smTransfer.transferType().equals(TransferType.LOAN.getType())) {
            result = getLoanLogo();
        }
        return result;
    }

    private int getTransferredLogo() {
        // Each logo helper picks the light or dark variant from the current theme and resolves it
        // by name at call time.
        if (AppServices.ThemeManager.isLight()) {
            return getDrawableId("ic_transfer_confirmed_light");
        } else {
            return getDrawableId("ic_transfer_confirmed_dark");

        }
    }

    private int getFreeTransferLogo() {
        if (AppServices.ThemeManager.isLight()) {
            return getDrawableId("ic_free_transfer_confirmed_light");
        } else {
            return getDrawableId("ic_free_transfer_confirmed_dark");

        }
    }

    private int getRumoredLogo() {
        if (AppServices.ThemeManager.isLight()) {
            return getDrawableId("ic_transfer_rumor_light");
        } else {
            return getDrawableId("ic_transfer_rumor_dark");

        }
    }

    private int getLoanLogo() {
        if (AppServices.ThemeManager.isLight()) {
            return getDrawableId("ic_transfer_on_loan_light");
        } else {
            return getDrawableId("ic_transfer_on_loan_dark");

        }
    }

    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    // Share of the given count in all votes, in percent.
    private int votePercent(TransferVote smVote, int persentCount) {
        // Integer division truncates, so 1 like and 2 dislikes give 33 and 66; the sum of both
        // counts must be non-zero, since dividing by zero throws an ArithmeticException.
        return persentCount * 100 / (smVote.likeCount() + smVote.dislikeCount());
    }

    // Looks up a drawable resource id by its name.
    private int getDrawableId(String name) {
        // Resources.getIdentifier returns 0 when no drawable of that name exists in the app
        // package.
        return itemView.getContext().getResources().getIdentifier(name, "drawable", itemView.getContext().getPackageName());
    }

    /**
     * The single-argument form from the base holder has an empty body here, so rows are filled
     * only through the two-argument bindData.
     */
    @Override
    public void bindData(Transfer item) {

    }
}
