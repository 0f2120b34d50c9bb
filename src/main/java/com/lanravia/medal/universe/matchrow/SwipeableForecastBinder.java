/*
 * Implements `ForecastBinder` by keeping each child view in a final field and returning it from
 * the matching accessor. The private constructor is called only by the nested builder. Each
 * builder setter rejects null at once with `NullPointerException`. Then `newInstance` gathers the
 * names of properties never set and throws `IllegalStateException` listing all of them, before
 * calling the constructor. `equals` and `hashCode` use all twelve view fields in the same order.
 * `toString` prints each of them.
 */
package com.lanravia.medal.universe.matchrow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.medal.universe.leagueforecast.SwipeLayout;
import com.lanravia.nargeel.rtlizer.RtlTextView;

/**
 * Final and package-private; binders are built through `ForecastBinder.builder()`, which returns
 * this class's builder.
 */
final class SwipeableForecastBinder extends ForecastBinder
{
    /**
     * Fields are fixed at construction; the binding state (`boundMatchRow`, `swipeListenerAdded`)
     * lives in the base class and is changed by `bind`.
     */
    private final View view;
    private final LinearLayout vgSwipeableForecast;
    private final LinearLayout vgSwipeableFavorite;
    private final ImageView ivFavorite;
    private final ImageView ivForecast;
    private final RtlTextView tvForecastResultHome;
    private final RtlTextView tvForecastResultAway;
    private final RtlTextView tvForecastResultDash;
    private final RtlTextView tvForecastStatus;
    private final ViewGroup vgForecastResult;
    private final SwipeLayout swipeLayout;
    private final SMLoading pFavorite;

    /**
     * Stores the values without checks; `newInstance` has already ensured none is null. Four
     * parameters share the `RtlTextView` type, so their order (home, away, dash, status) must
     * match the call in `newInstance`.
     */
    private SwipeableForecastBinder(View view, LinearLayout vgSwipeableForecast, LinearLayout vgSwipeableFavorite, ImageView ivFavorite, ImageView ivForecast, RtlTextView tvForecastResultHome, RtlTextView tvForecastResultAway, RtlTextView tvForecastResultDash, RtlTextView tvForecastStatus, ViewGroup vgForecastResult, SwipeLayout swipeLayout, SMLoading pFavorite)
    {
        this.view = view;
        this.vgSwipeableForecast = vgSwipeableForecast;
        this.vgSwipeableFavorite = vgSwipeableFavorite;
        this.ivFavorite = ivFavorite;
        this.ivForecast = ivForecast;
        this.tvForecastResultHome = tvForecastResultHome;
        this.tvForecastResultAway = tvForecastResultAway;
        this.tvForecastResultDash = tvForecastResultDash;
        this.tvForecastStatus = tvForecastStatus;
        this.vgForecastResult = vgForecastResult;
        this.swipeLayout = swipeLayout;
        this.pFavorite = pFavorite;
    }

    @Override
    public View view()
    {
        return view;
    }

    @Override
    public LinearLayout vgSwipeableForecast()
    {
        return vgSwipeableForecast;
    }

    @Override
    public LinearLayout vgSwipeableFavorite()
    {
        return vgSwipeableFavorite;
    }

    @Override
    public ImageView ivFavorite()
    {
        return ivFavorite;
    }

    @Override
    public ImageView ivForecast()
    {
        return ivForecast;
    }

    @Override
    public RtlTextView tvForecastResultHome()
    {
        return tvForecastResultHome;
    }

    @Override
    public RtlTextView tvForecastResultAway()
    {
        return tvForecastResultAway;
    }

    @Override
    public RtlTextView tvForecastResultDash()
    {
        return tvForecastResultDash;
    }

    @Override
    public RtlTextView tvForecastStatus()
    {
        return tvForecastStatus;
    }

    @Override
    public ViewGroup vgForecastResult()
    {
        return vgForecastResult;
    }

    @Override
    public SwipeLayout swipeLayout()
    {
        return swipeLayout;
    }

    @Override
    public SMLoading pFavorite()
    {
        return pFavorite;
    }

    @Override
    public String toString()
    {
        // The label printed is "SwipeableBinder", followed by each field in declaration order.
        return "SwipeableBinder{" +
                "view=" + view +
                ", vgSwipeableForecast=" + vgSwipeableForecast +
                ", vgSwipeableFavorite=" + vgSwipeableFavorite +
                ", ivFavorite=" + ivFavorite +
                ", ivForecast=" + ivForecast +
                ", tvForecastResultHome=" + tvForecastResultHome +
                ", tvForecastResultAway=" + tvForecastResultAway +
                ", tvForecastResultDash=" + tvForecastResultDash +
                ", tvForecastStatus=" + tvForecastStatus +
                ", vgForecastResult=" + vgForecastResult +
                ", swipeLayout=" + swipeLayout +
                ", pFavorite=" + pFavorite +
                "}";
    }

    /**
     * Accepts any `ForecastBinder`, not only this class, and reads the other side through its
     * accessors. Binding state such as `boundMatchRow` is not compared, so two binders over the
     * same views are equal whatever rows they last showed.
     */
    @Override
    public boolean equals(Object o)
    {
        // Identity shortcut before comparing twelve fields.
        if (o == this)
        {
            return true;
        }
        // `instanceof` is false for null, so `equals(null)` returns false without an exception.
        if (o instanceof ForecastBinder)
        {
            ForecastBinder that = (ForecastBinder) o;
            // Each field's own `equals` decides, in declaration order, and `&&` stops at the first
            // mismatch. The fields here are never null, so no null checks are needed on this side.
            return (this.view.equals(that.view()))
                    && (this.vgSwipeableForecast.equals(that.vgSwipeableForecast()))
                    && (this.vgSwipeableFavorite.equals(that.vgSwipeableFavorite()))
                    && (this.ivFavorite.equals(that.ivFavorite()))
                    && (this.ivForecast.equals(that.ivForecast()))
                    && (this.tvForecastResultHome.equals(that.tvForecastResultHome()))
                    && (this.tvForecastResultAway.equals(that.tvForecastResultAway()))
                    && (this.tvForecastResultDash.equals(that.tvForecastResultDash()))
                    && (this.tvForecastStatus.equals(that.tvForecastStatus()))
                    && (this.vgForecastResult.equals(that.vgForecastResult()))
                    && (this.swipeLayout.equals(that.swipeLayout()))
                    && (this.pFavorite.equals(that.pFavorite()));
        }
        return false;
    }

    /**
     * Starts at 1; for each field, in the same order as `equals`, it multiplies by 1000003 and
     * then XORs in that field's hash, with `int` overflow wrapping. For example, if the first
     * field hashes to 5, then 1 × 1000003 = 1000003, and XOR 5 gives 1000006. The next step
     * multiplies that by 1000003, which wraps to 32 bits before the second hash is mixed in.
     */
    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.vgSwipeableForecast.hashCode();
        h *= 1000003;
        h ^= this.vgSwipeableFavorite.hashCode();
        h *= 1000003;
        h ^= this.ivFavorite.hashCode();
        h *= 1000003;
        h ^= this.ivForecast.hashCode();
        h *= 1000003;
        h ^= this.tvForecastResultHome.hashCode();
        h *= 1000003;
        h ^= this.tvForecastResultAway.hashCode();
        h *= 1000003;
        h ^= this.tvForecastResultDash.hashCode();
        h *= 1000003;
        h ^= this.tvForecastStatus.hashCode();
        h *= 1000003;
        h ^= this.vgForecastResult.hashCode();
        h *= 1000003;
        h ^= this.swipeLayout.hashCode();
        h *= 1000003;
        h ^= this.pFavorite.hashCode();
        return h;
    }

    /**
     * Every field starts null until its setter is called; each setter returns the builder for
     * chaining.
     */
    static final class SwipeableForecastBinderBuilder extends ForecastBinderBuilder
    {
        private View view;
        private LinearLayout vgSwipeableForecast;
        private LinearLayout vgSwipeableFavorite;
        private ImageView ivFavorite;
        private ImageView ivForecast;
        private RtlTextView tvForecastResultHome;
        private RtlTextView tvForecastResultAway;
        private RtlTextView tvForecastResultDash;
        private RtlTextView tvForecastStatus;
        private ViewGroup vgForecastResult;
        private SwipeLayout swipeLayout;
        private SMLoading pFavorite;
        @Override
        public ForecastBinderBuilder view(View view)
        {
            // Null is rejected when set, so the exception points at the setter called with it;
            // properties never set are caught in `newInstance` instead.
            if (view == null)
            {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ForecastBinderBuilder vgSwipeableForecast(LinearLayout vgSwipeableForecast)
        {
            if (vgSwipeableForecast == null)
            {
                throw new NullPointerException("Null vgSwipeableForecast");
            }
            this.vgSwipeableForecast = vgSwipeableForecast;
            return this;
        }

        @Override
        public ForecastBinderBuilder vgSwipeableFavorite(LinearLayout vgSwipeableFavorite)
        {
            if (vgSwipeableFavorite == null)
            {
                throw new NullPointerException("Null vgSwipeableFavorite");
            }
            this.vgSwipeableFavorite = vgSwipeableFavorite;
            return this;
        }

        @Override
        public ForecastBinderBuilder ivFavorite(ImageView ivFavorite)
        {
            if (ivFavorite == null)
            {
                throw new NullPointerException("Null ivFavorite");
            }
            this.ivFavorite = ivFavorite;
            return this;
        }

        @Override
        public ForecastBinderBuilder ivForecast(ImageView ivForecast)
        {
            if (ivForecast == null)
            {
                throw new NullPointerException("Null ivForecast");
            }
            this.ivForecast = ivForecast;
            return this;
        }

        @Override
        public ForecastBinderBuilder tvForecastResultHome(RtlTextView tvForecastResultHome)
        {
            if (tvForecastResultHome == null)
            {
                throw new NullPointerException("Null tvForecastResultHome");
            }
            this.tvForecastResultHome = tvForecastResultHome;
            return this;
        }

        @Override
        public ForecastBinderBuilder tvForecastResultAway(RtlTextView tvForecastResultAway)
        {
            if (tvForecastResultAway == null)
            {
                throw new NullPointerException("Null tvForecastResultAway");
            }
            this.tvForecastResultAway = tvForecastResultAway;
            return this;
        }

        @Override
        public ForecastBinderBuilder tvForecastResultDash(RtlTextView tvForecastResultDash)
        {
            if (tvForecastResultDash == null)
            {
                throw new NullPointerException("Null tvForecastResultDash");
            }
            this.tvForecastResultDash = tvForecastResultDash;
            return this;
        }

        @Override
        public ForecastBinderBuilder tvForecastStatus(RtlTextView tvForecastStatus)
        {
            if (tvForecastStatus == null)
            {
                throw new NullPointerException("Null tvForecastStatus");
            }
            this.tvForecastStatus = tvForecastStatus;
            return this;
        }

        @Override
        public ForecastBinderBuilder vgForecastResult(ViewGroup vgForecastResult)
        {
            if (vgForecastResult == null)
            {
                throw new NullPointerException("Null vgForecastResult");
            }
            this.vgForecastResult = vgForecastResult;
            return this;
        }

        @Override
        public ForecastBinderBuilder swipeLayout(SwipeLayout swipeLayout)
        {
            if (swipeLayout == null)
            {
                throw new NullPointerException("Null swipeLayout");
            }
            this.swipeLayout = swipeLayout;
            return this;
        }

        @Override
        public ForecastBinderBuilder pFavorite(SMLoading pFavorite)
        {
            if (pFavorite == null)
            {
                throw new NullPointerException("Null pFavorite");
            }
            this.pFavorite = pFavorite;
            return this;
        }

        @Override
        protected ForecastBinder newInstance()
        {
            // Builds a list of unset names, each with a leading space. If only `swipeLayout` and
            // `pFavorite` were never set, the message reads "Missing required properties:
            // swipeLayout pFavorite".
            String missing = "";
            if (this.view == null)
            {
                missing += " view";
            }
            if (this.vgSwipeableForecast == null)
            {
                missing += " vgSwipeableForecast";
            }
            if (this.vgSwipeableFavorite == null)
            {
                missing += " vgSwipeableFavorite";
            }
            if (this.ivFavorite == null)
            {
                missing += " ivFavorite";
            }
            if (this.ivForecast == null)
            {
                missing += " ivForecast";
            }
            if (this.tvForecastResultHome == null)
            {
                missing += " tvForecastResultHome";
            }
            if (this.tvForecastResultAway == null)
            {
                missing += " tvForecastResultAway";
            }
            if (this.tvForecastResultDash == null)
            {
                missing += " tvForecastResultDash";
            }
            if (this.tvForecastStatus == null)
            {
                missing += " tvForecastStatus";
            }
            if (this.vgForecastResult == null)
            {
                missing += " vgForecastResult";
            }
            if (this.swipeLayout == null)
            {
                missing += " swipeLayout";
            }
            if (this.pFavorite == null)
            {
                missing += " pFavorite";
            }
            // A non-empty list means at least one property was never set; all of them are reported
            // together, not just the first.
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The order must match the constructor's parameters. Several share a type, so swapping
            // two of them would still compile and would bind the wrong views.
            return new SwipeableForecastBinder(
                    this.view,
                    this.vgSwipeableForecast,
                    this.vgSwipeableFavorite,
                    this.ivFavorite,
                    this.ivForecast,
                    this.tvForecastResultHome,
                    this.tvForecastResultAway,
                    this.tvForecastResultDash,
                    this.tvForecastStatus,
                    this.vgForecastResult,
                    this.swipeLayout,
                    this.pFavorite);
        }
    }

}
