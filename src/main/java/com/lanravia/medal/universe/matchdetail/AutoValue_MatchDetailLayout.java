package com.lanravia.medal.universe.matchdetail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.fenvidor.smx.content.common.empty.EmptyContentView;

/**
 * Holder of the match detail screen's views, made by MatchDetailLayout.builder(); every view is required.
 */
final class AutoValue_MatchDetailLayout extends MatchDetailLayout {

    private final View view;
    private final ViewGroup coverContainer;
    private final TabLayout tabLayout;
    private final ViewPager viewPager;
    private final AppBarLayout appBarLayout;
    private final ImageView imgFav;
    private final ImageView imgLive;
    private final ImageView imgSub;
    private final PredictView predictView;
    private final ViewGroup iconContainer;
    private final EmptyContentView emptyContentView;

    private AutoValue_MatchDetailLayout(View view, ViewGroup coverContainer, TabLayout tabLayout, ViewPager viewPager, AppBarLayout appBarLayout, ImageView imgFav, ImageView imgLive, ImageView imgSub, PredictView predictView, ViewGroup iconContainer, EmptyContentView emptyContentView) {
        this.view = view;
        this.coverContainer = coverContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.appBarLayout = appBarLayout;
        this.imgFav = imgFav;
        this.imgLive = imgLive;
        this.imgSub = imgSub;
        this.predictView = predictView;
        this.iconContainer = iconContainer;
        this.emptyContentView = emptyContentView;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup coverContainer() {
        return coverContainer;
    }

    @Override
    public TabLayout tabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager viewPager() {
        return viewPager;
    }

    @Override
    public AppBarLayout appBarLayout() {
        return appBarLayout;
    }

    @Override
    public ImageView imgFav() {
        return imgFav;
    }

    @Override
    public ImageView imgLive() {
        return imgLive;
    }

    @Override
    public ImageView imgSub() {
        return imgSub;
    }

    @Override
    public PredictView predictView() {
        return predictView;
    }

    @Override
    public ViewGroup iconContainer() {
        return iconContainer;
    }

    @Override
    public EmptyContentView emptyContentView() {
        return emptyContentView;
    }

    @Override
    public String toString() {
        return "MatchDetailLayout{" + "view=" + view + ", coverContainer=" + coverContainer + ", tabLayout=" + tabLayout + ", viewPager=" + viewPager + ", appBarLayout=" + appBarLayout + ", imgFav=" + imgFav + ", imgLive=" + imgLive + ", imgSub=" + imgSub + ", predictView=" + predictView + ", iconContainer=" + iconContainer + ", emptyContentView=" + emptyContentView + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchDetailLayout) {
            MatchDetailLayout that = (MatchDetailLayout) o;
            return this.view.equals(that.view())
                    && this.coverContainer.equals(that.coverContainer())
                    && this.tabLayout.equals(that.tabLayout())
                    && this.viewPager.equals(that.viewPager())
                    && this.appBarLayout.equals(that.appBarLayout())
                    && this.imgFav.equals(that.imgFav())
                    && this.imgLive.equals(that.imgLive())
                    && this.imgSub.equals(that.imgSub())
                    && this.predictView.equals(that.predictView())
                    && this.iconContainer.equals(that.iconContainer())
                    && this.emptyContentView.equals(that.emptyContentView());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= coverContainer.hashCode();
        h *= 1000003;
        h ^= tabLayout.hashCode();
        h *= 1000003;
        h ^= viewPager.hashCode();
        h *= 1000003;
        h ^= appBarLayout.hashCode();
        h *= 1000003;
        h ^= imgFav.hashCode();
        h *= 1000003;
        h ^= imgLive.hashCode();
        h *= 1000003;
        h ^= imgSub.hashCode();
        h *= 1000003;
        h ^= predictView.hashCode();
        h *= 1000003;
        h ^= iconContainer.hashCode();
        h *= 1000003;
        h ^= emptyContentView.hashCode();
        return h;
    }

    static final class Builder extends MatchDetailLayout.Builder {
        private View view;
        private ViewGroup coverContainer;
        private TabLayout tabLayout;
        private ViewPager viewPager;
        private AppBarLayout appBarLayout;
        private ImageView imgFav;
        private ImageView imgLive;
        private ImageView imgSub;
        private PredictView predictView;
        private ViewGroup iconContainer;
        private EmptyContentView emptyContentView;

        Builder() {
        }

        @Override
        public MatchDetailLayout.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder coverContainer(ViewGroup coverContainer) {
            if (coverContainer == null) {
                throw new NullPointerException("Null coverContainer");
            }
            this.coverContainer = coverContainer;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder tabLayout(TabLayout tabLayout) {
            if (tabLayout == null) {
                throw new NullPointerException("Null tabLayout");
            }
            this.tabLayout = tabLayout;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder viewPager(ViewPager viewPager) {
            if (viewPager == null) {
                throw new NullPointerException("Null viewPager");
            }
            this.viewPager = viewPager;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder appBarLayout(AppBarLayout appBarLayout) {
            if (appBarLayout == null) {
                throw new NullPointerException("Null appBarLayout");
            }
            this.appBarLayout = appBarLayout;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder imgFav(ImageView imgFav) {
            if (imgFav == null) {
                throw new NullPointerException("Null imgFav");
            }
            this.imgFav = imgFav;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder imgLive(ImageView imgLive) {
            if (imgLive == null) {
                throw new NullPointerException("Null imgLive");
            }
            this.imgLive = imgLive;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder imgSub(ImageView imgSub) {
            if (imgSub == null) {
                throw new NullPointerException("Null imgSub");
            }
            this.imgSub = imgSub;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder predictView(PredictView predictView) {
            if (predictView == null) {
                throw new NullPointerException("Null predictView");
            }
            this.predictView = predictView;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder iconContainer(ViewGroup iconContainer) {
            if (iconContainer == null) {
                throw new NullPointerException("Null iconContainer");
            }
            this.iconContainer = iconContainer;
            return this;
        }

        @Override
        public MatchDetailLayout.Builder emptyContentView(EmptyContentView emptyContentView) {
            if (emptyContentView == null) {
                throw new NullPointerException("Null emptyContentView");
            }
            this.emptyContentView = emptyContentView;
            return this;
        }

        @Override
        protected MatchDetailLayout newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.coverContainer == null) {
                missing += " coverContainer";
            }
            if (this.tabLayout == null) {
                missing += " tabLayout";
            }
            if (this.viewPager == null) {
                missing += " viewPager";
            }
            if (this.appBarLayout == null) {
                missing += " appBarLayout";
            }
            if (this.imgFav == null) {
                missing += " imgFav";
            }
            if (this.imgLive == null) {
                missing += " imgLive";
            }
            if (this.imgSub == null) {
                missing += " imgSub";
            }
            if (this.predictView == null) {
                missing += " predictView";
            }
            if (this.iconContainer == null) {
                missing += " iconContainer";
            }
            if (this.emptyContentView == null) {
                missing += " emptyContentView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_MatchDetailLayout(this.view, this.coverContainer, this.tabLayout, this.viewPager, this.appBarLayout, this.imgFav, this.imgLive, this.imgSub, this.predictView, this.iconContainer, this.emptyContentView);
        }
    }
}
