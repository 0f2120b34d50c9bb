/*
 * Holds the nine views of a large news card as a NewsItemHolder: root, cover, badge, play icon,
 * title, and the source and time icon and text pairs. Instances come only from the nested Builder
 * because the constructor is private. Each builder setter rejects null at once, and newInstance()
 * checks that every property was set before constructing. Equality and hashing cover all nine
 * views, using each view's own equals and hashCode.
 */
package app.news.binder;

import android.view.View;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.nargeel.rtlizer.RtlTextView;

// Immutable value holder for the views of a large news card; every property is required.
final class SMNewsElementBigBinder extends NewsItemHolder
{
    /**
     * All fields are assigned once and are never null, because the builder refuses null arguments
     * and newInstance() rejects any unset property.
     */
    private final View view;
    private final SMImageView ivCover;
    private final SMImageView ivBadge;
    private final SMImageView ivPlay;
    private final RtlTextView tvTitle;
    private final SMImageView ivSource;
    private final RtlTextView tvSource;
    private final SMImageView ivTime;
    private final RtlTextView tvTime;

    /**
     * Private: the only caller is Builder.newInstance(), which has already checked that all nine
     * arguments are non-null.
     */
    private SMNewsElementBigBinder(View view, SMImageView ivCover, SMImageView ivBadge, SMImageView ivPlay, RtlTextView tvTitle, SMImageView ivSource, RtlTextView tvSource, SMImageView ivTime, RtlTextView tvTime)
    {
        this.view = view;
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.ivPlay = ivPlay;
        this.tvTitle = tvTitle;
        this.ivSource = ivSource;
        this.tvSource = tvSource;
        this.ivTime = ivTime;
        this.tvTime = tvTime;
    }

    /**
     * Accessors return the stored references directly, each overriding an abstract NewsItemHolder
     * method.
     */
    @Override
    public View view()
    {
        return view;
    }

    @Override
    public SMImageView ivCover()
    {
        return ivCover;
    }

    @Override
    public SMImageView ivBadge()
    {
        return ivBadge;
    }

    @Override
    public SMImageView ivPlay()
    {
        return ivPlay;
    }

    @Override
    public RtlTextView tvTitle()
    {
        return tvTitle;
    }

    @Override
    public SMImageView ivSource()
    {
        return ivSource;
    }

    @Override
    public RtlTextView tvSource()
    {
        return tvSource;
    }

    @Override
    public SMImageView ivTime()
    {
        return ivTime;
    }

    @Override
    public RtlTextView tvTime()
    {
        return tvTime;
    }

    @Override
    public String toString()
    {
        // Each view appears through its own toString, in field order.
        return "SMNewsElementBigBinder{view=" + view + ", ivCover=" + ivCover + ", ivBadge=" + ivBadge + ", ivPlay=" + ivPlay
                + ", tvTitle=" + tvTitle + ", ivSource=" + ivSource + ", tvSource=" + tvSource + ", ivTime=" + ivTime + ", tvTime=" + tvTime
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Any NewsItemHolder qualifies, not only this class, and comparison goes through its
        // accessors; a null o fails instanceof and returns false.
        if (o instanceof NewsItemHolder)
        {
            NewsItemHolder that = (NewsItemHolder) o;
            // Fields are dereferenced without null checks, relying on the builder's guarantee that
            // none is null.
            return view.equals(that.view())
                    && ivCover.equals(that.ivCover())
                    && ivBadge.equals(that.ivBadge())
                    && ivPlay.equals(that.ivPlay())
                    && tvTitle.equals(that.tvTitle())
                    && ivSource.equals(that.ivSource())
                    && tvSource.equals(that.tvSource())
                    && ivTime.equals(that.ivTime())
                    && tvTime.equals(that.tvTime());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Multiply-then-XOR over each field in the same order as equals, with int overflow
        // wrapping silently. For example, if view.hashCode() were 5, the first round gives h = 1 *
        // 1000003 ^ 5 = 1000006, and each later field repeats the multiply and XOR.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= ivCover.hashCode();
        h *= 1000003;
        h ^= ivBadge.hashCode();
        h *= 1000003;
        h ^= ivPlay.hashCode();
        h *= 1000003;
        h ^= tvTitle.hashCode();
        h *= 1000003;
        h ^= ivSource.hashCode();
        h *= 1000003;
        h ^= tvSource.hashCode();
        h *= 1000003;
        h ^= ivTime.hashCode();
        h *= 1000003;
        h ^= tvTime.hashCode();
        return h;
    }

    /**
     * Mutable builder whose fields stay null until their setter is called; newInstance() relies on
     * that null to detect what was never set.
     */
    static final class Builder extends NewsItemHolder.Builder
    {
        private View view;
        private SMImageView ivCover;
        private SMImageView ivBadge;
        private SMImageView ivPlay;
        private RtlTextView tvTitle;
        private SMImageView ivSource;
        private RtlTextView tvSource;
        private SMImageView ivTime;
        private RtlTextView tvTime;

        @Override
        public NewsItemHolder.Builder view(View view)
        {
            // A null argument fails here, at the call that passed it, with the property's name in
            // the message; every setter below applies the same check.
            if (view == null)
            {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            // Returns this for chaining; calling a setter again for the same property keeps the
            // last value.
            return this;
        }

        @Override
        public NewsItemHolder.Builder ivCover(SMImageView ivCover)
        {
            if (ivCover == null)
            {
                throw new NullPointerException("Null ivCover");
            }
            this.ivCover = ivCover;
            return this;
        }

        @Override
        public NewsItemHolder.Builder ivBadge(SMImageView ivBadge)
        {
            if (ivBadge == null)
            {
                throw new NullPointerException("Null ivBadge");
            }
            this.ivBadge = ivBadge;
            return this;
        }

        @Override
        public NewsItemHolder.Builder ivPlay(SMImageView ivPlay)
        {
            if (ivPlay == null)
            {
                throw new NullPointerException("Null ivPlay");
            }
            this.ivPlay = ivPlay;
            return this;
        }

        @Override
        public NewsItemHolder.Builder tvTitle(RtlTextView tvTitle)
        {
            if (tvTitle == null)
            {
                throw new NullPointerException("Null tvTitle");
            }
            this.tvTitle = tvTitle;
            return this;
        }

        @Override
        public NewsItemHolder.Builder ivSource(SMImageView ivSource)
        {
            if (ivSource == null)
            {
                throw new NullPointerException("Null ivSource");
            }
            this.ivSource = ivSource;
            return this;
        }

        @Override
        public NewsItemHolder.Builder tvSource(RtlTextView tvSource)
        {
            if (tvSource == null)
            {
                throw new NullPointerException("Null tvSource");
            }
            this.tvSource = tvSource;
            return this;
        }

        @Override
        public NewsItemHolder.Builder ivTime(SMImageView ivTime)
        {
            if (ivTime == null)
            {
                throw new NullPointerException("Null ivTime");
            }
            this.ivTime = ivTime;
            return this;
        }

        @Override
        public NewsItemHolder.Builder tvTime(RtlTextView tvTime)
        {
            if (tvTime == null)
            {
                throw new NullPointerException("Null tvTime");
            }
            this.tvTime = tvTime;
            return this;
        }

        /**
         * Collects every unset property instead of stopping at the first. For example, if only
         * ivTime and tvTime were never set, the message is "Missing required properties: ivTime
         * tvTime", since each name is appended with a leading space.
         */
        @Override
        protected NewsItemHolder newInstance()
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
            if (ivBadge == null)
            {
                missing += " ivBadge";
            }
            if (ivPlay == null)
            {
                missing += " ivPlay";
            }
            if (tvTitle == null)
            {
                missing += " tvTitle";
            }
            if (ivSource == null)
            {
                missing += " ivSource";
            }
            if (tvSource == null)
            {
                missing += " tvSource";
            }
            if (ivTime == null)
            {
                missing += " ivTime";
            }
            if (tvTime == null)
            {
                missing += " tvTime";
            }
            // An empty list means all nine were supplied, and only then is the constructor
            // reached.
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SMNewsElementBigBinder(view, ivCover, ivBadge, ivPlay, tvTitle, ivSource, tvSource, ivTime, tvTime);
        }
    }
}
