/*
 * Holds the eleven views of the match-detail screen as an immutable value behind
 * MatchDetailLayout, built through the nested BuilderImpl. Each builder setter rejects null at
 * once and returns the builder for chaining. newInstance then checks that every property was set,
 * gathering all missing names into one error, before calling the private constructor. Equality and
 * hash code cover every view, so two instances are equal only when each held view is equal.
 */
package com.lanravia.medal.universe.matchdetail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvidor.smx.content.common.empty.EmptyContentView;

final class MatchDetailBinderImpl extends MatchDetailLayout {

  private final View view;
  private final TabLayout tabLayout;
  private final ViewPager viewPager;
  private final ViewGroup coverContainer;
  private final AppBarLayout appBarLayout;
  private final ImageView imgFav;
  private final ImageView imgSub;
  private final ImageView imgLive;
  private final PredictView predictView;
  private final ViewGroup iconContainer;
  private final EmptyContentView emptyContentView;

  /**
   * Private, so the only caller is BuilderImpl.newInstance, which has already ensured no argument
   * is null; equals and hashCode rely on that when they call methods on every field without null
   * checks.
   */
  private MatchDetailBinderImpl(View view, TabLayout tabLayout, ViewPager viewPager,
      ViewGroup coverContainer, AppBarLayout appBarLayout, ImageView imgFav, ImageView imgSub,
      ImageView imgLive, PredictView predictView, ViewGroup iconContainer,
      EmptyContentView emptyContentView) {
    this.view = view;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.coverContainer = coverContainer;
    this.appBarLayout = appBarLayout;
    this.imgFav = imgFav;
    this.imgSub = imgSub;
    this.imgLive = imgLive;
    this.predictView = predictView;
    this.iconContainer = iconContainer;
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

  @Override public ViewGroup coverContainer() {
    return coverContainer;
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

  @Override public ImageView imgLive() {
    return imgLive;
  }

  @Override public PredictView predictView() {
    return predictView;
  }

  @Override public ViewGroup iconContainer() {
    return iconContainer;
  }

  @Override public EmptyContentView emptyContentView() {
    return emptyContentView;
  }

  /**
   * Lists every property by name in declaration order, labelled MatchDetailBinder rather than with
   * this class's name.
   */
  @Override public String toString() {
    return "MatchDetailBinder{"
        + "view=" + view + ", "
        + "tabLayout=" + tabLayout + ", "
        + "viewPager=" + viewPager + ", "
        + "coverContainer=" + coverContainer + ", "
        + "appBarLayout=" + appBarLayout + ", "
        + "imgFav=" + imgFav + ", "
        + "imgSub=" + imgSub + ", "
        + "imgLive=" + imgLive + ", "
        + "predictView=" + predictView + ", "
        + "iconContainer=" + iconContainer + ", "
        + "emptyContentView=" + emptyContentView
        + "}";
  }

  /**
   * Any MatchDetailLayout can compare equal to this one, because the other side is read through
   * its accessors rather than its fields; the same-reference check returns true without comparing
   * any views.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchDetailLayout) {
      MatchDetailLayout that = (MatchDetailLayout) o;
      // The && chain stops at the first pair of views that differ.
      return ((this.view.equals(that.view()))
           && (this.tabLayout.equals(that.tabLayout()))
           && (this.viewPager.equals(that.viewPager()))
           && (this.coverContainer.equals(that.coverContainer()))
           && (this.appBarLayout.equals(that.appBarLayout()))
           && (this.imgFav.equals(that.imgFav()))
           && (this.imgSub.equals(that.imgSub()))
           && (this.imgLive.equals(that.imgLive()))
           && (this.predictView.equals(that.predictView()))
           && (this.iconContainer.equals(that.iconContainer()))
           && (this.emptyContentView.equals(that.emptyContentView())));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each view in declaration order, multiplies by 1000003 and XORs in that
   * view's hash, letting int overflow wrap. After the first view h is 1000003 ^ view.hashCode().
   * Because each step multiplies everything before it, moving views between slots normally changes
   * the result. It covers the same eleven views as equals.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.view.hashCode();
    h *= 1000003;
    h ^= this.tabLayout.hashCode();
    h *= 1000003;
    h ^= this.viewPager.hashCode();
    h *= 1000003;
    h ^= this.coverContainer.hashCode();
    h *= 1000003;
    h ^= this.appBarLayout.hashCode();
    h *= 1000003;
    h ^= this.imgFav.hashCode();
    h *= 1000003;
    h ^= this.imgSub.hashCode();
    h *= 1000003;
    h ^= this.imgLive.hashCode();
    h *= 1000003;
    h ^= this.predictView.hashCode();
    h *= 1000003;
    h ^= this.iconContainer.hashCode();
    h *= 1000003;
    h ^= this.emptyContentView.hashCode();
    return h;
  }

  /**
   * Collects the views one at a time; each field stays null until its setter runs, and calling a
   * setter again replaces the earlier value.
   */
  static final class BuilderImpl extends MatchDetailLayout.Builder {

   private View view;
   private TabLayout tabLayout;
   private ViewPager viewPager;
   private ViewGroup coverContainer;
   private AppBarLayout appBarLayout;
   private ImageView imgFav;
   private ImageView imgSub;
   private ImageView imgLive;
   private PredictView predictView;
   private ViewGroup iconContainer;
   private EmptyContentView emptyContentView;

   /**
    * Every setter follows this pattern: a null argument throws NullPointerException naming the
    * property, and the builder itself is returned so calls can be chained.
    */
   @Override public MatchDetailLayout.Builder view(View view) {
     if (view == null) {
       throw new NullPointerException("Null view");
     }
     this.view = view;
     return this;
   }

   @Override public MatchDetailLayout.Builder tabLayout(TabLayout tabLayout) {
     if (tabLayout == null) {
       throw new NullPointerException("Null tabLayout");
     }
     this.tabLayout = tabLayout;
     return this;
   }

   @Override public MatchDetailLayout.Builder viewPager(ViewPager viewPager) {
     if (viewPager == null) {
       throw new NullPointerException("Null viewPager");
     }
     this.viewPager = viewPager;
     return this;
   }

   @Override public MatchDetailLayout.Builder coverContainer(ViewGroup coverContainer) {
     if (coverContainer == null) {
       throw new NullPointerException("Null coverContainer");
     }
     this.coverContainer = coverContainer;
     return this;
   }

   @Override public MatchDetailLayout.Builder appBarLayout(AppBarLayout appBarLayout) {
     if (appBarLayout == null) {
       throw new NullPointerException("Null appBarLayout");
     }
     this.appBarLayout = appBarLayout;
     return this;
   }

   @Override public MatchDetailLayout.Builder imgFav(ImageView imgFav) {
     if (imgFav == null) {
       throw new NullPointerException("Null imgFav");
     }
     this.imgFav = imgFav;
     return this;
   }

   @Override public MatchDetailLayout.Builder imgSub(ImageView imgSub) {
     if (imgSub == null) {
       throw new NullPointerException("Null imgSub");
     }
     this.imgSub = imgSub;
     return this;
   }

   @Override public MatchDetailLayout.Builder imgLive(ImageView imgLive) {
     if (imgLive == null) {
       throw new NullPointerException("Null imgLive");
     }
     this.imgLive = imgLive;
     return this;
   }

   @Override public MatchDetailLayout.Builder predictView(PredictView predictView) {
     if (predictView == null) {
       throw new NullPointerException("Null predictView");
     }
     this.predictView = predictView;
     return this;
   }

   @Override public MatchDetailLayout.Builder iconContainer(ViewGroup iconContainer) {
     if (iconContainer == null) {
       throw new NullPointerException("Null iconContainer");
     }
     this.iconContainer = iconContainer;
     return this;
   }

   @Override public MatchDetailLayout.Builder emptyContentView(EmptyContentView emptyContentView) {
     if (emptyContentView == null) {
       throw new NullPointerException("Null emptyContentView");
     }
     this.emptyContentView = emptyContentView;
     return this;
   }

   /**
    * Checks each property in declaration order and appends the name of every unset one, so a
    * single exception reports all gaps. Each name carries its own leading space: if only imgSub
    * and predictView are unset, the message is "Missing required properties: imgSub predictView".
    */
   @Override protected MatchDetailLayout newInstance() {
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
     if (this.coverContainer == null) {
       missing += " coverContainer";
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
     if (this.imgLive == null) {
       missing += " imgLive";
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
     // An empty string means every property was set; only then is the instance built.
     if (!missing.isEmpty()) {
       throw new IllegalStateException("Missing required properties:" + missing);
     }
     return new MatchDetailBinderImpl(
         this.view,
         this.tabLayout,
         this.viewPager,
         this.coverContainer,
         this.appBarLayout,
         this.imgFav,
         this.imgSub,
         this.imgLive,
         this.predictView,
         this.iconContainer,
         this.emptyContentView);
   }
  }

}
