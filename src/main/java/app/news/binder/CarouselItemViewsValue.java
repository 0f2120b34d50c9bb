/*
 * Immutable holder of the five views a carousel news item needs: root view, cover, badge, title
 * and play icon. Its Builder collects each view through a setter that rejects null. newInstance
 * checks that every view was set before it calls the private constructor, so an instance always
 * has all five fields non-null. equals and hashCode are built from those five views, and equals
 * accepts any NewsElementBinder2 by reading its accessors.
 */
package app.news.binder;

import android.view.View;
import android.widget.ImageView;

import com.lanravia.nargeel.rtlizer.RtlTextView;

final class CarouselItemViewsValue extends NewsElementBinder2 {
    private final View view;
    private final ImageView ivCover;
    private final ImageView ivBadge;
    private final RtlTextView tvTitle;
    private final ImageView ivPlay;

    /**
     * This constructor is reached only from Builder.newInstance, which ensures no argument is
     * null.
     */
    private CarouselItemViewsValue(
            View view, ImageView ivCover, ImageView ivBadge, RtlTextView tvTitle,
            ImageView ivPlay) {
        this.view = view;
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.ivPlay = ivPlay;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageView ivCover() {
        return ivCover;
    }

    @Override
    public ImageView ivBadge() {
        return ivBadge;
    }

    @Override
    public RtlTextView tvTitle() {
        return tvTitle;
    }

    @Override
    public ImageView ivPlay() {
        return ivPlay;
    }

    @Override
    public String toString() {
        return "SMNewsElementICarouselItemBinder{"
                + "view=" + view + ", "
                + "ivCover=" + ivCover + ", "
                + "ivBadge=" + ivBadge + ", "
                + "tvTitle=" + tvTitle + ", "
                + "ivPlay=" + ivPlay
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is read through its accessors, so this object equals any
        // NewsElementBinder2 whose five views are equal, not only another CarouselItemViewsValue.
        if (o instanceof NewsElementBinder2) {
            NewsElementBinder2 that = (NewsElementBinder2) o;
            return (this.view.equals(that.view()))
                    && (this.ivCover.equals(that.ivCover()))
                    && (this.ivBadge.equals(that.ivBadge()))
                    && (this.tvTitle.equals(that.tvTitle()))
                    && (this.ivPlay.equals(that.ivPlay()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order: each step multiplies by 1000003 and XORs in the
        // next view's hash, so the same views in different slots give a different result, and int
        // overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.ivCover.hashCode();
        h *= 1000003;
        h ^= this.ivBadge.hashCode();
        h *= 1000003;
        h ^= this.tvTitle.hashCode();
        h *= 1000003;
        h ^= this.ivPlay.hashCode();
        return h;
    }

    /**
     * Fields stay null until their setter runs; setters may be called in any order, and a later
     * call overwrites an earlier one.
     */
    static final class Builder extends NewsElementBinder2.Builder {
        private View view;
        private ImageView ivCover;
        private ImageView ivBadge;
        private RtlTextView tvTitle;
        private ImageView ivPlay;

        @Override
        public NewsElementBinder2.Builder view(View view) {
            // The null check fails at the setter rather than at build, so a failed view lookup
            // surfaces at the call that supplied it.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public NewsElementBinder2.Builder ivCover(ImageView ivCover) {
            if (ivCover == null) {
                throw new NullPointerException("Null ivCover");
            }
            this.ivCover = ivCover;
            return this;
        }

        @Override
        public NewsElementBinder2.Builder ivBadge(ImageView ivBadge) {
            if (ivBadge == null) {
                throw new NullPointerException("Null ivBadge");
            }
            this.ivBadge = ivBadge;
            return this;
        }

        @Override
        public NewsElementBinder2.Builder tvTitle(RtlTextView tvTitle) {
            if (tvTitle == null) {
                throw new NullPointerException("Null tvTitle");
            }
            this.tvTitle = tvTitle;
            return this;
        }

        @Override
        public NewsElementBinder2.Builder ivPlay(ImageView ivPlay) {
            if (ivPlay == null) {
                throw new NullPointerException("Null ivPlay");
            }
            this.ivPlay = ivPlay;
            return this;
        }

        @Override
        protected NewsElementBinder2 newInstance() {
            // Names of all unset properties are collected before throwing, so one failure reports
            // every gap; if ivBadge and ivPlay were never set, the message is "Missing required
            // properties: ivBadge ivPlay".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.ivCover == null) {
                missing += " ivCover";
            }
            if (this.ivBadge == null) {
                missing += " ivBadge";
            }
            if (this.tvTitle == null) {
                missing += " tvTitle";
            }
            if (this.ivPlay == null) {
                missing += " ivPlay";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CarouselItemViewsValue(
                    view,
                    ivCover,
                    ivBadge,
                    tvTitle,
                    ivPlay);
        }
    }
}
