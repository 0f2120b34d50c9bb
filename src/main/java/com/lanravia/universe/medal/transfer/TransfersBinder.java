/*
 * Binds one MedalTransfer value onto the views of a transfer row. create() looks up the child
 * views of an inflated layout, wraps each in its binder and assembles them through the builder
 * into the concrete value class. construct() records the layout's own card color or background,
 * and bind() later uses it as the fallback when the value brings no color of its own. bind()
 * pushes each part of the value into its binder, skips optional binders that are null, colors the
 * card and/or transfer container, and sets the click target. cardColor and background are the only
 * mutable state, written by construct() and read by bind(), so construct() has to run first.
 */
package com.lanravia.universe.medal.transfer;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.binder2.LogoTextViewHolder;
import app.factory2.ViewUtils;
import app.image.ImageComponent;
import com.lanravia.medal.misc.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import toolbar.Constructable;

public abstract class TransfersBinder implements Binder2<MedalTransfer>, Constructable {
    /**
     * Views fetched with ViewUtils.findRequired feed the six properties the builder insists on.
     * Views fetched with ViewUtils.find may be absent from a given layout; their binder is then
     * passed as null, which the optional builder setters accept, and bind() skips it.
     */
    public static TransfersBinder create(View view) {
        TextView titleView = (TextView) ViewUtils.findRequired(view, R.id.title);
        TextBinder2 titleBinder = TextBinder2.builder().view(titleView).tvText(titleView).build();
        ImageView titleImageView = (ImageView) ViewUtils.find(view, R.id.iv_title_image);
        ImageViewBinder titleImageBinder = titleImageView != null ? ImageViewBinder.builder().view(titleImageView).ivImage(titleImageView).build() : null;
        LinearLayout lineLayout = (LinearLayout) ViewUtils.findRequired(view, R.id.v_transfer_line_view);
        TransferLinesHolder lineHolder = TransferLinesHolder.builder().view(lineLayout).vTransferLineView(lineLayout).build();
        ImageComponent playerComponent = ImageComponent.create(ViewUtils.findRequired(view, R.id.v_player));
        TextView playerNameView = (TextView) ViewUtils.findRequired(view, R.id.player_name);
        TextBinder2 playerNameBinder = TextBinder2.builder().view(playerNameView).tvText(playerNameView).build();
        LogoTextViewHolder teamHolder = LogoTextViewHolder.create(ViewUtils.findRequired(view, R.id.v_team));
        ImageView likeView = (ImageView) ViewUtils.find(view, R.id.iv_like);
        ImageViewBinder likeBinder = likeView != null ? ImageViewBinder.builder().view(likeView).ivImage(likeView).build() : null;
        ImageView neutralView = (ImageView) ViewUtils.find(view, R.id.iv_neutral);
        ImageViewBinder neutralBinder = neutralView != null ? ImageViewBinder.builder().view(neutralView).ivImage(neutralView).build() : null;
        ImageView dislikeView = (ImageView) ViewUtils.find(view, R.id.iv_dislike);
        ImageViewBinder dislikeBinder = dislikeView != null ? ImageViewBinder.builder().view(dislikeView).ivImage(dislikeView).build() : null;
        TextView likeCountView = (TextView) ViewUtils.find(view, R.id.tv_like_count);
        TextBinder2 likeCountBinder = likeCountView != null ? TextBinder2.builder().view(likeCountView).tvText(likeCountView).build() : null;
        TextView neutralCountView = (TextView) ViewUtils.find(view, R.id.tv_neutral_count);
        TextBinder2 neutralCountBinder = neutralCountView != null ? TextBinder2.builder().view(neutralCountView).tvText(neutralCountView).build() : null;
        TextView dislikeCountView = (TextView) ViewUtils.find(view, R.id.tv_dislike_count);
        // The dislike-count binder is built inline here. The card and transfer container are
        // passed as raw views that may be null, and bind() null-checks each one separately.
        return builder().view(view).title(titleBinder).titleImage(titleImageBinder).player(playerComponent).playerName(playerNameBinder).team(teamHolder).line(lineHolder).like(likeBinder).likeCount(likeCountBinder).neutral(neutralBinder).neutralCount(neutralCountBinder).dislikeCount(dislikeCountView != null ? TextBinder2.builder().view(dislikeCountView).tvText(dislikeCountView).build() : null).dislike(dislikeBinder).vCard((CardView) ViewUtils.find(view, R.id.cv_card)).vTransfer((ViewGroup) ViewUtils.find(view, R.id.v_transfer)).build();
    }

    public static Builder builder() {
        return new TransfersBinderValue.ValueBuilder();
    }

    /**
     * Default card color captured by construct(). It stays 0 if construct() has not run or the
     * layout has no CardView.
     */
    private int cardColor;

    /**
     * Original background of vTransfer, captured only when the layout has no CardView. Otherwise
     * it stays null and bind() hands null to BackgroundApplier as the fallback.
     */
    private Drawable background;

    @NonNull
    public abstract View view();

    @NonNull
    public abstract TextBinder2 title();

    @Nullable
    public abstract ImageViewBinder titleImage();

    @NonNull
    public abstract ImageComponent player();

    @NonNull
    public abstract TextBinder2 playerName();

    @NonNull
    public abstract LogoTextViewHolder team();

    @NonNull
    public abstract TransferLinesHolder line();

    @Nullable
    public abstract CardView vCard();

    @Nullable
    public abstract ImageViewBinder like();

    @Nullable
    public abstract ImageViewBinder dislike();

    @Nullable
    public abstract ImageViewBinder neutral();

    @Nullable
    public abstract TextBinder2 likeCount();

    @Nullable
    public abstract TextBinder2 neutralCount();

    @Nullable
    public abstract TextBinder2 dislikeCount();

    @Nullable
    public abstract ViewGroup vTransfer();

    // Remembers the layout's default card color or background as the fallback for bind().
    @Override
    public void construct() {
        if (vCard() != null) {
            // The default color of the card's ColorStateList becomes the fallback that
            // ColorValue.color uses in bind().
            cardColor = vCard().getCardBackgroundColor().getDefaultColor();
        } else if (vTransfer() != null) {
            // This branch is reached only without a card, so a layout holding both a card and
            // vTransfer never records this background.
            background = vTransfer().getBackground();
        }
    }

    @Override
    public void bind(@Nullable MedalTransfer value) {
        // Everything below dereferences value without its own null check, so it runs only when
        // ViewUtils.gone returns false for the root view and value.
        if (!ViewUtils.gone(view(), value)) {
            // These five binders are required and non-null, so they are called directly.
            title().bind(value.title());
            player().bind(value.player());
            playerName().bind(value.playerName());
            team().bind(value.team());
            line().bind(value.line());
            // The optional binders go through ViewUtils.bind, which receives the possibly null
            // binder together with its part of the value.
            ViewUtils.bind(titleImage(), value.titleImage());
            ViewUtils.bind(like(), value.like());
            ViewUtils.bind(dislike(), value.dislike());
            ViewUtils.bind(neutral(), value.neutral());
            ViewUtils.bind(likeCount(), value.likeCount());
            ViewUtils.bind(dislikeCount(), value.dislikeCount());
            ViewUtils.bind(neutralCount(), value.neutralCount());
            if (vCard() != null) {
                // The value's backgroundColor is tried first, with the color saved by construct()
                // as the fallback.
                vCard().setCardBackgroundColor(ColorValue.color(value.backgroundColor(), cardColor));
            }
            if (vTransfer() != null) {
                // This is not an else branch: when both a card and a container exist, both get the
                // value's background color.
                BackgroundApplier.setBackground(vTransfer(), value.backgroundColor(), background);
            }
            // The click handling comes from value.target() and is attached to the root row view.
            ViewUtils.setOnClickListener(view(), value.target());
        }
    }


    /**
     * Only the component setters are declared here. view(...) and build(), which create() calls,
     * come from Binder2.BinderBuilder, and ValueBuilder supplies the implementations.
     */
    public abstract static class Builder extends Binder2.BinderBuilder<Builder, TransfersBinder> {

        public abstract Builder title(@NonNull TextBinder2 textBinder);

        public abstract Builder titleImage(@Nullable ImageViewBinder imageViewBinder);

        /**
         * This declaration carries no nullness annotation, but the implementation accepts null and
         * create() passes a possibly absent view.
         */
        public abstract Builder vTransfer(ViewGroup v);

        public abstract Builder vCard(@Nullable CardView v);

        public abstract Builder player(@NonNull ImageComponent imageViewBinder);

        public abstract Builder playerName(@NonNull TextBinder2 textBinder);

        public abstract Builder team(@NonNull LogoTextViewHolder logoTextBinder);

        public abstract Builder like(@Nullable ImageViewBinder imageViewBinder);

        public abstract Builder dislike(@Nullable ImageViewBinder imageViewBinder);

        public abstract Builder neutral(@Nullable ImageViewBinder imageViewBinder);

        public abstract Builder likeCount(@Nullable TextBinder2 textBinder);

        public abstract Builder dislikeCount(@Nullable TextBinder2 textBinder);

        public abstract Builder neutralCount(@Nullable TextBinder2 textBinder);

        public abstract Builder line(@NonNull TransferLinesHolder linesHolder);
    }
}
