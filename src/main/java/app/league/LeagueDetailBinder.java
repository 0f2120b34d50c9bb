package app.league;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvidor.smx.content.common.empty.EmptyContentView;

/**
 * Immutable holder for the league detail screen's views. Instances come only from
 * LeagueDetailBinderBuilder. Its setters and newInstance reject null, so every field here is
 * non-null, and equals, hashCode and toString use the fields without null checks.
 */
final class LeagueDetailBinder extends LeagueDetailView {

  private final View view;
  private final TabLayout tabLayout;
  private final ViewPager viewPager;
  private final ImageView cover;
  private final AppBarLayout appBarLayout;
  private final ImageView imgFav;
  private final ImageView imgSub;
  private final ViewGroup iconContainer;
  private final TextView leagueName;
  private final EmptyContentView emptyContentView;

  private LeagueDetailBinder(
      View view,
      TabLayout tabLayout,
      ViewPager viewPager,
      ImageView cover,
      AppBarLayout appBarLayout,
      ImageView imgFav,
      ImageView imgSub,
      ViewGroup iconContainer,
      TextView leagueName,
      EmptyContentView emptyContentView
  ) {
    this.view = view;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.cover = cover;
    this.appBarLayout = appBarLayout;
    this.imgFav = imgFav;
    this.imgSub = imgSub;
    this.iconContainer = iconContainer;
    this.leagueName = leagueName;
    this.emptyContentView = emptyContentView;
  }

  @Override public View view() {
    return view;
  }

  @Override public TabLayout tabLayout() {
    return tabLayout;
  }

  @Override public ViewPager viewPager() {
    return viewPager;
  }

  @Override public ImageView cover() {
    return cover;
  }

  @Override public AppBarLayout appBarLayout() {
    return appBarLayout;
  }

  @Override public ImageView imgFav() {
    return imgFav;
  }

  @Override public ImageView imgSub() {
    return imgSub;
  }

  @Override public ViewGroup iconContainer() {
    return iconContainer;
  }

  @Override public TextView leagueName() {
    return leagueName;
  }

  @Override public EmptyContentView emptyContentView() {
    return emptyContentView;
  }

  @Override public String toString() {
    return "LeagueDetailBinder{"
        + "view=" + view
        + ", tabLayout=" + tabLayout
        + ", viewPager=" + viewPager
        + ", cover=" + cover
        + ", appBarLayout=" + appBarLayout
        + ", imgFav=" + imgFav
        + ", imgSub=" + imgSub
        + ", iconContainer=" + iconContainer
        + ", leagueName=" + leagueName
        + ", emptyContentView=" + emptyContentView
        + "}";
  }

  /**
   * Accepts any LeagueDetailView and compares through its accessors, so another implementation
   * holding equal views is equal to this one. Android views inherit Object.equals, so for them
   * this is an identity check.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LeagueDetailView) {
      LeagueDetailView that = (LeagueDetailView) o;
      return (this.view.equals(that.view()))
           && (this.tabLayout.equals(that.tabLayout()))
           && (this.viewPager.equals(that.viewPager()))
           && (this.cover.equals(that.cover()))
           && (this.appBarLayout.equals(that.appBarLayout()))
           && (this.imgFav.equals(that.imgFav()))
           && (this.imgSub.equals(that.imgSub()))
           && (this.iconContainer.equals(that.iconContainer()))
           && (this.leagueName.equals(that.leagueName()))
           && (this.emptyContentView.equals(that.emptyContentView()));
    }
    return false;
  }

  /**
   * Must stay consistent with equals, using the same fields. Each step multiplies by 1000003 and
   * then XORs in the next field's hash, so field order changes the result. With two fields a and b
   * this gives ((1000003 ^ a) * 1000003) ^ b. Overflow wraps in int arithmetic.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= tabLayout.hashCode();
    h *= 1000003;
    h ^= viewPager.hashCode();
    h *= 1000003;
    h ^= cover.hashCode();
    h *= 1000003;
    h ^= appBarLayout.hashCode();
    h *= 1000003;
    h ^= imgFav.hashCode();
    h *= 1000003;
    h ^= imgSub.hashCode();
    h *= 1000003;
    h ^= iconContainer.hashCode();
    h *= 1000003;
    h ^= leagueName.hashCode();
    h *= 1000003;
    h ^= emptyContentView.hashCode();
    return h;
  }

  /**
   * Collects the ten views before building. All ten are required.
   */
  static final class LeagueDetailBinderBuilder extends LeagueDetailViewBuilder {
    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView cover;
    private AppBarLayout appBarLayout;
    private ImageView imgFav;
    private ImageView imgSub;
    private ViewGroup iconContainer;
    private TextView leagueName;
    private EmptyContentView emptyContentView;
    LeagueDetailBinderBuilder() {
    }
    /**
     * Each setter rejects null at once, so the exception points at the caller that passed it
     * rather than at build time. Each returns the builder for chaining.
     */
    @Override public LeagueDetailViewBuilder view(View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override public LeagueDetailViewBuilder tabLayout(TabLayout tabLayout) {
      if (tabLayout == null) {
        throw new NullPointerException("Null tabLayout");
      }
      this.tabLayout = tabLayout;
      return this;
    }
    @Override public LeagueDetailViewBuilder viewPager(ViewPager viewPager) {
      if (viewPager == null) {
        throw new NullPointerException("Null viewPager");
      }
      this.viewPager = viewPager;
      return this;
    }
    @Override public LeagueDetailViewBuilder cover(ImageView cover) {
      if (cover == null) {
        throw new NullPointerException("Null cover");
      }
      this.cover = cover;
      return this;
    }
    @Override public LeagueDetailViewBuilder appBarLayout(AppBarLayout appBarLayout) {
      if (appBarLayout == null) {
        throw new NullPointerException("Null appBarLayout");
      }
      this.appBarLayout = appBarLayout;
      return this;
    }
    @Override public LeagueDetailViewBuilder imgFav(ImageView imgFav) {
      if (imgFav == null) {
        throw new NullPointerException("Null imgFav");
      }
      this.imgFav = imgFav;
      return this;
    }
    @Override public LeagueDetailViewBuilder imgSub(ImageView imgSub) {
      if (imgSub == null) {
        throw new NullPointerException("Null imgSub");
      }
      this.imgSub = imgSub;
      return this;
    }
    @Override public LeagueDetailViewBuilder iconContainer(ViewGroup iconContainer) {
      if (iconContainer == null) {
        throw new NullPointerException("Null iconContainer");
      }
      this.iconContainer = iconContainer;
      return this;
    }
    @Override public LeagueDetailViewBuilder leagueName(TextView leagueName) {
      if (leagueName == null) {
        throw new NullPointerException("Null leagueName");
      }
      this.leagueName = leagueName;
      return this;
    }
    @Override public LeagueDetailViewBuilder emptyContentView(EmptyContentView emptyContentView) {
      if (emptyContentView == null) {
        throw new NullPointerException("Null emptyContentView");
      }
      this.emptyContentView = emptyContentView;
      return this;
    }
    /**
     * Checks every property before failing, so one exception lists all unset ones. For example, if
     * only view and cover were never set, the message is "Missing required properties: view
     * cover".
     */
    @Override protected LeagueDetailView newInstance() {
      String missing = "";
      if (this.view == null) {
        missing += " view";
      }
      if (this.tabLayout == null) {
        missing += " tabLayout";
      }
      if (this.viewPager == null) {
        missing += " viewPager";
      }
      if (this.cover == null) {
        missing += " cover";
      }
      if (this.appBarLayout == null) {
        missing += " appBarLayout";
      }
      if (this.imgFav == null) {
        missing += " imgFav";
      }
      if (this.imgSub == null) {
        missing += " imgSub";
      }
      if (this.iconContainer == null) {
        missing += " iconContainer";
      }
      if (this.leagueName == null) {
        missing += " leagueName";
      }
      if (this.emptyContentView == null) {
        missing += " emptyContentView";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every argument is non-null here, which the binder's methods rely on.
      return new LeagueDetailBinder(
          this.view,
          this.tabLayout,
          this.viewPager,
          this.cover,
          this.appBarLayout,
          this.imgFav,
          this.imgSub,
          this.iconContainer,
          this.leagueName,
          this.emptyContentView);
    }
  }

}
