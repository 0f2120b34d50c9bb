/*
 * Read-only row holder for a reply: it binds the avatar, author name, comment text and relative
 * time from a ReplyModel and sets no click handlers. It uses the same view ids and null fallbacks
 * as CommentLikeViewHolder's display part, so both can share layout structure for these four
 * views.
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
import com.lanravia.medal.misc.user.AppUser;

import app.time.DateHelper;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    private final ImageView avatarImage;

    private final TextView nameText;

    private final TextView commentText;

    private final TextView timeText;

    /**
     * Looks up the four views by id once; the layout must use these ids with ImageView and
     * TextView types, or the casts throw.
     */
    public CommentViewHolder(View view) {
        super(view);
        View found = this.itemView.findViewById(R.id.iv_avatar);
        this.avatarImage = (ImageView) found;
        found = this.itemView.findViewById(R.id.tv_avatar);
        this.nameText = (TextView) found;
        found = this.itemView.findViewById(R.id.tv_comment);
        this.commentText = (TextView) found;
        found = this.itemView.findViewById(R.id.tv_time);
        this.timeText = (TextView) found;
    }

    public final void bind(ReplyModel model) {
        AppUser user = model.getData().appUser();
        // With no user or no image, the placeholder avatar URL is used instead.
        String userUrl = user != null ? user.image() : null;
        if (userUrl == null) {
            userUrl = AppServices.Placeholders.getUserUrl();
        }

        AppUtils.setImageBinder(userUrl, this.itemView, this.avatarImage, AppServices.Placeholders.getUser());
        TextView nameView = this.nameText;
        AppUser author = model.getData().appUser();
        String name = author != null ? author.name() : null;
        // A missing author or name shows as "-".
        if (name == null)
            name = "-";
        nameView.setText(name);
        this.commentText.setText(model.getData().comment());
        TextView timeView = this.timeText;
        // A null date becomes 0 milliseconds before formatting.
        Long date = model.getData().date();
        // date is in seconds; the helper expects milliseconds
        timeView.setText(DateHelper.getDiffDate(date != null ? (long) date * 1000L : 0L, App.environment().language()
                .getSelectedLanguage().languageCode()));
    }
}
