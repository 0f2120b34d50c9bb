/*
 * Finds the views of an inflated comment row, wraps them in binders and fills them from a
 * CommentModel. create() looks up three required text views and many optional ones; when the
 * layout lacks an optional view, its binder stays null and bind() skips that part. bind() sets
 * texts and images, shows the date as a countdown or as plain text depending on the model's date
 * type, and inflates a nested reply element. It also installs click listeners that navigate to the
 * comment's, like's or dislike's target. Binding again replaces those listeners with ones that
 * read the new model.
 */
package app.element2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.universe.comment.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.target.PageElement;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import app.basic.ContentElement;
import app.atom.Universe;
import app.binder.Binder2;
import app.inflate.InflationParam;
import app.net.ApiClient;
import app.text.remainder.RemainderTimeTextBinder;
import divider.DividerBinder;

/**
 * A Binder2 whose accessors are supplied by the CommentBinder builder returned from builder();
 * bind() holds the row logic.
 */
public abstract class CommentViewHolder implements Binder2<CommentModel> {

    /**
     * Builds a holder from a comment row. tv_name, tv_comment and tv_createDate are looked up with
     * findRequired. Every other view is looked up with find and may be absent, in which case its
     * binder or view field is left null.
     */
    public static CommentViewHolder create(View view) {
        ImageViewBinder reminderIcon = null;
        // The icon container is optional, so an ImageComponent is created only when vg_icon
        // exists.
        ViewGroup icon = (ViewGroup) ViewUtils.find(view, R.id.vg_icon);
        ImageComponent asset = null;
        if (icon != null) {
            asset = ImageComponent.create(icon);
        }
        TextView name = (TextView) ViewUtils.findRequired(view, R.id.tv_name);
        TextBinder2 nameBinder = TextBinder2.builder()
                .view(name)
                .tvText(name)
                .build();

        TextView comment = (TextView) ViewUtils.findRequired(view, R.id.tv_comment);
        TextBinder2 commentBinder = TextBinder2.builder()
                .view(comment)
                .tvText(comment)
                .build();
        View divider = ViewUtils.find(view, R.id.v_divider);
        DividerBinder dividerBinder = null;
        if (divider != null) {
            dividerBinder = DividerBinder.create(divider);
        }
        ImageView like = (ImageView) ViewUtils.find(view, R.id.iv_like);
        ImageViewBinder likeBinder = null;
        if (like != null) {
            likeBinder = ImageViewBinder.builder()
                    .view(like)
                    .ivImage(like)
                    .build();
        }
        ImageView dislike = (ImageView) ViewUtils.find(view, R.id.iv_dislike);
        ImageViewBinder dislikeBinder = null;
        if (dislike != null) {
            dislikeBinder = ImageViewBinder.builder()
                    .view(dislike)
                    .ivImage(dislike)
                    .build();
        }
        // The reply image uses the iv_replay id and is handed to the builder's reply setter.
        ImageView replay = (ImageView) ViewUtils.find(view, R.id.iv_replay);
        ImageViewBinder replayBinder = null;
        if (replay != null) {
            replayBinder = ImageViewBinder.builder()
                    .view(replay)
                    .ivImage(replay)
                    .build();
        }
        ImageView report = (ImageView) ViewUtils.find(view, R.id.iv_report);
        ImageViewBinder reportBinder = null;
        if (report != null) {
            reportBinder = ImageViewBinder.builder()
                    .view(report)
                    .ivImage(report)
                    .build();
        }
        TextView likeCount = (TextView) ViewUtils.find(view, R.id.tv_like_count);
        TextBinder2 likeCountBinder = null;
        if (likeCount != null) {
            likeCountBinder = TextBinder2.builder()
                    .view(likeCount)
                    .tvText(likeCount)
                    .build();
        }
        TextView dislikeCount = (TextView) ViewUtils.find(view, R.id.tv_dislike_count);
        TextBinder2 dislikeCountBinder = null;
        if (dislikeCount != null) {
            dislikeCountBinder = TextBinder2.builder()
                    .view(dislikeCount)
                    .tvText(dislikeCount)
                    .build();
        }
        // The iv_logo image becomes reminderIcon, which bind fills only when the date type is
        // reminder.
        ImageView reminder = (ImageView) ViewUtils.find(view, R.id.iv_logo);
        if (reminder != null) {
            reminderIcon = ImageViewBinder.builder()
                    .view(reminder)
                    .ivImage(reminder)
                    .build();
        }
        // createDate is passed as a bare TextView because bind picks its binder type per model.
        // The three ViewGroups are also passed as they are, because bind sets listeners on them or
        // adds children to them directly.
        return builder()
                .view(view)
                .comment(commentBinder)
                .createDate((TextView) ViewUtils.findRequired(view, R.id.tv_createDate))
                .icon(asset)
                .name(nameBinder)
                .divider(dividerBinder)
                .like(likeBinder)
                .likeCount(likeCountBinder)
                .dislikeCount(dislikeCountBinder)
                .dislike(dislikeBinder)
                .reply(replayBinder)
                .report(reportBinder)
                .vReplyElement((ViewGroup) ViewUtils.find(view, R.id.replay_element))
                .vLike((ViewGroup) ViewUtils.find(view, R.id.v_like))
                .vDislike((ViewGroup) ViewUtils.find(view, R.id.v_dislike))
                .reminderIcon(reminderIcon)
                .build();
    }

    public abstract TextBinder2 name();

    public abstract TextBinder2 comment();

    public abstract TextView createDate();

    public abstract DividerBinder divider();

    public abstract ImageComponent icon();

    public abstract ImageViewBinder like();

    public abstract TextBinder2 likeCount();

    public abstract TextBinder2 dislikeCount();

    public abstract ImageViewBinder dislike();

    public abstract ImageViewBinder reply();

    public abstract ImageViewBinder report();

    public abstract ViewGroup vReplyElement();

    public abstract ViewGroup vLike();

    public abstract ViewGroup vDislike();

    public abstract ImageViewBinder reminderIcon();

    /**
     * Returns the CommentBinder builder, which supplies the concrete accessors that create()
     * fills.
     */
    public static Builder builder() {
        return new app.element2.CommentBinder.Builder();
    }

    @Override
    public void bind(final CommentModel model) {
        // Stops here when ViewUtils.gone reports true for this view and model, so no child view or
        // listener is touched on that call.
        if (ViewUtils.gone(this.view(), model)) return;
        // The name and comment binders exist for every holder made by create(), since their views
        // are required, so they are bound without null checks.
        this.name().bind(model.name());
        this.comment().bind(model.comment());
        // The icon is bound only when both the model and the layout have one.
        if (model.icon() != null && this.icon() != null) {
            this.icon().bind(model.icon());
        }
        // Example: dateType "reminder" shows createDate through RemainderTimeTextBinder and also
        // binds the reminder logo if the layout has iv_logo. Any other value, such as "default",
        // uses a plain TextBinder2. A fresh binder is built on each bind because the same TextView
        // serves both cases.
        if (model.dateType().equals("reminder")) {
            RemainderTimeTextBinder remainderTimeTextBinder = RemainderTimeTextBinder.builder()
                    .view(this.view())
                    .tvText(createDate())
                    .build();
            remainderTimeTextBinder.bind(model.createDate());
            if (reminderIcon() != null) {
                ViewUtils.bind(reminderIcon(), model.reminderLogo());
            }
        } else {
            TextBinder2 text = TextBinder2.builder()
                    .view(this.view())
                    .tvText(createDate())
                    .build();
            text.bind(model.createDate());
        }
        // Each image and count is bound only when the model supplies it and the layout has the
        // matching view; otherwise this code leaves that view as it was.
        if (model.reply() != null) {
            if (reply() != null) {
                reply().bind(model.reply());
            }
        }
        if (model.like() != null) {
            if (like() != null) {
                like().bind(model.like());
            }
        }
        if (model.dislike() != null) {
            if (dislike() != null) {
                dislike().bind(model.dislike());
            }
        }
        if (model.report() != null) {
            if (report() != null) {
                report().bind(model.report());
            }
        }
        if (model.likeCount() != null) {
            if (likeCount() != null) {
                likeCount().bind(model.likeCount());
            }
        }
        if (model.dislikeCount() != null) {
            if (dislikeCount() != null) {
                dislikeCount().bind(model.dislikeCount());
            }
        }
        // The divider is bound through ViewUtils.bind with the holder's divider binder whenever
        // the model has one.
        if (model.divider() != null) {
            ViewUtils.bind(this.divider(), model.divider());
        }
        // The listener reads model.like() at click time. If the like has no ContentElement target,
        // the click does nothing.
        if (vLike() != null) {
            vLike().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigates to the like target with "like=1" appended to its URL
                    PageElement target = model.like() != null ? model.like().target() : null;
                    if (target instanceof ContentElement) {
                        ContentElement contentElement = (ContentElement) target;
                        String url = contentElement.url();
                        // Navigation uses the element rebuilt through toBuilder with the changed
                        // URL, not the element held by the model.
                        String modifiedUrl = ApiClient.setQueryParameter(url, "like", "1");
                        Universe.navigator(contentElement.toBuilder().url(modifiedUrl).build()).navigate();
                    }
                }
            });
        }
        // Works like the like listener, but sets the dislike query parameter to 1 on the dislike
        // target's URL.
        if (vDislike() != null) {
            vDislike().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PageElement target = model.dislike() != null ? model.dislike().target() : null;
                    if (target instanceof ContentElement) {
                        ContentElement contentElement = (ContentElement) target;
                        String url = contentElement.url();
                        String modifiedUrl = ApiClient.setQueryParameter(url, "dislike", "1");
                        Universe.navigator(contentElement.toBuilder().url(modifiedUrl).build()).navigate();
                    }
                }
            });
        }
        // The reply slot is shown and refilled when the model has a reply element, and hidden
        // otherwise.
        if (vReplyElement() != null) {
            if (model.replyElement() != null) {
                vReplyElement().setVisibility(View.VISIBLE);
                // The inflated view is not attached during inflation, because it is added to the
                // slot by hand below.
                InflationParam inflationParam = InflationParam.noAttach(LayoutInflater.from(view().getContext()), vReplyElement());
                // The binder and its view are chosen from the reply element's atom, so the nested
                // view follows whatever element type the reply is.
                Binder2 binder2 = AtomViews.binder(model.replyElement().atom(), inflationParam);
                // Old children are removed first, so rebinding a reused row does not stack one
                // reply view per bind.
                vReplyElement().removeAllViews();
                vReplyElement().addView(binder2.view());
                // The nested binder is bound only after its view has been added to the slot.
                binder2.bind(model.replyElement());
            } else {
                vReplyElement().setVisibility(View.GONE);
            }
        }
        // Tapping the row navigates to the comment's own target; a comment without a target
        // ignores the tap.
        view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.target() != null) {
                    Universe.navigator(model.target()).navigate();
                }
            }
        });
    }

    /**
     * Setters for the holder's parts; create() passes null for each optional part its layout
     * lacks.
     */
    public abstract static class Builder extends Binder2.BinderBuilder<Builder, CommentViewHolder> {

        public abstract Builder name(TextBinder2 name);

        public abstract Builder comment(TextBinder2 comment);

        public abstract Builder createDate(TextView createDate);

        public abstract Builder divider(DividerBinder divider);

        public abstract Builder icon(ImageComponent icon);

        public abstract Builder like(ImageViewBinder like);

        public abstract Builder likeCount(TextBinder2 likeCount);

        public abstract Builder dislikeCount(TextBinder2 dislikeCount);

        public abstract Builder dislike(ImageViewBinder dislike);

        public abstract Builder reply(ImageViewBinder reply);

        public abstract Builder report(ImageViewBinder report);

        public abstract Builder vReplyElement(ViewGroup vReplyElement);

        public abstract Builder vLike(ViewGroup vLike);

        public abstract Builder vDislike(ViewGroup vDislike);

        public abstract Builder reminderIcon(ImageViewBinder reminderIcon);
    }

}
