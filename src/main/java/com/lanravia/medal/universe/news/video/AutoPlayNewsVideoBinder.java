/*
 * Holds the ten views of one news card and hands them to NewsVideoBinder through its abstract
 * getters, so all binding logic stays in the base class. Instances come only from the nested
 * builder. Its setters reject null, and its newInstance refuses to build while any of the ten is
 * unset, so every field is non-null once constructed. equals, hashCode and toString walk the same
 * ten fields in the same order. equals reads the other side through the getters, so it can compare
 * with any NewsVideoBinder.
 */
package com.lanravia.medal.universe.news.video;

import android.view.View;
import android.widget.ImageView;

import com.lanravia.nargeel.rtlizer.RtlTextView;

final class AutoPlayNewsVideoBinder extends NewsVideoBinder {
    /**
     * The card's root view, returned by view() and used by the base class for click handling,
     * posting work and theme lookups.
     */
    private final View rootView;
    /**
     * The base class calls initialize, resume, setPreviewImage and showOnlyImage on this player,
     * and reads its previewImage and getRatio().
     */
    private final SmNewsVideoPlayer videoPlayer;
    private final ImageView playIcon;
    private final ImageView sourceIcon;
    private final RtlTextView newsTitle;
    private final RtlTextView sourceTitle;
    private final RtlTextView mediaSourceId;
    private final RtlTextView sourceMediaTitle;
    private final ImageView sourceMediaIcon;
    private final View mediaContainer;

    /**
     * Stores the arguments as given without checks; the non-null guarantee comes from the builder,
     * which validates before calling here.
     */
    private AutoPlayNewsVideoBinder(View rootView, SmNewsVideoPlayer videoPlayer, ImageView playIcon, ImageView sourceIcon, RtlTextView newsTitle, RtlTextView sourceTitle, RtlTextView mediaSourceId, RtlTextView sourceMediaTitle, ImageView sourceMediaIcon, View mediaContainer) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
        this.playIcon = playIcon;
        this.sourceIcon = sourceIcon;
        this.newsTitle = newsTitle;
        this.sourceTitle = sourceTitle;
        this.mediaSourceId = mediaSourceId;
        this.sourceMediaTitle = sourceMediaTitle;
        this.sourceMediaIcon = sourceMediaIcon;
        this.mediaContainer = mediaContainer;
    }

    /**
     * Each accessor below returns the field set at construction, so none returns null for a
     * builder-made instance.
     */
    @Override
    public android.view.View view() {
        return rootView;
    }

    @Override
    SmNewsVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    ImageView getPlayIcon() {
        return playIcon;
    }

    @Override
    ImageView getSourceIcon() {
        return sourceIcon;
    }

    @Override
    RtlTextView getNewsTitle() {
        return newsTitle;
    }

    @Override
    RtlTextView getSourceTitle() {
        return sourceTitle;
    }

    @Override
    RtlTextView getMediaSourceId() {
        return mediaSourceId;
    }

    @Override
    RtlTextView getSourceMediaTitle() {
        return sourceMediaTitle;
    }

    @Override
    ImageView getSourceMediaIcon() {
        return sourceMediaIcon;
    }

    @Override
    View getMediaContainer() {
        return mediaContainer;
    }

    /**
     * Labels videoPlayer as ivCover and playIcon as ivPlay, the same names the builder uses in its
     * null and missing-property messages, so log output and exceptions match.
     */
    @Override
    public String toString() {
        return "SMNewsElementWithAutoPlayBinder{"
                + "view=" + rootView + ", "
                + "ivCover=" + videoPlayer + ", "
                + "ivPlay=" + playIcon + ", "
                + "sourceIcon=" + sourceIcon + ", "
                + "newsTitle=" + newsTitle + ", "
                + "sourceTitle=" + sourceTitle + ", "
                + "mediaSourceId=" + mediaSourceId + ", "
                + "sourceMediaTitle=" + sourceMediaTitle + ", "
                + "sourceMediaIcon=" + sourceMediaIcon + ", "
                + "mediaContainer=" + mediaContainer
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NewsVideoBinder, not only this class, and compares through the other side's
        // getters, stopping at the first field that differs.
        if (o instanceof NewsVideoBinder) {
            NewsVideoBinder that = (NewsVideoBinder) o;
            // The fields on this side are non-null, so equals is called on them; a null getter
            // result on the other side makes that comparison false.
            return (this.rootView.equals(that.view()))
                    && (this.videoPlayer.equals(that.getVideoPlayer()))
                    && (this.playIcon.equals(that.getPlayIcon()))
                    && (this.sourceIcon.equals(that.getSourceIcon()))
                    && (this.newsTitle.equals(that.getNewsTitle()))
                    && (this.sourceTitle.equals(that.getSourceTitle()))
                    && (this.mediaSourceId.equals(that.getMediaSourceId()))
                    && (this.sourceMediaTitle.equals(that.getSourceMediaTitle()))
                    && (this.sourceMediaIcon.equals(that.getSourceMediaIcon()))
                    && (this.mediaContainer.equals(that.getMediaContainer()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: multiply by 1000003, then XOR in the next
        // field's hash. Starting from 1, after the first step h is 1000003 ^ rootView.hashCode().
        // Int overflow wraps, which does no harm to a hash. Reordering the steps changes every
        // value but stays consistent with equals as long as the same ten fields are used.
        int h = 1;
        h *= 1000003;
        h ^= this.rootView.hashCode();
        h *= 1000003;
        h ^= this.videoPlayer.hashCode();
        h *= 1000003;
        h ^= this.playIcon.hashCode();
        h *= 1000003;
        h ^= this.sourceIcon.hashCode();
        h *= 1000003;
        h ^= this.newsTitle.hashCode();
        h *= 1000003;
        h ^= this.sourceTitle.hashCode();
        h *= 1000003;
        h ^= this.mediaSourceId.hashCode();
        h *= 1000003;
        h ^= this.sourceMediaTitle.hashCode();
        h *= 1000003;
        h ^= this.sourceMediaIcon.hashCode();
        h *= 1000003;
        h ^= this.mediaContainer.hashCode();
        return h;
    }

    /**
     * Collects the ten views one at a time. Fields stay null until set, and each setter returns
     * this, so calls chain in any order.
     */
    static final class AutoPlayNewsVideoBinderBuilder extends NewsVideoBinderBuilder {
        private View rootView;
        private SmNewsVideoPlayer videoPlayer;
        private ImageView playIcon;
        private ImageView sourceIcon;
        private RtlTextView newsTitle;
        private RtlTextView sourceTitle;
        private RtlTextView mediaSourceId;
        private RtlTextView sourceMediaTitle;
        private ImageView sourceMediaIcon;
        private View mediaContainer;

        /**
         * Package-private, so code outside this package goes through NewsVideoBinder.builder().
         */
        AutoPlayNewsVideoBinderBuilder() {
        }

        @Override
        public NewsVideoBinderBuilder view(View view) {
            // Null is rejected at once, so an absent view fails at its setter with a message
            // naming it, not later at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setVideoPlayer(SmNewsVideoPlayer videoPlayer) {
            if (videoPlayer == null) {
                // The message uses the label ivCover rather than the parameter name, matching
                // toString and newInstance.
                throw new NullPointerException("Null ivCover");
            }
            this.videoPlayer = videoPlayer;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setPlayIcon(ImageView playIcon) {
            if (playIcon == null) {
                throw new NullPointerException("Null ivPlay");
            }
            this.playIcon = playIcon;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setSourceIcon(ImageView sourceIcon) {
            if (sourceIcon == null) {
                throw new NullPointerException("Null sourceIcon");
            }
            this.sourceIcon = sourceIcon;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setNewsTitle(RtlTextView newsTitle) {
            if (newsTitle == null) {
                throw new NullPointerException("Null newsTitle");
            }
            this.newsTitle = newsTitle;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setSourceTitle(RtlTextView sourceTitle) {
            if (sourceTitle == null) {
                throw new NullPointerException("Null sourceTitle");
            }
            this.sourceTitle = sourceTitle;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setMediaSourceId(RtlTextView mediaSourceId) {
            if (mediaSourceId == null) {
                throw new NullPointerException("Null mediaSourceId");
            }
            this.mediaSourceId = mediaSourceId;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setSourceMediaTitle(RtlTextView sourceMediaTitle) {
            if (sourceMediaTitle == null) {
                throw new NullPointerException("Null sourceMediaTitle");
            }
            this.sourceMediaTitle = sourceMediaTitle;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setSourceMediaIcon(ImageView sourceMediaIcon) {
            if (sourceMediaIcon == null) {
                throw new NullPointerException("Null sourceMediaIcon");
            }
            this.sourceMediaIcon = sourceMediaIcon;
            return this;
        }

        @Override
        NewsVideoBinderBuilder setMediaContainer(View mediaContainer) {
            if (mediaContainer == null) {
                throw new NullPointerException("Null mediaContainer");
            }
            this.mediaContainer = mediaContainer;
            return this;
        }

        @Override
        protected NewsVideoBinder newInstance() {
            // Gathers the name of every unset field, each prefixed with a space, so one exception
            // lists all of them. For example, with only rootView and playIcon unset, missing
            // becomes " view ivPlay" and the message reads "Missing required properties: view
            // ivPlay".
            String missing = "";
            if (this.rootView == null) {
                missing += " view";
            }
            if (this.videoPlayer == null) {
                missing += " ivCover";
            }
            if (this.playIcon == null) {
                missing += " ivPlay";
            }
            if (this.sourceIcon == null) {
                missing += " sourceIcon";
            }
            if (this.newsTitle == null) {
                missing += " newsTitle";
            }
            if (this.sourceTitle == null) {
                missing += " sourceTitle";
            }
            if (this.mediaSourceId == null) {
                missing += " mediaSourceId";
            }
            if (this.sourceMediaTitle == null) {
                missing += " sourceMediaTitle";
            }
            if (this.sourceMediaIcon == null) {
                missing += " sourceMediaIcon";
            }
            if (this.mediaContainer == null) {
                missing += " mediaContainer";
            }
            // An empty string means all ten were set; otherwise construction is refused with
            // IllegalStateException.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order; swapping two same-typed ones
            // such as newsTitle and sourceTitle would still compile.
            return new AutoPlayNewsVideoBinder(
                    this.rootView,
                    this.videoPlayer,
                    this.playIcon,
                    this.sourceIcon,
                    this.newsTitle,
                    this.sourceTitle,
                    this.mediaSourceId,
                    this.sourceMediaTitle,
                    this.sourceMediaIcon,
                    this.mediaContainer);
        }
    }

}
