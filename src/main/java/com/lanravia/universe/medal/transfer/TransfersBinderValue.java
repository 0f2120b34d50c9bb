/*
 * Concrete, immutable implementation of TransfersBinder that holds the fifteen component binders
 * in final fields and defines equals, hashCode and toString over all of them. Instances are
 * created only by the nested ValueBuilder, which calls the private constructor. Its chained
 * setters throw NullPointerException at once for the six required components and store null for
 * the optional ones. newInstance() reports all required components still unset in a single
 * IllegalStateException. The inherited cardColor and background state takes no part in equality or
 * hashing.
 */
package com.lanravia.universe.medal.transfer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import app.image.ImageComponent;
import app.binder2.LogoTextViewHolder;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Declared final and package-private, so TransfersBinder.builder() is the way to obtain one from
 * outside the package.
 */
final class TransfersBinderValue extends TransfersBinder {
    private final View view;
    private final TextBinder2 title;
    private final ImageViewBinder titleImage;
    private final ImageComponent player;
    private final TextBinder2 playerName;
    private final LogoTextViewHolder team;
    private final TransferLinesHolder line;
    private final CardView vCard;
    private final ImageViewBinder like;
    private final ImageViewBinder dislike;
    private final ImageViewBinder neutral;
    private final TextBinder2 likeCount;
    private final TextBinder2 neutralCount;
    private final TextBinder2 dislikeCount;
    private final ViewGroup vTransfer;

    /**
     * No null checks are done here; this relies on newInstance() having confirmed that the six
     * required components are set.
     */
    private TransfersBinderValue(View view, TextBinder2 title, ImageViewBinder titleImage, ImageComponent player, TextBinder2 playerName, LogoTextViewHolder team, TransferLinesHolder line, CardView vCard, ImageViewBinder like, ImageViewBinder dislike, ImageViewBinder neutral, TextBinder2 likeCount, TextBinder2 neutralCount, TextBinder2 dislikeCount, ViewGroup vTransfer) {
        this.view = view;
        this.title = title;
        this.titleImage = titleImage;
        this.player = player;
        this.playerName = playerName;
        this.team = team;
        this.line = line;
        this.vCard = vCard;
        this.like = like;
        this.dislike = dislike;
        this.neutral = neutral;
        this.likeCount = likeCount;
        this.neutralCount = neutralCount;
        this.dislikeCount = dislikeCount;
        this.vTransfer = vTransfer;
    }

    @Override
    @NonNull
    public View view() {
        return this.view;
    }

    @Override
    @NonNull
    public TextBinder2 title() {
        return this.title;
    }

    @Override
    @Nullable
    public ImageViewBinder titleImage() {
        // Returns null when the layout passed to create() had no title image view; the other
        // nullable accessors below behave the same way for their views.
        return this.titleImage;
    }

    @Override
    @NonNull
    public ImageComponent player() {
        return this.player;
    }

    @Override
    @NonNull
    public TextBinder2 playerName() {
        return this.playerName;
    }

    @Override
    @NonNull
    public LogoTextViewHolder team() {
        return this.team;
    }

    @Override
    @NonNull
    public TransferLinesHolder line() {
        return this.line;
    }

    @Override
    @Nullable
    public CardView vCard() {
        return this.vCard;
    }

    @Override
    @Nullable
    public ImageViewBinder like() {
        return this.like;
    }

    @Override
    @Nullable
    public ImageViewBinder dislike() {
        return this.dislike;
    }

    @Override
    @Nullable
    public ImageViewBinder neutral() {
        return this.neutral;
    }

    @Override
    @Nullable
    public TextBinder2 likeCount() {
        return this.likeCount;
    }

    @Override
    @Nullable
    public TextBinder2 neutralCount() {
        return this.neutralCount;
    }

    @Override
    @Nullable
    public TextBinder2 dislikeCount() {
        return this.dislikeCount;
    }

    @Override
    @Nullable
    public ViewGroup vTransfer() {
        return this.vTransfer;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order through each component's own toString, and
        // absent optional components print as null.
        return "TransfersBinder{view=" + this.view + ", title=" + this.title + ", titleImage=" + this.titleImage + ", player=" + this.player + ", playerName=" + this.playerName + ", team=" + this.team + ", line=" + this.line + ", vCard=" + this.vCard + ", like=" + this.like + ", dislike=" + this.dislike + ", neutral=" + this.neutral + ", likeCount=" + this.likeCount + ", neutralCount=" + this.neutralCount + ", dislikeCount=" + this.dislikeCount + ", vTransfer=" + this.vTransfer + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut that avoids comparing fifteen components when the same instance is
        // passed.
        if (o == this) {
            return true;
        }
        // Any TransfersBinder is accepted, not only this class, and the other side is read through
        // its accessors, so another subclass with equal components compares equal.
        if (!(o instanceof TransfersBinder)) {
            return false;
        }
        TransfersBinder that = (TransfersBinder) o;
        // The six required fields are compared with equals directly because the builder guarantees
        // they are non-null. Each optional field counts as equal when both sides are null or when
        // equals holds.
        if (this.view.equals(that.view()) && this.title.equals(that.title()) && (this.titleImage == null ? that.titleImage() == null : this.titleImage.equals(that.titleImage())) && this.player.equals(that.player()) && this.playerName.equals(that.playerName()) && this.team.equals(that.team()) && this.line.equals(that.line()) && (this.vCard == null ? that.vCard() == null : this.vCard.equals(that.vCard())) && (this.like == null ? that.like() == null : this.like.equals(that.like())) && (this.dislike == null ? that.dislike() == null : this.dislike.equals(that.dislike())) && (this.neutral == null ? that.neutral() == null : this.neutral.equals(that.neutral())) && (this.likeCount == null ? that.likeCount() == null : this.likeCount.equals(that.likeCount())) && (this.neutralCount == null ? that.neutralCount() == null : this.neutralCount.equals(that.neutralCount())) && (this.dislikeCount == null ? that.dislikeCount() == null : this.dislikeCount.equals(that.dislikeCount())) && (this.vTransfer == null ? that.vTransfer() == null : this.vTransfer.equals(that.vTransfer()))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash starts from the view hash XOR 1000003, then multiplies by 1000003, then mixes in
        // each later field in declaration order by XOR and another multiply. For example, a view
        // hash of 0 gives 1000003 * 1000003, which wraps in int arithmetic to -721379959. The
        // order of fields therefore changes the result.
        int h = (((this.view.hashCode() ^ 1000003) * 1000003) ^ this.title.hashCode()) * 1000003;
        // A null optional component contributes 0, which matches equals treating two nulls as
        // equal, so equal instances always hash alike.
        int titleImageHash = this.titleImage == null ? 0 : this.titleImage.hashCode();
        int h2 = (((((h ^ titleImageHash) * 1000003) ^ this.player.hashCode()) * 1000003) ^ this.playerName.hashCode()) * 1000003;
        int teamHash = this.team.hashCode();
        int h3 = (h2 ^ teamHash) * 1000003;
        int lineHash = this.line.hashCode();
        int h4 = (h3 ^ lineHash) * 1000003;
        int vCardHash = this.vCard == null ? 0 : this.vCard.hashCode();
        int h5 = (h4 ^ vCardHash) * 1000003;
        int likeHash = this.like == null ? 0 : this.like.hashCode();
        int h6 = (h5 ^ likeHash) * 1000003;
        int dislikeHash = this.dislike == null ? 0 : this.dislike.hashCode();
        int h7 = (h6 ^ dislikeHash) * 1000003;
        int neutralHash = this.neutral == null ? 0 : this.neutral.hashCode();
        int h8 = (h7 ^ neutralHash) * 1000003;
        int likeCountHash = this.likeCount == null ? 0 : this.likeCount.hashCode();
        int h9 = (h8 ^ likeCountHash) * 1000003;
        int neutralCountHash = this.neutralCount == null ? 0 : this.neutralCount.hashCode();
        int h10 = (h9 ^ neutralCountHash) * 1000003;
        int dislikeCountHash = this.dislikeCount == null ? 0 : this.dislikeCount.hashCode();
        int h11 = (h10 ^ dislikeCountHash) * 1000003;
        int vTransferHash = 0;
        if (this.vTransfer != null) {
            vTransferHash = this.vTransfer.hashCode();
        }
        // The final field is XORed in without the trailing multiply.
        return h11 ^ vTransferHash;
    }

    /**
     * Mutable collector whose fields all start null. Each setter overwrites the previous value and
     * returns the same builder for chaining.
     */
    static final class ValueBuilder extends Builder {
        private View view;
        private TextBinder2 title;
        private ImageViewBinder titleImage;
        private ImageComponent player;
        private TextBinder2 playerName;
        private LogoTextViewHolder team;
        private TransferLinesHolder line;
        private CardView vCard;
        private ImageViewBinder like;
        private ImageViewBinder dislike;
        private ImageViewBinder neutral;
        private TextBinder2 likeCount;
        private TextBinder2 neutralCount;
        private TextBinder2 dislikeCount;
        private ViewGroup vTransfer;

        ValueBuilder() {
        }

        @Override
        public Builder view(@NonNull View view) {
            // Rejecting null here reports the bad argument at the call that passed it rather than
            // later at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder title(@NonNull TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public Builder titleImage(@Nullable ImageViewBinder titleImage) {
            // Optional setters store null as given, which also clears any value set earlier.
            this.titleImage = titleImage;
            return this;
        }

        @Override
        public Builder player(@NonNull ImageComponent player) {
            if (player == null) {
                throw new NullPointerException("Null player");
            }
            this.player = player;
            return this;
        }

        @Override
        public Builder playerName(@NonNull TextBinder2 playerName) {
            if (playerName == null) {
                throw new NullPointerException("Null playerName");
            }
            this.playerName = playerName;
            return this;
        }

        @Override
        public Builder team(@NonNull LogoTextViewHolder team) {
            if (team == null) {
                throw new NullPointerException("Null team");
            }
            this.team = team;
            return this;
        }

        @Override
        public Builder line(@NonNull TransferLinesHolder line) {
            if (line == null) {
                throw new NullPointerException("Null line");
            }
            this.line = line;
            return this;
        }

        @Override
        public Builder vCard(@Nullable CardView vCard) {
            this.vCard = vCard;
            return this;
        }

        @Override
        public Builder like(@Nullable ImageViewBinder like) {
            this.like = like;
            return this;
        }

        @Override
        public Builder dislike(@Nullable ImageViewBinder dislike) {
            this.dislike = dislike;
            return this;
        }

        @Override
        public Builder neutral(@Nullable ImageViewBinder neutral) {
            this.neutral = neutral;
            return this;
        }

        @Override
        public Builder likeCount(@Nullable TextBinder2 likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        @Override
        public Builder neutralCount(@Nullable TextBinder2 neutralCount) {
            this.neutralCount = neutralCount;
            return this;
        }

        @Override
        public Builder dislikeCount(@Nullable TextBinder2 dislikeCount) {
            this.dislikeCount = dislikeCount;
            return this;
        }

        /**
         * Accepts null because create() passes whatever ViewUtils.find returned for the container.
         */
        @Override
        public Builder vTransfer(@Nullable ViewGroup vTransfer) {
            this.vTransfer = vTransfer;
            return this;
        }

        @Override
        protected TransfersBinder newInstance() {
            // Each unset required property appends a space and its name. For example, with title
            // and team unset the message reads "Missing required properties: title team".
            String missing = "";
            // Because the required setters reject null, a required field can be null here only if
            // its setter was never called.
            if (this.view == null) {
                missing = missing + " view";
            }
            if (this.title == null) {
                missing = missing + " title";
            }
            if (this.player == null) {
                missing = missing + " player";
            }
            if (this.playerName == null) {
                missing = missing + " playerName";
            }
            if (this.team == null) {
                missing = missing + " team";
            }
            if (this.line == null) {
                missing = missing + " line";
            }
            // When no name was appended, all six required components are present and the instance
            // is created.
            if (missing.isEmpty()) {
                return new TransfersBinderValue(this.view, this.title, this.titleImage, this.player, this.playerName, this.team, this.line, this.vCard, this.like, this.dislike, this.neutral, this.likeCount, this.neutralCount, this.dislikeCount, this.vTransfer);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
