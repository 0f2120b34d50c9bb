/*
 * Holds the eleven views of one winner row as an immutable value, built through
 * WinnerRowBinderBuilder. Each builder setter rejects null at once, and newInstance names every
 * setter never called before constructing, so instances the builder makes have no null fields.
 * equals, hashCode and toString all cover the same eleven fields in the same order.
 */
package app.winner;

import android.view.View;
import android.widget.ImageView;

import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;

final class WinnerRowBinder extends RewardRowHolder {

    /**
     * Fields are final and set once, so an instance never changes after the builder creates it.
     */
    private final View view;
    private final ImageViewBinder ivLogo;
    private final RtlTextView tvTitle;
    private final RtlTextView tvSubtitle;
    private final RtlTextView tvDate;
    private final RtlTextView tvRewardTitle;
    private final RtlTextView tvPackageTitle;
    private final ImageView ivMedal;
    private final ImageView ivTwitter;
    private final ImageView ivAparat;
    private final ImageView ivInstagram;

    /**
     * Private and unchecked: it trusts the builder's null checks, which equals and hashCode rely
     * on since they call methods on every field without guards.
     */
    private WinnerRowBinder(View view, ImageViewBinder ivLogo, RtlTextView tvTitle, RtlTextView tvSubtitle, RtlTextView tvDate, RtlTextView tvRewardTitle, RtlTextView tvPackageTitle, ImageView ivMedal, ImageView ivTwitter, ImageView ivAparat, ImageView ivInstagram) {
        this.view = view;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDate = tvDate;
        this.tvRewardTitle = tvRewardTitle;
        this.tvPackageTitle = tvPackageTitle;
        this.ivMedal = ivMedal;
        this.ivTwitter = ivTwitter;
        this.ivAparat = ivAparat;
        this.ivInstagram = ivInstagram;
    }

    /**
     * The accessors return the stored references as given, so callers share the same view objects
     * that the builder received.
     */
    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder ivLogo() {
        return ivLogo;
    }

    @Override
    public RtlTextView tvTitle() {
        return tvTitle;
    }

    @Override
    public RtlTextView tvSubtitle() {
        return tvSubtitle;
    }

    @Override
    public RtlTextView tvDate() {
        return tvDate;
    }

    @Override
    public RtlTextView tvRewardTitle() {
        return tvRewardTitle;
    }

    @Override
    public RtlTextView tvPackageTitle() {
        return tvPackageTitle;
    }

    @Override
    public ImageView ivMedal() {
        return ivMedal;
    }

    @Override
    public ImageView ivTwitter() {
        return ivTwitter;
    }

    @Override
    public ImageView ivAparat() {
        return ivAparat;
    }

    @Override
    public ImageView ivInstagram() {
        return ivInstagram;
    }

    /**
     * Builds the text from each field's own toString in declaration order, so the output is as
     * long as those representations make it.
     */
    @Override
    public String toString() {
        return "WinnerRowBinder{" +
                "view=" + view +
                ", ivLogo=" + ivLogo +
                ", tvTitle=" + tvTitle +
                ", tvSubtitle=" + tvSubtitle +
                ", tvDate=" + tvDate +
                ", tvRewardTitle=" + tvRewardTitle +
                ", tvPackageTitle=" + tvPackageTitle +
                ", ivMedal=" + ivMedal +
                ", ivTwitter=" + ivTwitter +
                ", ivAparat=" + ivAparat +
                ", ivInstagram=" + ivInstagram +
                "}";
    }

    /**
     * Equality extends to any RewardRowHolder, compared through its accessors, so another
     * implementation holding the same eleven views counts as equal. Each comparison calls equals
     * on this side's field, which is non-null for built instances, and && stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (o instanceof RewardRowHolder) {
            RewardRowHolder that = (RewardRowHolder) o;
            return (this.view.equals(that.view()))
                    && (this.ivLogo.equals(that.ivLogo()))
                    && (this.tvTitle.equals(that.tvTitle()))
                    && (this.tvSubtitle.equals(that.tvSubtitle()))
                    && (this.tvDate.equals(that.tvDate()))
                    && (this.tvRewardTitle.equals(that.tvRewardTitle()))
                    && (this.tvPackageTitle.equals(that.tvPackageTitle()))
                    && (this.ivMedal.equals(that.ivMedal()))
                    && (this.ivTwitter.equals(that.ivTwitter()))
                    && (this.ivAparat.equals(that.ivAparat()))
                    && (this.ivInstagram.equals(that.ivInstagram()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash; int overflow wraps silently. The first step gives 1000003 ^
        // view.hashCode(), and the next multiplies that by 1000003 before mixing in ivLogo, so
        // swapping two fields' values changes the result.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= ivLogo.hashCode();
        h *= 1000003;
        h ^= tvTitle.hashCode();
        h *= 1000003;
        h ^= tvSubtitle.hashCode();
        h *= 1000003;
        h ^= tvDate.hashCode();
        h *= 1000003;
        h ^= tvRewardTitle.hashCode();
        h *= 1000003;
        h ^= tvPackageTitle.hashCode();
        h *= 1000003;
        h ^= ivMedal.hashCode();
        h *= 1000003;
        h ^= ivTwitter.hashCode();
        h *= 1000003;
        h ^= ivAparat.hashCode();
        h *= 1000003;
        h ^= ivInstagram.hashCode();
        return h;
    }

    /**
     * Mutable builder: fields stay null until their setter runs, and each setter returns this as
     * RewardRowHolderBuilder so calls chain. Setting a field again overwrites the earlier value.
     */
    static final class WinnerRowBinderBuilder extends RewardRowHolderBuilder {
        private View view;
        private ImageViewBinder ivLogo;
        private RtlTextView tvTitle;
        private RtlTextView tvSubtitle;
        private RtlTextView tvDate;
        private RtlTextView tvRewardTitle;
        private RtlTextView tvPackageTitle;
        private ImageView ivMedal;
        private ImageView ivTwitter;
        private ImageView ivAparat;
        private ImageView ivInstagram;

        /**
         * Each setter throws a NullPointerException naming its property, so a null argument fails
         * at the call site rather than when building.
         */
        @Override
        public RewardRowHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public RewardRowHolderBuilder ivLogo(ImageViewBinder ivLogo) {
            if (ivLogo == null) {
                throw new NullPointerException("Null ivLogo");
            }
            this.ivLogo = ivLogo;
            return this;
        }

        @Override
        public RewardRowHolderBuilder tvTitle(RtlTextView tvTitle) {
            if (tvTitle == null) {
                throw new NullPointerException("Null tvTitle");
            }
            this.tvTitle = tvTitle;
            return this;
        }

        @Override
        public RewardRowHolderBuilder tvSubtitle(RtlTextView tvSubtitle) {
            if (tvSubtitle == null) {
                throw new NullPointerException("Null tvSubtitle");
            }
            this.tvSubtitle = tvSubtitle;
            return this;
        }

        @Override
        public RewardRowHolderBuilder tvDate(RtlTextView tvDate) {
            if (tvDate == null) {
                throw new NullPointerException("Null tvDate");
            }
            this.tvDate = tvDate;
            return this;
        }

        @Override
        public RewardRowHolderBuilder tvRewardTitle(RtlTextView tvRewardTitle) {
            if (tvRewardTitle == null) {
                throw new NullPointerException("Null tvRewardTitle");
            }
            this.tvRewardTitle = tvRewardTitle;
            return this;
        }

        @Override
        public RewardRowHolderBuilder tvPackageTitle(RtlTextView tvPackageTitle) {
            if (tvPackageTitle == null) {
                throw new NullPointerException("Null tvPackageTitle");
            }
            this.tvPackageTitle = tvPackageTitle;
            return this;
        }

        @Override
        public RewardRowHolderBuilder ivMedal(ImageView ivMedal) {
            if (ivMedal == null) {
                throw new NullPointerException("Null ivMedal");
            }
            this.ivMedal = ivMedal;
            return this;
        }

        @Override
        public RewardRowHolderBuilder ivTwitter(ImageView ivTwitter) {
            if (ivTwitter == null) {
                throw new NullPointerException("Null ivTwitter");
            }
            this.ivTwitter = ivTwitter;
            return this;
        }

        @Override
        public RewardRowHolderBuilder ivAparat(ImageView ivAparat) {
            if (ivAparat == null) {
                throw new NullPointerException("Null ivAparat");
            }
            this.ivAparat = ivAparat;
            return this;
        }

        @Override
        public RewardRowHolderBuilder ivInstagram(ImageView ivInstagram) {
            if (ivInstagram == null) {
                throw new NullPointerException("Null ivInstagram");
            }
            this.ivInstagram = ivInstagram;
            return this;
        }

        /**
         * Gathers the names of all unset fields before failing, so one exception reports every
         * missing property. With only view and ivLogo set, it throws 'Missing required properties:
         * tvTitle tvSubtitle tvDate tvRewardTitle tvPackageTitle ivMedal ivTwitter ivAparat
         * ivInstagram'.
         */
        @Override
        protected RewardRowHolder newInstance() {
            // Each name is appended with a leading space, which supplies the gap after the colon
            // in the message.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.ivLogo == null) {
                missing += " ivLogo";
            }
            if (this.tvTitle == null) {
                missing += " tvTitle";
            }
            if (this.tvSubtitle == null) {
                missing += " tvSubtitle";
            }
            if (this.tvDate == null) {
                missing += " tvDate";
            }
            if (this.tvRewardTitle == null) {
                missing += " tvRewardTitle";
            }
            if (this.tvPackageTitle == null) {
                missing += " tvPackageTitle";
            }
            if (this.ivMedal == null) {
                missing += " ivMedal";
            }
            if (this.ivTwitter == null) {
                missing += " ivTwitter";
            }
            if (this.ivAparat == null) {
                missing += " ivAparat";
            }
            if (this.ivInstagram == null) {
                missing += " ivInstagram";
            }
            // Any missing name makes the string non-empty, so construction proceeds only when all
            // eleven fields were set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's declared order; several share a type, so swapping
            // two RtlTextView or ImageView arguments would still compile but bind the wrong views.
            return new WinnerRowBinder(
                    this.view,
                    this.ivLogo,
                    this.tvTitle,
                    this.tvSubtitle,
                    this.tvDate,
                    this.tvRewardTitle,
                    this.tvPackageTitle,
                    this.ivMedal,
                    this.ivTwitter,
                    this.ivAparat,
                    this.ivInstagram);
        }
    }
}
