/*
 * Holds the twelve views behind PlayerDetailBinder in final fields and builds them through
 * PlayerDetailBinderBuilderImpl. Each builder setter rejects null on the spot. newInstance then
 * checks that every property was set, reports all the missing ones in a single exception and
 * passes the values to the private constructor. Because that constructor is reached only through
 * newInstance, every field is non-null, and toString, equals and hashCode read the fields without
 * null checks.
 */
package app.playerdetail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.conductor.tabs.TabLayoutBinder;

import com.fenvidor.smx.content.common.empty.EmptyContentView;

final class PlayerDetailBinderImpl extends PlayerDetailBinder {

  private final View rootView;
  private final TabLayoutBinder binderRef;
  private final TabLayout tabLayoutView;
  private final ImageView coverView;
  private final ImageView imgCompareView;
  private final ImageView imgFavView;
  private final ImageView imgSubView;
  private final AppBarLayout appBarView;
  private final ImageView playerLogoView;
  private final TextView playerNameView;
  private final TextView playerNameToolbarView;
  private final EmptyContentView emptyView;

  /**
   * Performs no checks, because newInstance has already verified that every argument is non-null.
   */
  private PlayerDetailBinderImpl(
      View view,
      TabLayoutBinder binder,
      TabLayout tabLayout,
      ImageView cover,
      ImageView imgCompare,
      ImageView imgFav,
      ImageView imgSub,
      AppBarLayout appBarLayout,
      ImageView playerLogo,
      TextView playerName,
      TextView playerNameToolbar,
      EmptyContentView emptyContentView) {
    this.rootView = view;
    this.binderRef = binder;
    this.tabLayoutView = tabLayout;
    this.coverView = cover;
    this.imgCompareView = imgCompare;
    this.imgFavView = imgFav;
    this.imgSubView = imgSub;
    this.appBarView = appBarLayout;
    this.playerLogoView = playerLogo;
    this.playerNameView = playerName;
    this.playerNameToolbarView = playerNameToolbar;
    this.emptyView = emptyContentView;
  }

  @Override
  public View view() {
    return rootView;
  }

  @Override
  public TabLayoutBinder binder() {
    return binderRef;
  }

  @Override
  public TabLayout tabLayout() {
    return tabLayoutView;
  }

  @Override
  public ImageView cover() {
    return coverView;
  }

  @Override
  public ImageView imgCompare() {
    return imgCompareView;
  }

  @Override
  public ImageView imgFav() {
    return imgFavView;
  }

  @Override
  public ImageView imgSub() {
    return imgSubView;
  }

  @Override
  public AppBarLayout appBarLayout() {
    return appBarView;
  }

  @Override
  public ImageView playerLogo() {
    return playerLogoView;
  }

  @Override
  public TextView playerName() {
    return playerNameView;
  }

  @Override
  public TextView playerNameToolbar() {
    return playerNameToolbarView;
  }

  @Override
  public EmptyContentView emptyContentView() {
    return emptyView;
  }

  @Override
  public String toString() {
    // Lists every property by its builder name, in the same order the constructor takes them.
    return "PlayerDetailBinder{"
        + "view=" + rootView + ", "
        + "binder=" + binderRef + ", "
        + "tabLayout=" + tabLayoutView + ", "
        + "cover=" + coverView + ", "
        + "imgCompare=" + imgCompareView + ", "
        + "imgFav=" + imgFavView + ", "
        + "imgSub=" + imgSubView + ", "
        + "appBarLayout=" + appBarView + ", "
        + "playerLogo=" + playerLogoView + ", "
        + "playerName=" + playerNameView + ", "
        + "playerNameToolbar=" + playerNameToolbarView + ", "
        + "emptyContentView=" + emptyView
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PlayerDetailBinder and reads the other object through its accessors, so the
    // comparison does not depend on it being a PlayerDetailBinderImpl. Each field is compared with
    // its own equals, in the same order hashCode mixes them.
    if (o instanceof PlayerDetailBinder) {
      PlayerDetailBinder that = (PlayerDetailBinder) o;
      return (this.rootView.equals(that.view()))
          && (this.binderRef.equals(that.binder()))
          && (this.tabLayoutView.equals(that.tabLayout()))
          && (this.coverView.equals(that.cover()))
          && (this.imgCompareView.equals(that.imgCompare()))
          && (this.imgFavView.equals(that.imgFav()))
          && (this.imgSubView.equals(that.imgSub()))
          && (this.appBarView.equals(that.appBarLayout()))
          && (this.playerLogoView.equals(that.playerLogo()))
          && (this.playerNameView.equals(that.playerName()))
          && (this.playerNameToolbarView.equals(that.playerNameToolbar()))
          && (this.emptyView.equals(that.emptyContentView()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash; int
    // overflow simply wraps around. Example: after the first step h = 1000003 ^
    // rootView.hashCode(). Objects that are equal under equals get the same result as long as each
    // field's hashCode agrees with its equals.
    int h = 1;
    h *= 1000003;
    h ^= this.rootView.hashCode();
    h *= 1000003;
    h ^= this.binderRef.hashCode();
    h *= 1000003;
    h ^= this.tabLayoutView.hashCode();
    h *= 1000003;
    h ^= this.coverView.hashCode();
    h *= 1000003;
    h ^= this.imgCompareView.hashCode();
    h *= 1000003;
    h ^= this.imgFavView.hashCode();
    h *= 1000003;
    h ^= this.imgSubView.hashCode();
    h *= 1000003;
    h ^= this.appBarView.hashCode();
    h *= 1000003;
    h ^= this.playerLogoView.hashCode();
    h *= 1000003;
    h ^= this.playerNameView.hashCode();
    h *= 1000003;
    h ^= this.playerNameToolbarView.hashCode();
    h *= 1000003;
    h ^= this.emptyView.hashCode();
    return h;
  }

  /**
   * Setters may be called again to overwrite a value, and nothing is checked as a whole until
   * newInstance.
   */
  static final class PlayerDetailBinderBuilderImpl extends PlayerDetailBinder.PlayerDetailBinderBuilder {
    private View rootView;
    private TabLayoutBinder binderRef;
    private TabLayout tabLayoutView;
    private ImageView coverView;
    private ImageView imgCompareView;
    private ImageView imgFavView;
    private ImageView imgSubView;
    private AppBarLayout appBarView;
    private ImageView playerLogoView;
    private TextView playerNameView;
    private TextView playerNameToolbarView;
    private EmptyContentView emptyView;

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder view(View view) {
      // Null is rejected here with an exception naming the property, so a null seen in newInstance
      // only means the setter was never called.
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.rootView = view;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder binder(TabLayoutBinder binder) {
      if (binder == null) {
        throw new NullPointerException("Null binder");
      }
      this.binderRef = binder;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder tabLayout(TabLayout tabLayout) {
      if (tabLayout == null) {
        throw new NullPointerException("Null tabLayout");
      }
      this.tabLayoutView = tabLayout;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder cover(ImageView cover) {
      if (cover == null) {
        throw new NullPointerException("Null cover");
      }
      this.coverView = cover;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder imgCompare(ImageView imgCompare) {
      if (imgCompare == null) {
        throw new NullPointerException("Null imgCompare");
      }
      this.imgCompareView = imgCompare;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder imgFav(ImageView imgFav) {
      if (imgFav == null) {
        throw new NullPointerException("Null imgFav");
      }
      this.imgFavView = imgFav;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder imgSub(ImageView imgSub) {
      if (imgSub == null) {
        throw new NullPointerException("Null imgSub");
      }
      this.imgSubView = imgSub;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder appBarLayout(AppBarLayout appBarLayout) {
      if (appBarLayout == null) {
        throw new NullPointerException("Null appBarLayout");
      }
      this.appBarView = appBarLayout;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder playerLogo(ImageView playerLogo) {
      if (playerLogo == null) {
        throw new NullPointerException("Null playerLogo");
      }
      this.playerLogoView = playerLogo;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder playerName(TextView playerName) {
      if (playerName == null) {
        throw new NullPointerException("Null playerName");
      }
      this.playerNameView = playerName;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder playerNameToolbar(TextView playerNameToolbar) {
      if (playerNameToolbar == null) {
        throw new NullPointerException("Null playerNameToolbar");
      }
      this.playerNameToolbarView = playerNameToolbar;
      return this;
    }

    @Override
    public PlayerDetailBinder.PlayerDetailBinderBuilder emptyContentView(EmptyContentView emptyContentView) {
      if (emptyContentView == null) {
        throw new NullPointerException("Null emptyContentView");
      }
      this.emptyView = emptyContentView;
      return this;
    }

    @Override
    protected PlayerDetailBinder newInstance() {
      // Each unset property appends its name with a leading space. Example: leaving view and cover
      // unset gives "Missing required properties: view cover".
      String missing = "";
      if (this.rootView == null) {
        missing += " view";
      }
      if (this.binderRef == null) {
        missing += " binder";
      }
      if (this.tabLayoutView == null) {
        missing += " tabLayout";
      }
      if (this.coverView == null) {
        missing += " cover";
      }
      if (this.imgCompareView == null) {
        missing += " imgCompare";
      }
      if (this.imgFavView == null) {
        missing += " imgFav";
      }
      if (this.imgSubView == null) {
        missing += " imgSub";
      }
      if (this.appBarView == null) {
        missing += " appBarLayout";
      }
      if (this.playerLogoView == null) {
        missing += " playerLogo";
      }
      if (this.playerNameView == null) {
        missing += " playerName";
      }
      if (this.playerNameToolbarView == null) {
        missing += " playerNameToolbar";
      }
      if (this.emptyView == null) {
        missing += " emptyContentView";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PlayerDetailBinderImpl(
          this.rootView,
          this.binderRef,
          this.tabLayoutView,
          this.coverView,
          this.imgCompareView,
          this.imgFavView,
          this.imgSubView,
          this.appBarView,
          this.playerLogoView,
          this.playerNameView,
          this.playerNameToolbarView,
          this.emptyView);
    }
  }

}
