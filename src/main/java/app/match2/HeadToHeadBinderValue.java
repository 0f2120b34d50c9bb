/*
 * Holds the six views of a head-to-head section as an immutable value, built through a Builder
 * that checks every slot. The Builder's setters reject null at once. newInstance then reports all
 * still-unset slots together before it calls the private constructor, so an instance never holds a
 * null field. equals accepts any HeadToHeadView and compares it slot by slot through its
 * accessors, and hashCode mixes the same six fields in the same order, so the two stay consistent.
 */
package app.match2;

import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.nargeel.rtlizer.RtlTextView;

final class HeadToHeadBinderValue extends HeadToHeadView {

    private final View view;
    private final RtlTextView tvTitle;
    private final RtlTextView tvHomeTeamWin;
    private final RtlTextView tvAwayTeamWin;
    private final RtlTextView tvDraw;
    private final FrameLayout adsContainer;

    /**
     * Private, so the Builder's newInstance is the only way in. newInstance guarantees all six
     * arguments are non-null, which equals and hashCode rely on when they dereference the fields
     * without checks.
     */
    private HeadToHeadBinderValue(View view, RtlTextView tvTitle, RtlTextView tvHomeTeamWin, RtlTextView tvAwayTeamWin, RtlTextView tvDraw, FrameLayout adsContainer) {
        this.view = view;
        this.tvTitle = tvTitle;
        this.tvHomeTeamWin = tvHomeTeamWin;
        this.tvAwayTeamWin = tvAwayTeamWin;
        this.tvDraw = tvDraw;
        this.adsContainer = adsContainer;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public RtlTextView tvTitle() {
        return tvTitle;
    }

    @Override
    public RtlTextView tvHomeTeamWin() {
        return tvHomeTeamWin;
    }

    @Override
    public RtlTextView tvAwayTeamWin() {
        return tvAwayTeamWin;
    }

    @Override
    public RtlTextView tvDraw() {
        return tvDraw;
    }

    @Override
    public FrameLayout adsContainer() {
        return adsContainer;
    }

    @Override
    public String toString() {
        return "HeadToHeadBinder{" +
                "view=" + view +
                ", tvTitle=" + tvTitle +
                ", tvHomeTeamWin=" + tvHomeTeamWin +
                ", tvAwayTeamWin=" + tvAwayTeamWin +
                ", tvDraw=" + tvDraw +
                ", adsContainer=" + adsContainer +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuit skips the six field comparisons when an object is compared with
        // itself.
        if (o == this) {
            return true;
        }
        // Matches any HeadToHeadView, not just this class, and reads the other side through its
        // accessors; each slot is compared with the view's own equals.
        if (o instanceof HeadToHeadView) {
            HeadToHeadView that = (HeadToHeadView) o;
            return (this.view.equals(that.view()))
                    && (this.tvTitle.equals(that.tvTitle()))
                    && (this.tvHomeTeamWin.equals(that.tvHomeTeamWin()))
                    && (this.tvAwayTeamWin.equals(that.tvAwayTeamWin()))
                    && (this.tvDraw.equals(that.tvDraw()))
                    && (this.adsContainer.equals(that.adsContainer()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and
        // XORs in that field's hash. A field added to equals must be folded in here too, or equal
        // objects could hash differently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= tvTitle.hashCode();
        h$ *= 1000003;
        h$ ^= tvHomeTeamWin.hashCode();
        h$ *= 1000003;
        h$ ^= tvAwayTeamWin.hashCode();
        h$ *= 1000003;
        h$ ^= tvDraw.hashCode();
        h$ *= 1000003;
        h$ ^= adsContainer.hashCode();
        return h$;
    }

    /**
     * Collects views one setter at a time. Each setter returns the builder for chaining and throws
     * NullPointerException naming the slot if given null, so a missing value can only come from a
     * setter that was never called.
     */
    static final class Builder extends HeadToHeadView.HeadToHeadViewBuilder {
        private View view;
        private RtlTextView tvTitle;
        private RtlTextView tvHomeTeamWin;
        private RtlTextView tvAwayTeamWin;
        private RtlTextView tvDraw;
        private FrameLayout adsContainer;

        @Override
        public HeadToHeadViewBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public HeadToHeadViewBuilder tvTitle(RtlTextView tvTitle) {
            if (tvTitle == null) {
                throw new NullPointerException("Null tvTitle");
            }
            this.tvTitle = tvTitle;
            return this;
        }

        @Override
        public HeadToHeadViewBuilder tvHomeTeamWin(RtlTextView tvHomeTeamWin) {
            if (tvHomeTeamWin == null) {
                throw new NullPointerException("Null tvHomeTeamWin");
            }
            this.tvHomeTeamWin = tvHomeTeamWin;
            return this;
        }

        @Override
        public HeadToHeadViewBuilder tvAwayTeamWin(RtlTextView tvAwayTeamWin) {
            if (tvAwayTeamWin == null) {
                throw new NullPointerException("Null tvAwayTeamWin");
            }
            this.tvAwayTeamWin = tvAwayTeamWin;
            return this;
        }

        @Override
        public HeadToHeadViewBuilder tvDraw(RtlTextView tvDraw) {
            if (tvDraw == null) {
                throw new NullPointerException("Null tvDraw");
            }
            this.tvDraw = tvDraw;
            return this;
        }

        @Override
        public HeadToHeadViewBuilder adsContainer(FrameLayout adsContainer) {
            if (adsContainer == null) {
                throw new NullPointerException("Null adsContainer");
            }
            this.adsContainer = adsContainer;
            return this;
        }

        @Override
        protected HeadToHeadView newInstance() {
            // Appends the name of each unset slot with a leading space, then fails once with the
            // full list. For example, with view and tvDraw unset the message reads "Missing
            // required properties: view tvDraw".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (tvTitle == null) {
                missing += " tvTitle";
            }
            if (tvHomeTeamWin == null) {
                missing += " tvHomeTeamWin";
            }
            if (tvAwayTeamWin == null) {
                missing += " tvAwayTeamWin";
            }
            if (tvDraw == null) {
                missing += " tvDraw";
            }
            if (adsContainer == null) {
                missing += " adsContainer";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new HeadToHeadBinderValue(
                    this.view,
                    this.tvTitle,
                    this.tvHomeTeamWin,
                    this.tvAwayTeamWin,
                    this.tvDraw,
                    this.adsContainer);
        }
    }
}
