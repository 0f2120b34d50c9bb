/*
 * Holds the ten views of a news card as a NewsCard, exposing them through accessors whose names
 * differ from the field names: ivCover is newsImageView, ivPlay is videoIconView, sourceTitle is
 * dateView and mediaContainer is sourceContainer, among others. The nested Builder is the only way
 * to create one, since the constructor is private. Each setter rejects null, and newInstance()
 * verifies that all ten views were set before constructing. equals and hashCode cover all ten
 * views and compare against any NewsCard through its accessors.
 */
package app.news.binder;

import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.nargeel.rtlizer.RtlTextView;

// Immutable value holder for the views of a news card; every property is required.
final class SMNewsElementBinder extends NewsCard
{
    /**
     * Each field is final, set once in the constructor, and never null, given that instances only
     * come from Builder.newInstance().
     */
    private final View view;
    private final SMImageView ivCover;
    private final ImageView ivPlay;
    private final ImageView sourceIcon;
    private final RtlTextView newsTitle;
    private final RtlTextView sourceTitle;
    private final RtlTextView mediaSourceId;
    private final RtlTextView sourceMediaTitle;
    private final ImageView sourceMediaIcon;
    private final View mediaContainer;

    /**
     * The argument order matches the field order and the order used by equals, hashCode and
     * toString; the builder passes the arguments in that order.
     */
    private SMNewsElementBinder(View view, SMImageView ivCover, ImageView ivPlay, ImageView sourceIcon, RtlTextView newsTitle, RtlTextView sourceTitle, RtlTextView mediaSourceId, RtlTextView sourceMediaTitle, ImageView sourceMediaIcon, View mediaContainer)
    {
        this.view = view;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.sourceIcon = sourceIcon;
        this.newsTitle = newsTitle;
        this.sourceTitle = sourceTitle;
        this.mediaSourceId = mediaSourceId;
        this.sourceMediaTitle = sourceMediaTitle;
        this.sourceMediaIcon = sourceMediaIcon;
        this.mediaContainer = mediaContainer;
    }

    @Override
    public View view()
    {
        return view;
    }

    /**
     * Accessors other than view() are package-private, so only code in app.news.binder can read
     * them.
     */
    @Override
    SMImageView newsImageView()
    {
        return ivCover;
    }

    @Override
    ImageView videoIconView()
    {
        return ivPlay;
    }

    @Override
    ImageView sourceIconView()
    {
        return sourceIcon;
    }

    @Override
    RtlTextView titleView()
    {
        return newsTitle;
    }

    /**
     * Returns the view stored by the builder's sourceTitleView() setter; both names refer to the
     * same view.
     */
    @Override
    RtlTextView dateView()
    {
        return sourceTitle;
    }

    @Override
    RtlTextView sourceIdView()
    {
        return mediaSourceId;
    }

    @Override
    RtlTextView mediaSourceTitleView()
    {
        return sourceMediaTitle;
    }

    @Override
    ImageView sourceMediaIconView()
    {
        return sourceMediaIcon;
    }

    /**
     * Returns the view that was passed to the builder's sourceContainer() setter and stored as
     * mediaContainer.
     */
    @Override
    View sourceContainer()
    {
        return mediaContainer;
    }

    @Override
    public String toString()
    {
        // Uses field names rather than accessor names, so sourceTitle here is the view that
        // dateView() returns.
        return "SMNewsElementBinder{view=" + view + ", ivCover=" + ivCover + ", ivPlay=" + ivPlay + ", sourceIcon=" + sourceIcon
                + ", newsTitle=" + newsTitle + ", sourceTitle=" + sourceTitle + ", mediaSourceId=" + mediaSourceId + ", sourceMediaTitle=" + sourceMediaTitle
                + ", sourceMediaIcon=" + sourceMediaIcon + ", mediaContainer=" + mediaContainer + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Any NewsCard qualifies, so an instance of another subclass compares equal when all ten
        // accessors return equal views; a null o fails instanceof and yields false.
        if (o instanceof NewsCard)
        {
            NewsCard that = (NewsCard) o;
            // Each field is paired with the accessor that returns it, for example sourceTitle with
            // dateView() and mediaContainer with sourceContainer(). No null checks are needed
            // because no field can be null.
            return view.equals(that.view())
                    && ivCover.equals(that.newsImageView())
                    && ivPlay.equals(that.videoIconView())
                    && sourceIcon.equals(that.sourceIconView())
                    && newsTitle.equals(that.titleView())
                    && sourceTitle.equals(that.dateView())
                    && mediaSourceId.equals(that.sourceIdView())
                    && sourceMediaTitle.equals(that.mediaSourceTitleView())
                    && sourceMediaIcon.equals(that.sourceMediaIconView())
                    && mediaContainer.equals(that.sourceContainer());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Same multiply-by-1000003-then-XOR scheme, in the same field order as equals, with
        // wrapping int overflow. Starting from h = 1, the first round gives 1000003 ^
        // view.hashCode(), and ten such rounds run, one per field.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= ivCover.hashCode();
        h *= 1000003;
        h ^= ivPlay.hashCode();
        h *= 1000003;
        h ^= sourceIcon.hashCode();
        h *= 1000003;
        h ^= newsTitle.hashCode();
        h *= 1000003;
        h ^= sourceTitle.hashCode();
        h *= 1000003;
        h ^= mediaSourceId.hashCode();
        h *= 1000003;
        h ^= sourceMediaTitle.hashCode();
        h *= 1000003;
        h ^= sourceMediaIcon.hashCode();
        h *= 1000003;
        h ^= mediaContainer.hashCode();
        return h;
    }

    /**
     * Mutable builder whose fields stay null until their setter runs; newInstance() reads them
     * after all setters have been called.
     */
    static final class Builder extends NewsCard.NewsViewHolderBuilder
    {
        private View view;
        private SMImageView ivCover;
        private ImageView ivPlay;
        private ImageView sourceIcon;
        private RtlTextView newsTitle;
        private RtlTextView sourceTitle;
        private RtlTextView mediaSourceId;
        private RtlTextView sourceMediaTitle;
        private ImageView sourceMediaIcon;
        private View mediaContainer;

        /**
         * Every setter throws NullPointerException naming the field when given null, and otherwise
         * stores the value and returns this for chaining; calling a setter twice keeps the last
         * value.
         */
        @Override
        public NewsCard.NewsViewHolderBuilder view(View view)
        {
            if (view == null)
            {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        /**
         * Only view() is public; the other setters, like the accessors, are package-private.
         */
        @Override
        NewsCard.NewsViewHolderBuilder newsImageView(SMImageView ivCover)
        {
            if (ivCover == null)
            {
                throw new NullPointerException("Null ivCover");
            }
            this.ivCover = ivCover;
            return this;
        }

        @Override
        NewsCard.NewsViewHolderBuilder videoIconView(ImageView ivPlay)
        {
            if (ivPlay == null)
            {
                throw new NullPointerException("Null ivPlay");
            }
            this.ivPlay = ivPlay;
            return this;
        }

        @Override
        NewsCard.NewsViewHolderBuilder sourceIconView(ImageView sourceIcon)
        {
            if (sourceIcon == null)
            {
                throw new NullPointerException("Null sourceIcon");
            }
            this.sourceIcon = sourceIcon;
            return this;
        }

        @Override
        NewsCard.NewsViewHolderBuilder titleView(RtlTextView newsTitle)
        {
            if (newsTitle == null)
            {
                throw new NullPointerException("Null newsTitle");
            }
            this.newsTitle = newsTitle;
            return this;
        }

        /**
         * The value stored here is what dateView() later returns on the built card.
         */
        @Override
        NewsCard.NewsViewHolderBuilder sourceTitleView(RtlTextView sourceTitle)
        {
            if (sourceTitle == null)
            {
                throw new NullPointerException("Null sourceTitle");
            }
            this.sourceTitle = sourceTitle;
            return this;
        }

        @Override
        NewsCard.NewsViewHolderBuilder sourceIdView(RtlTextView mediaSourceId)
        {
            if (mediaSourceId == null)
            {
                throw new NullPointerException("Null mediaSourceId");
            }
            this.mediaSourceId = mediaSourceId;
            return this;
        }

        @Override
        NewsCard.NewsViewHolderBuilder mediaSourceTitleView(RtlTextView sourceMediaTitle)
        {
            if (sourceMediaTitle == null)
            {
                throw new NullPointerException("Null sourceMediaTitle");
            }
            this.sourceMediaTitle = sourceMediaTitle;
            return this;
        }

        @Override
        NewsCard.NewsViewHolderBuilder sourceMediaIconView(ImageView sourceMediaIcon)
        {
            if (sourceMediaIcon == null)
            {
                throw new NullPointerException("Null sourceMediaIcon");
            }
            this.sourceMediaIcon = sourceMediaIcon;
            return this;
        }

        /**
         * Stored as mediaContainer and read back through sourceContainer().
         */
        @Override
        NewsCard.NewsViewHolderBuilder sourceContainer(View mediaContainer)
        {
            if (mediaContainer == null)
            {
                throw new NullPointerException("Null mediaContainer");
            }
            this.mediaContainer = mediaContainer;
            return this;
        }

        /**
         * Gathers every unset property before failing, so one exception names all of them. For
         * example, a builder given only view and ivCover throws "Missing required properties:
         * ivPlay sourceIcon newsTitle sourceTitle mediaSourceId sourceMediaTitle sourceMediaIcon
         * mediaContainer".
         */
        @Override
        protected NewsCard newInstance()
        {
            String missing = "";
            if (view == null)
            {
                missing += " view";
            }
            if (ivCover == null)
            {
                missing += " ivCover";
            }
            if (ivPlay == null)
            {
                missing += " ivPlay";
            }
            if (sourceIcon == null)
            {
                missing += " sourceIcon";
            }
            if (newsTitle == null)
            {
                missing += " newsTitle";
            }
            if (sourceTitle == null)
            {
                missing += " sourceTitle";
            }
            if (mediaSourceId == null)
            {
                missing += " mediaSourceId";
            }
            if (sourceMediaTitle == null)
            {
                missing += " sourceMediaTitle";
            }
            if (sourceMediaIcon == null)
            {
                missing += " sourceMediaIcon";
            }
            if (mediaContainer == null)
            {
                missing += " mediaContainer";
            }
            // The constructor is reached only when the list is empty, meaning all ten properties
            // were supplied.
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SMNewsElementBinder(view, ivCover, ivPlay, sourceIcon, newsTitle, sourceTitle, mediaSourceId, sourceMediaTitle, sourceMediaIcon, mediaContainer);
        }
    }
}
