/*
 * Immutable holder for the views of one team detail screen, serving as the concrete
 * TeamDetailView. Instances come only from the nested Builder. Each Builder setter rejects null at
 * once, and newInstance lists every property still unset before it constructs anything. equals
 * accepts any TeamDetailView and compares it through the accessors, and hashCode folds each
 * field's hash in the same field order.
 */
package app.team2;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvidor.smx.content.common.empty.EmptyContentView;

import app.conductor.tabs.TabLayoutBinder;

/**
 * Final and package-private, and the constructor is private, so Builder.newInstance is the only
 * way to get an instance.
 */
final class TeamDetailBinderValue extends TeamDetailView {

    /**
     * All eleven fields are final and non-null, because newInstance throws while any one of them
     * is unset.
     */
    private final View view;
    private final TabLayoutBinder binder;
    private final TabLayout tabLayout;
    private final ImageView cover;
    private final ImageView logo;
    private final ImageView imgFav;
    private final ImageView imgSub;
    private final AppBarLayout appBarLayout;
    private final TextView name;
    private final TextView playerNameToolbar;
    private final EmptyContentView emptyContentView;

    /**
     * No null checks here, because the Builder has already enforced them before this is called.
     */
    private TeamDetailBinderValue(
            View view,
            TabLayoutBinder binder,
            TabLayout tabLayout,
            ImageView cover,
            ImageView logo,
            ImageView imgFav,
            ImageView imgSub,
            AppBarLayout appBarLayout,
            TextView name,
            TextView playerNameToolbar,
            EmptyContentView emptyContentView) {
        this.view = view;
        this.binder = binder;
        this.tabLayout = tabLayout;
        this.cover = cover;
        this.logo = logo;
        this.imgFav = imgFav;
        this.imgSub = imgSub;
        this.appBarLayout = appBarLayout;
        this.name = name;
        this.playerNameToolbar = playerNameToolbar;
        this.emptyContentView = emptyContentView;
    }

    /**
     * Each accessor returns the stored reference as it is.
     */
    @Override
    public View view() {
        return view;
    }

    @Override
    public TabLayoutBinder binder() {
        return binder;
    }

    @Override
    public TabLayout tabLayout() {
        return tabLayout;
    }

    @Override
    public ImageView cover() {
        return cover;
    }

    @Override
    public ImageView logo() {
        return logo;
    }

    @Override
    public ImageView imgFav() {
        return imgFav;
    }

    @Override
    public ImageView imgSub() {
        return imgSub;
    }

    @Override
    public AppBarLayout appBarLayout() {
        return appBarLayout;
    }

    @Override
    public TextView name() {
        return name;
    }

    @Override
    public TextView playerNameToolbar() {
        return playerNameToolbar;
    }

    @Override
    public EmptyContentView emptyContentView() {
        return emptyContentView;
    }

    /**
     * The label reads TeamDetailBinder, so log output shows that name rather than this class name.
     */
    @Override
    public String toString() {
        return "TeamDetailBinder{" +
                "view=" + view + ", " +
                "binder=" + binder + ", " +
                "tabLayout=" + tabLayout + ", " +
                "cover=" + cover + ", " +
                "logo=" + logo + ", " +
                "imgFav=" + imgFav + ", " +
                "imgSub=" + imgSub + ", " +
                "appBarLayout=" + appBarLayout + ", " +
                "name=" + name + ", " +
                "playerNameToolbar=" + playerNameToolbar + ", " +
                "emptyContentView=" + emptyContentView +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on TeamDetailView rather than this class lets any implementation with equal
        // views compare equal, since the comparison goes through accessors.
        if (o instanceof TeamDetailView) {
            TeamDetailView that = (TeamDetailView) o;
            // Fields can't be null by construction, so equals is called on them directly and every
            // one must match.
            return this.view.equals(that.view())
                 && this.binder.equals(that.binder())
                 && this.tabLayout.equals(that.tabLayout())
                 && this.cover.equals(that.cover())
                 && this.logo.equals(that.logo())
                 && this.imgFav.equals(that.imgFav())
                 && this.imgSub.equals(that.imgSub())
                 && this.appBarLayout.equals(that.appBarLayout())
                 && this.name.equals(that.name())
                 && this.playerNameToolbar.equals(that.playerNameToolbar())
                 && this.emptyContentView.equals(that.emptyContentView());
        }
        return false;
    }

    /**
     * Multiply-then-xor over the same fields as equals, so equal objects hash alike. For example,
     * h starts at 1, becomes 1000003 after the first multiply, and if view's hash were 5 it
     * becomes 1000003 ^ 5 = 1000006. Later multiplies may overflow int and wrap, which only mixes
     * the bits.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.binder.hashCode();
        h *= 1000003;
        h ^= this.tabLayout.hashCode();
        h *= 1000003;
        h ^= this.cover.hashCode();
        h *= 1000003;
        h ^= this.logo.hashCode();
        h *= 1000003;
        h ^= this.imgFav.hashCode();
        h *= 1000003;
        h ^= this.imgSub.hashCode();
        h *= 1000003;
        h ^= this.appBarLayout.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.playerNameToolbar.hashCode();
        h *= 1000003;
        h ^= this.emptyContentView.hashCode();
        return h;
    }

    /**
     * A mutable staging area that is filled through chained setters, each of which returns this,
     * and then finished by newInstance.
     */
    static final class Builder extends TeamDetailView.Builder {
        private View view;
        private TabLayoutBinder binder;
        private TabLayout tabLayout;
        private ImageView cover;
        private ImageView logo;
        private ImageView imgFav;
        private ImageView imgSub;
        private AppBarLayout appBarLayout;
        private TextView name;
        private TextView playerNameToolbar;
        private EmptyContentView emptyContentView;
        /**
         * Package-private, so instances are created from within app.team2 only.
         */
        Builder() {
        }
        @Override
        public TeamDetailView.Builder view(View view) {
            // Failing here names the offending property at the call that passed null, instead of
            // at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public TeamDetailView.Builder binder(TabLayoutBinder binder) {
            if (binder == null) {
                throw new NullPointerException("Null binder");
            }
            this.binder = binder;
            return this;
        }
        @Override
        public TeamDetailView.Builder tabLayout(TabLayout tabLayout) {
            if (tabLayout == null) {
                throw new NullPointerException("Null tabLayout");
            }
            this.tabLayout = tabLayout;
            return this;
        }
        @Override
        public TeamDetailView.Builder cover(ImageView cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }
        @Override
        public TeamDetailView.Builder logo(ImageView logo) {
            if (logo == null) {
                throw new NullPointerException("Null logo");
            }
            this.logo = logo;
            return this;
        }
        @Override
        public TeamDetailView.Builder imgFav(ImageView imgFav) {
            if (imgFav == null) {
                throw new NullPointerException("Null imgFav");
            }
            this.imgFav = imgFav;
            return this;
        }
        @Override
        public TeamDetailView.Builder imgSub(ImageView imgSub) {
            if (imgSub == null) {
                throw new NullPointerException("Null imgSub");
            }
            this.imgSub = imgSub;
            return this;
        }
        @Override
        public TeamDetailView.Builder appBarLayout(AppBarLayout appBarLayout) {
            if (appBarLayout == null) {
                throw new NullPointerException("Null appBarLayout");
            }
            this.appBarLayout = appBarLayout;
            return this;
        }
        @Override
        public TeamDetailView.Builder name(TextView name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }
        @Override
        public TeamDetailView.Builder playerNameToolbar(TextView playerNameToolbar) {
            if (playerNameToolbar == null) {
                throw new NullPointerException("Null playerNameToolbar");
            }
            this.playerNameToolbar = playerNameToolbar;
            return this;
        }
        @Override
        public TeamDetailView.Builder emptyContentView(EmptyContentView emptyContentView) {
            if (emptyContentView == null) {
                throw new NullPointerException("Null emptyContentView");
            }
            this.emptyContentView = emptyContentView;
            return this;
        }
        /**
         * Checks every property in field order and gathers all missing names before throwing once.
         * For example, with only logo and name unset the message is "Missing required properties:
         * logo name".
         */
        @Override
        protected TeamDetailView newInstance() {
            // Each missing property appends a space and its name, so the final message reads as a
            // space-separated list after the colon.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.binder == null) {
                missing += " binder";
            }
            if (this.tabLayout == null) {
                missing += " tabLayout";
            }
            if (this.cover == null) {
                missing += " cover";
            }
            if (this.logo == null) {
                missing += " logo";
            }
            if (this.imgFav == null) {
                missing += " imgFav";
            }
            if (this.imgSub == null) {
                missing += " imgSub";
            }
            if (this.appBarLayout == null) {
                missing += " appBarLayout";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.playerNameToolbar == null) {
                missing += " playerNameToolbar";
            }
            if (this.emptyContentView == null) {
                missing += " emptyContentView";
            }
            // A non-empty string means at least one property was never set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when every field is set, which gives the value class its non-null
            // guarantee.
            return new TeamDetailBinderValue(
                    this.view,
                    this.binder,
                    this.tabLayout,
                    this.cover,
                    this.logo,
                    this.imgFav,
                    this.imgSub,
                    this.appBarLayout,
                    this.name,
                    this.playerNameToolbar,
                    this.emptyContentView);
        }
    }

}
