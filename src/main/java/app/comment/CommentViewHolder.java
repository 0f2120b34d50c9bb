/*
 * Binds a CommentModel onto one comment row view. A static factory finds the row's child views and
 * wraps them in binders; the name, comment and creation-date text views must exist, while every
 * other part may be absent and is then null. Binding turns the model's creation-date text, a
 * number parsed as a long, into a locale-formatted date, then copies the model with that date and
 * binds each present part. It also optionally inflates a nested reply element and sets click
 * handlers. The like and dislike handlers navigate to the target URL with a flag parameter added,
 * and a row click navigates to the model's own target.
 */
package app.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.element2.CommentModel;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import app.image.ImageComponent;
import app.inflate.InflationParam;
import app.net.ApiClient;
import app.target.PageElement;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import divider.DividerBinder;

/**
 * Accessors give the row's parts. Those found with ViewUtils.find in create may be null, so bind
 * checks them before use.
 */
public abstract class CommentViewHolder implements Binder2<CommentModel> {

    public abstract ViewGroup vLike();

    public abstract TextView createDate();

    public abstract ViewGroup vDislike();

    public abstract ViewGroup vReplyElement();

    public abstract ImageComponent icon();

    public abstract TextBinder2 name();

    public abstract TextBinder2 comment();

    public abstract ImageViewBinder reply();

    public abstract ImageViewBinder like();

    public abstract ImageViewBinder dislike();

    public abstract TextBinder2  likeCount();

    public abstract TextBinder2  dislikeCount();

    public abstract ImageViewBinder report();

    public abstract DividerBinder divider();

    public abstract ImageViewBinder reminderIcon();

    public static CommentViewHolderBuilder builder() {
        return new LocaleCommentBinder.LocaleCommentBinderBuilder();
    }

    /**
     * Only the name, comment and createDate views are looked up with findRequired; all other
     * lookups tolerate a missing view and yield a null binder.
     */
    public static CommentViewHolder create(View view) {
        ViewGroup imageViewGroup = ViewUtils.find(view, R.id.vg_icon);
        ImageComponent icon = imageViewGroup != null ? ImageComponent.create(imageViewGroup) : null;

        TextView nameTV = ViewUtils.findRequired(view, R.id.tv_name);
        TextBinder2 name = TextBinder2.builder().view(nameTV).tvText(nameTV).build();

        TextView commentTV = ViewUtils.findRequired(view, R.id.tv_comment);
        TextBinder2 comment = TextBinder2.builder().view(commentTV).tvText(commentTV).build();

        View div = ViewUtils.find(view, R.id.v_divider);
        DividerBinder  divider = div != null ? DividerBinder.create(div) : null;

        ImageView likeIV = ViewUtils.find(view, R.id.iv_like);
        ImageViewBinder like =
                likeIV != null ? ImageViewBinder.builder().view(likeIV).ivImage(likeIV).build() : null;

        ImageView disLikeIV = ViewUtils.find(view, R.id.iv_dislike);
        ImageViewBinder dislike =
                disLikeIV != null
                        ? ImageViewBinder.builder().view(disLikeIV).ivImage(disLikeIV).build()
                        : null;

        ImageView reply = ViewUtils.find(view, R.id.iv_replay);
        ImageViewBinder replyBinder =
                reply != null ? ImageViewBinder.builder().view(reply).ivImage(reply).build() : null;

        ImageView report = ViewUtils.find(view, R.id.iv_report);
        ImageViewBinder reportBinder =
                report != null ? ImageViewBinder.builder().view(report).ivImage(report).build() : null;


        TextView likeCountTV = ViewUtils.find(view, R.id.tv_like_count);
        TextBinder2 likeCount =
                likeCountTV != null ? TextBinder2.builder().view(likeCountTV).tvText(likeCountTV).build() : null;

        TextView dislikeCountTV = ViewUtils.find(view, R.id.tv_dislike_count);
        TextBinder2 dislikeCount =
                dislikeCountTV != null
                        ? TextBinder2.builder().view(dislikeCountTV).tvText(dislikeCountTV).build()
                        : null;
        ImageView logo = ViewUtils.find(view, R.id.iv_logo);
        ImageViewBinder reminderIcon = logo != null ?  ImageViewBinder.builder().view(logo).ivImage(logo).build() : null;

        // The secondary text colour is read from the theme attribute once, when the holder is
        // created, not on each bind.
        TextView tvCreateDate = ViewUtils.findRequired(view, R.id.tv_createDate);
        tvCreateDate.setTextColor(
                ThemeUtils.readColor(tvCreateDate.getContext(), R.attr.textColorSecondary));

        return builder()
                .view(view)
                .comment(comment)
                .createDate(tvCreateDate)
                .icon(icon)
                .name(name)
                .divider(divider)
                .like(like)
                .likeCount(likeCount)
                .dislikeCount(dislikeCount)
                .dislike(dislike)
                .reply(replyBinder)
                .report(reportBinder)
                .vReplyElement(ViewUtils.find(view, R.id.replay_element))
                .vLike(ViewUtils.find(view, R.id.v_like))
                .vDislike(ViewUtils.find(view, R.id.v_dislike))
                .reminderIcon(reminderIcon)
                .build();
    }

    @Override
    public void bind(CommentModel source) {
        // When ViewUtils.gone returns true for this view and source, nothing else is bound and no
        // listeners are set.
        if (ViewUtils.gone(view(), source)) return;
        // The createDate text must be a decimal long; a null or non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        Long longDate = Long.parseLong(source.createDate().text());
        DateTimeFormats dateFormat = LocaleManager.get();
        String date = dateFormat.medalCommentDateTime(longDate);
        // A copy of the date TextEntity with only its text replaced by the formatted date, leaving
        // the source model untouched.
        final TextEntity textEntity = source.createDate().toBuilder().text(date).build();
        // Rebuild the model from these fields, with the formatted creation date
        CommentModel model = CommentModel.builder()
                .comment(source.comment())
                .dateType(source.dateType())
                .dislike(source.dislike())
                .dislikeCount(source.dislikeCount())
                .divider(source.divider())
                .icon(source.icon())
                .like(source.like())
                .likeCount(source.likeCount())
                .name(source.name())
                .reminderLogo(source.reminderLogo())
                .reply(source.reply())
                .replyElement(source.replyElement())
                .report(source.report())
                .createDate(textEntity)
                .atom(source.atom())
                .target(source.target())
                .build();

        // A fresh binder is built on every bind to put the formatted date into the createDate text
        // view.
        TextBinder2 dateTb = TextBinder2
                .builder()
                .view(view())
                .tvText(createDate())
                .build();
        dateTb.bind(model.createDate());
        
        // The name and comment binders are always present because create requires their views, so
        // these are bound without null checks.
        name().bind(model.name());
        comment().bind(model.comment());
        // Each optional part is bound only when both the model part and its binder exist;
        // otherwise that view is not touched in this bind.
        if (model.icon() != null && icon() != null) icon().bind(model.icon());
        if (model.reply() != null && reply() != null)
            reply().bind(model.reply());
        if (model.like() != null && like() != null) like().bind(model.like());
        if (model.dislike() != null && dislike() != null)
            dislike().bind(model.dislike());
        if (model.report() != null && report() != null)
            report().bind(model.report());
        if (model.likeCount() != null && likeCount() != null)
            likeCount().bind(model.likeCount());
        if (model.dislikeCount() != null && dislikeCount() != null)
            dislikeCount().bind(model.dislikeCount());
        if (model.divider() != null)
            ViewUtils.bind(divider(), model.divider());

        // The listeners capture the rebuilt model and replace any listener set by an earlier bind,
        // so clicks always act on the latest data.
        if (vLike() != null) vLike().setOnClickListener(vv -> onLikeClicked(model ,vv));

        if (vDislike() != null) vDislike().setOnClickListener(vv -> onDislikeClicked(model ,vv));

        // The reply slot is shown and filled only when the model has a reply element; otherwise an
        // existing slot is hidden.
        if (model.replyElement() != null && vReplyElement() != null) {
            vReplyElement().setVisibility(View.VISIBLE);
            InflationParam inflationParam =
                    InflationParam.noAttach(
                            LayoutInflater.from(view().getContext()), vReplyElement());
            // The reply's atom chooses which binder AtomViews builds; it is inflated against the
            // slot without attaching.
            Binder2 binder = AtomViews.binder(model.replyElement().atom(), inflationParam);
            // Old children are removed first, so repeated binds leave only the current reply in
            // the slot.
            vReplyElement().removeAllViews();
            vReplyElement().addView(binder.view());
            binder.bind(model.replyElement());
        } else if (vReplyElement() != null) {
            vReplyElement().setVisibility(View.GONE);
        }

        // A row click navigates only when the model has a target.
        view().setOnClickListener(v -> onCommentClicked(model ,v));
    }

    /**
     * Acts only when the like target is a ContentElement: it copies it with its URL passed through
     * ApiClient.setQueryParameter with "like" and "1", then navigates there.
     */
    private  static void onLikeClicked(CommentModel model ,View view){
        PageElement actionElement = model.like() != null ? model.like().target() : null;
        if (actionElement instanceof ContentElement) {
            ContentElement contentEl = (ContentElement) actionElement;
            ContentElement actionElementWithLike = (ContentElement) contentEl.toBuilder().url(ApiClient.setQueryParameter(contentEl.url() ,"like" ,"1")).build();
            Universe.navigator(actionElementWithLike).navigate();
        }
    }

    /**
     * Same as the like handler but reads the dislike target and adds "dislike" with "1".
     */
    private  static void onDislikeClicked(CommentModel model ,View view){
        PageElement actionElement = model.dislike() != null ? model.dislike().target() : null;
        if (actionElement instanceof ContentElement) {
            ContentElement contentEl = (ContentElement) actionElement;
            ContentElement actionElementWithDislike = (ContentElement) contentEl.toBuilder().url(ApiClient.setQueryParameter(contentEl.url() ,"dislike" ,"1")).build();
            Universe.navigator(actionElementWithDislike).navigate();
        }
    }

    private  static void onCommentClicked(CommentModel model ,View view){
        if (model.target() != null)
            Universe.navigator(model.target()).navigate();

    }

    /**
     * Typed setters for each part; create passes null for parts whose views are missing.
     */
    public abstract static class CommentViewHolderBuilder
            extends BinderBuilder<CommentViewHolderBuilder, CommentViewHolder> {
        public abstract CommentViewHolderBuilder comment(TextBinder2 comment);

        public abstract CommentViewHolderBuilder createDate(TextView view);

        public abstract CommentViewHolderBuilder icon(ImageComponent icon);

        public abstract CommentViewHolderBuilder name(TextBinder2 name);

        public abstract CommentViewHolderBuilder vReplyElement(ViewGroup replyElement);

        public abstract CommentViewHolderBuilder reply(ImageViewBinder binder);

        public abstract CommentViewHolderBuilder like(ImageViewBinder binder);

        public abstract CommentViewHolderBuilder likeCount(TextBinder2 binder);

        public abstract CommentViewHolderBuilder dislikeCount(TextBinder2 binder);

        public abstract CommentViewHolderBuilder dislike(ImageViewBinder binder);

        public abstract CommentViewHolderBuilder report(ImageViewBinder report);

        public abstract CommentViewHolderBuilder divider(DividerBinder divider);

        public abstract CommentViewHolderBuilder vLike(ViewGroup like);

        public abstract CommentViewHolderBuilder vDislike(ViewGroup like);

        public abstract CommentViewHolderBuilder reminderIcon(ImageViewBinder reminderIcon);
    }
}
