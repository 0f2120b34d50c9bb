/*
 * Binds one comment onto a row view and, once a controller is applied, attaches like, dislike and
 * report actions to it. bind() fills the avatar, name, date, text and counts, then sets the reply
 * button and card colour from the comment's atom id and fills a nested RecyclerView with its
 * replies. applyController() must follow bind(), because it reads the comment stored there and may
 * enrich it with the controller's operation URL before creating CommentActions. The nested
 * RepliesAdapter passes this holder's controller on to each reply row's binder, so replies get
 * their own actions too.
 */
package app.comment2;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.comment.MedalCommentsController;
import app.comment3.ReplyComment;
import app.controller.ControllerAware;
import app.datetime.LocaleManager;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import app.image.ImageModel;
import app.target.PageElement;
import app.theme.AndroidUtils;

import com.lanravia.universe.adapter.BinderAdapter;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.list.ListViewModel;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentViewHolder implements ControllerAware, Binder2<Comment> {

    /**
     * Stored by applyController and read by RepliesAdapter whenever a reply row is bound.
     */
    private Controller controller;

    /**
     * Last comment passed to bind; applyController depends on it being set.
     */
    private Comment currentComment;

    /**
     * Name, comment and date views are required; the icon group and the two count views are
     * optional, and their components stay null when the layout lacks them, which bind checks
     * before use.
     */
    public static CommentViewHolder create(View view) {
        ViewGroup vgIcon = (ViewGroup) ViewUtils.find(view, R.id.vg_icon);
        ImageComponent imageIcon = vgIcon != null ? ImageComponent.create(vgIcon) : null;
        TextView tvName = (TextView) ViewUtils.findRequired(view, R.id.tv_name);
        TextBinder2 name = TextBinder2.builder()
                .view(tvName)
                .tvText(tvName)
                .build();
        TextView tvComment = (TextView) ViewUtils.findRequired(view, R.id.tv_comment);
        TextBinder2 comment = TextBinder2.builder()
                .view(tvComment)
                .tvText(tvComment)
                .build();

        TextView tvDate = (TextView) ViewUtils.findRequired(view, R.id.tv_createDate);
        TextBinder2 date = TextBinder2.builder()
                .view(tvDate)
                .tvText(tvDate)
                .build();

        TextView tvLikeCount = (TextView) ViewUtils.find(view, R.id.tv_like_count);
        TextBinder2 likeCount = tvLikeCount != null ? TextBinder2.builder().view(tvLikeCount).tvText(tvLikeCount).build() : null;

        TextView tvDislikeCount = (TextView) ViewUtils.find(view, R.id.tv_dislike_count);
        TextBinder2 dislikeCount = tvDislikeCount != null ? TextBinder2.builder().view(tvDislikeCount).tvText(tvDislikeCount).build() : null;

        return builder()
                .view(view)
                .comment(comment)
                .date(date)
                .icon(imageIcon)
                .name(name)
                .likeCount(likeCount)
                .dislikeCount(dislikeCount)
                .build();
    }

    public abstract ImageComponent icon();

    public abstract TextBinder2 name();

    public abstract TextBinder2 comment();

    public abstract TextBinder2 date();

    public abstract TextBinder2 likeCount();

    public abstract TextBinder2 dislikeCount();

    public static ViewHolderBuilder builder() {
        return new AutoValueCommentBinder.Builder();
    }

    @Override
    public void bind(final Comment comment) {
        // When ViewUtils.gone reports true the method stops here, so currentComment keeps its
        // previous value.
        if (ViewUtils.gone(view(), comment)) return;
        currentComment = comment;
        if (icon() != null) bindIcon(comment);

        String name = comment.name() != null ? comment.name() : "";
        name().bind(TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(name)
                .build());

        // Multiplying by 1000 turns the stored date into milliseconds for the formatter, e.g.
        // 1700000000 becomes 1700000000000.
        date().bind(TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(LocaleManager.get().medalCommentDateTime(comment.date() * 1000))
                .build());

        // A missing count shows as "0" rather than an empty label.
        String likeCount = comment.likeCount() != null ? String.valueOf(comment.likeCount()) : "0";
        if (likeCount() != null)
        likeCount().bind(TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .gravity("center")
                .text(likeCount)
                .build());

        comment().bind(TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(comment.comment()).build());

        String dislikeCount = comment.dislikeCount() != null ? String.valueOf(comment.dislikeCount()) : "0";
        if (dislikeCount() != null)
        dislikeCount().bind(TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .gravity("center")
                .text(dislikeCount)
                .build());

        ImageView ivReplay = (ImageView) view().findViewById(R.id.iv_replay);
        // Top-level comments show a working reply button and the floating background colour.
        // Replies use their own card colour and hide the button with INVISIBLE, which keeps its
        // space, and drop its listener. Other atom ids leave both as a recycled view last had
        // them.
        if (comment.atom().id().equals("MedalComment")) {
            ivReplay.setVisibility(View.VISIBLE);
            view().findViewById(R.id.iv_replay)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without an id there is nothing to reply to, so the tap does nothing.
                            if (comment.id() != null) {
                                Universe.navigator(ReplyComment.builder()
                                        .atom(Universe.atom("MedalReply"))
                                        .commentId(comment.id())
                                        .build()).navigate();
                            }
                        }
                    });
            CardView cvCard = (CardView) view().findViewById(R.id.cv_card);
            cvCard.setCardBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorBackgroundFloating));
        } else if (comment.atom().id().equals("MedalCommentReply")) {
            CardView cvCard = (CardView) view().findViewById(R.id.cv_card);
            cvCard.setCardBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.mdl_comment_reply_card_background_color));
            ivReplay.setVisibility(View.INVISIBLE);
            ivReplay.setOnClickListener(null);
        }

        // Each present field is made visible on every bind.
        if (icon() != null) icon().view().setVisibility(View.VISIBLE);
        name().view().setVisibility(View.VISIBLE);
        comment().view().setVisibility(View.VISIBLE);
        date().view().setVisibility(View.VISIBLE);
        if (likeCount() != null) likeCount().view().setVisibility(View.VISIBLE);
        if (dislikeCount() != null) dislikeCount().view().setVisibility(View.VISIBLE);

        bindReplies(comment);
    }

    private void bindReplies(Comment comment) {
        // Without a reply list the recycler, when the layout has one, is emptied.
        if (comment.commentReply() != null) {
            // Replies are copied into a new list typed as PageElement for ListData; both
            // pagination values are null.
            List<PageElement> replies = new ArrayList<>();
            replies.addAll(comment.commentReply().comments());
            ListData listData = ListData.builder()
                    .atom(Universe.atom("ListNetwork"))
                    .elements(replies)
                    .pagination(ListSettings.Pagination.create(null, null))
                    .build();

            // Every bind builds a new view model and a new RepliesAdapter for the same recycler.
            ListViewModel listViewModel = ListViewModel.builder()
                    .view(view().findViewById(R.id.recycler))
                    .recyclerView((RecyclerView) view().findViewById(R.id.recycler))
                    .adapter(new RepliesAdapter())
                    .build();
            listViewModel.bind(listData);
        } else if (view().findViewById(R.id.recycler) != null) {
            ((RecyclerView) view().findViewById(R.id.recycler)).setAdapter(null);
        }
    }

    /**
     * Binds reply rows as usual, then gives Comment rows the holder's controller. The controller
     * field is read when each row is bound, so it is whatever applyController has stored by then.
     */
    public class RepliesAdapter extends ListAdapter {


        @Override
        public void onBindViewHolder(BinderAdapter.BinderViewHolder binder, int position) {
            super.onBindViewHolder(binder, position);
            // Non-comment elements are bound but get no controller and so no actions.
            if (!(getData().get(position) instanceof Comment)) {
                return;
            }
            if (binder.binder instanceof ControllerAware)
                ((ControllerAware) binder.binder).applyController(controller);
        }
    }

    /**
     * Only a MedalCommentsController supplies a match id. Without one no CommentActions is
     * created, and the buttons keep whatever listeners they had.
     */
    @Override
    public void applyController(Controller controller) {
        this.controller = controller;
        String matchId = null;
        if (controller instanceof MedalCommentsController)
            matchId = ((MedalCommentsController) controller).getMatchId();
        if (matchId != null) {
            // A comment lacking its own URL borrows the controller's operation URL, so the actions
            // have somewhere to post. The rebuilt copy replaces currentComment.
            if (currentComment.commentUrl() == null)
                currentComment = currentComment.toBuilder()
                        .commentUrl(((MedalCommentsController) controller).getCommentInfo().commentOperationUrl())
                        .build();
            new CommentActions(controller, currentComment, view(), matchId);
        }
    }


    /**
     * Starts from a bundled guest picture and swaps in the avatar URL when there is one. A
     * privileged user gets a badge from the constants provider, plus 1-unit padding on each side
     * over a gold background, which shows as a gold ring around the avatar.
     */
    private void bindIcon(Comment comment) {
        ImageSpec image = ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .url("res://medal_user_guest_profile_picture")
                .transform(1)
                .build();
        if (comment.avatar() != null)
            image = image.toBuilder()
                    .url(comment.avatar())
                    .build();
        // A null status counts as not privileged, so no badge and no gold ring.
        boolean userStatus = comment.userStatus() != null ? comment.userStatus() : false;
        ImageSpec badge = null;
        // privileged users get a badge and a gold frame around the avatar
        if (userStatus) {
            badge = ImageSpec.builder()
                    .atom(Universe.atom("Image"))
                    .url(App.environment().constantsProvider().privilegedPrivileged())
                    .transform(1)
                    .build();
            image = image.toBuilder()
                    .padding(Rect2.create(1, 1, 1, 1))
                    .background(ColorValue.create(ContextCompat.getColor(view().getContext(), R.color.mdl_nc_generic_gold)))
                    .build();
        }
        if (comment.avatar() != null)
            image = image.toBuilder().url(comment.avatar()).build();

        // image2 is null for ordinary users, so only the avatar is passed.
        icon().bind(ImageModel.builder()
                .atom(Universe.atom("Image2"))
                .image1(image)
                .image2(badge)
                .build());
    }

    /**
     * Implemented by the generated AutoValueCommentBinder.Builder; create() fills it with the
     * components found in the view.
     */
    public static abstract class ViewHolderBuilder extends BinderBuilder<ViewHolderBuilder, CommentViewHolder> {
        public abstract ViewHolderBuilder icon(ImageComponent imageComponent);

        public abstract ViewHolderBuilder name(TextBinder2 textComponent);

        public abstract ViewHolderBuilder comment(TextBinder2 textComponent);

        public abstract ViewHolderBuilder date(TextBinder2 textComponent);

        public abstract ViewHolderBuilder likeCount(TextBinder2 likeCount);

        public abstract ViewHolderBuilder dislikeCount(TextBinder2 dislikeCount);
    }
}
