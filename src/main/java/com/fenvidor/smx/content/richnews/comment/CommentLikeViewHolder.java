/*
 * Binds one comment row in a recycler list: avatar, author name, text, relative time and like
 * count, and wires the like and report buttons to a CommentClickListener. The CommentModel holds
 * per-row UI state (awaitingLike, reported, awaitingReport), so a reused holder shows the right
 * like spinner after a rebind. bind replaces both click listeners each time, so the handlers
 * always act on the model currently shown. After a like tap the progress indicator stays up until
 * a later bind finds awaitingLike false.
 */
package com.fenvidor.smx.content.richnews.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.medal.misc.user.AppUser;

import app.time.DateHelper;

public final class CommentLikeViewHolder extends RecyclerView.ViewHolder {

    private final ImageView avatarImage;

    private final ImageView likeButton;

    private final ImageView reportButton;

    private final SMLoading likeProgress;

    private final TextView likeCountText;

    private final TextView nameText;

    private final TextView commentText;

    private final TextView timeText;

    private final CommentClickListener delegate;

    /**
     * Looks each child up once by id and casts it; the layout must use these ids with matching
     * widget types, or the casts throw ClassCastException.
     */
    public CommentLikeViewHolder(View view, CommentClickListener delegate) {
        super(view);
        this.delegate = delegate;
        View found = this.itemView.findViewById(R.id.iv_avatar);
        this.avatarImage = (ImageView) found;
        found = this.itemView.findViewById(R.id.iv_like);
        this.likeButton = (ImageView) found;
        found = this.itemView.findViewById(R.id.iv_report);
        this.reportButton = (ImageView) found;
        found = this.itemView.findViewById(R.id.pb_like);
        this.likeProgress = (SMLoading) found;
        found = this.itemView.findViewById(R.id.tv_like);
        this.likeCountText = (TextView) found;
        found = this.itemView.findViewById(R.id.tv_avatar);
        this.nameText = (TextView) found;
        found = this.itemView.findViewById(R.id.tv_comment);
        this.commentText = (TextView) found;
        found = this.itemView.findViewById(R.id.tv_time);
        this.timeText = (TextView) found;
    }

    public final void bind(CommentModel model) {
        AppUser user = model.getData().appUser();
        // Falls back to the placeholder avatar URL when there is no user or the user has no image.
        String userUrl = user != null ? user.image() : null;
        if (userUrl == null) {
            userUrl = AppServices.Placeholders.getUserUrl();
        }

        AppUtils.setImageBinder(userUrl, this.itemView, this.avatarImage, AppServices.Placeholders.getUser());
        TextView nameView = this.nameText;
        AppUser author = model.getData().appUser();
        String name = author != null ? author.name() : null;
        // A missing user or name shows as "-".
        if (name == null)
            name = "-";
        nameView.setText(name);
        this.commentText.setText(model.getData().comment());
        TextView textView = this.timeText;
        // A null date becomes 0 milliseconds; otherwise, for example, 60 seconds becomes 60000
        // milliseconds before formatting in the selected language.
        Long date = model.getData().date();
        // date is in seconds; the helper expects milliseconds
        textView.setText(DateHelper.getDiffDate(date != null ? (long) date * 1000L : 0L, App.environment().language()
                .getSelectedLanguage().languageCode()));
        textView = this.likeCountText;
        Integer likeCount = model.getData().likeCount();
        String likes = likeCount != null ? String.valueOf(likeCount) : null;
        // A null like count shows as "0".
        if (likes == null)
            likes = String.valueOf(0);
        textView.setText(likes);
        // Recomputed on every bind because holders are reused, so a row whose like is still
        // pending keeps its spinner.
        if (model.getAwaitingLike()) {
            this.showLikeProgress();
        } else {
            this.hideLikeProgress();
        }

        this.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The flag is set on the model before the delegate call, so a rebind during the
                // request still shows progress.
                model.setAwaitingLike(true);
                CommentLikeViewHolder.this.showLikeProgress();
                CommentLikeViewHolder.this.delegate.onLikeClick(model.getData());
            }
        });
        this.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Ignores taps while a report is pending or after the comment is reported, so
                // onReportClick fires at most once per pending report.
                if (!model.getReported() && !model.getAwaitingReport()) {
                    model.setAwaitingReport(true);
                    CommentLikeViewHolder.this.delegate.onReportClick(model.getData());
                }
            }
        });
    }

    /**
     * The like button and its spinner swap visibility, so only one of them shows at a time.
     */
    private final void showLikeProgress() {
        this.likeButton.setVisibility(View.GONE);
        this.likeProgress.setVisibility(View.VISIBLE);
    }

    private final void hideLikeProgress() {
        this.likeButton.setVisibility(View.VISIBLE);
        this.likeProgress.setVisibility(View.GONE);
    }
}
