/*
 * Immutable holder for the binders behind a cover-logo view: the root view, the cover and logo
 * image binders, and optional title and subtitle text binders. Instances are built only through
 * the nested builder, which rejects a null view, cover or logo when set and checks at build time
 * that all three were given. Title and subtitle may stay null. equals and hashCode use all five
 * values, and two null text binders count as equal.
 */
package cover.binder;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;

final class CoverLogoBinderValue extends CoverLogoViewHolder {
  /**
   * rootView, coverModel and logoModel are never null once constructed, because newInstance
   * refuses to build without them; titleModel and subtitleModel can be null.
   */
  private final View rootView;
  private final ImageViewBinder coverModel;
  private final ImageViewBinder logoModel;
  private final com.lanravia.universe.text.TextBinder2 titleModel;
  private final com.lanravia.universe.text.TextBinder2 subtitleModel;

  private CoverLogoBinderValue(View rootView, ImageViewBinder coverModel,
      ImageViewBinder logoModel, com.lanravia.universe.text.TextBinder2 titleModel,
      com.lanravia.universe.text.TextBinder2 subtitleModel) {
    this.rootView = rootView;
    this.coverModel = coverModel;
    this.logoModel = logoModel;
    this.titleModel = titleModel;
    this.subtitleModel = subtitleModel;
  }

  @Override public View view() {
    return rootView;
  }

  @Override public ImageViewBinder cover() {
    return coverModel;
  }

  @Override public ImageViewBinder logo() {
    return logoModel;
  }

  @Override public com.lanravia.universe.text.TextBinder2 title() {
    return titleModel;
  }

  @Override public com.lanravia.universe.text.TextBinder2 subtitle() {
    return subtitleModel;
  }

  @Override public String toString() {
    return "CoverLogoBinder{" +
        "view=" + rootView + ", " +
        "cover=" + coverModel + ", " +
        "logo=" + logoModel + ", " +
        "title=" + titleModel + ", " +
        "subtitle=" + subtitleModel +
        "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CoverLogoViewHolder, not just this class, and reads the other side through its
    // accessors, so a different implementation holding equal values compares equal.
    if (o instanceof CoverLogoViewHolder) {
      CoverLogoViewHolder that = (CoverLogoViewHolder) o;
      // View, cover and logo are compared directly because they cannot be null here, while the
      // text binders use a null-aware comparison.
      return (this.rootView.equals(that.view()))
           && (this.coverModel.equals(that.cover()))
           && (this.logoModel.equals(that.logo()))
           && ((this.titleModel == null) ? (that.title() == null) : this.titleModel.equals(that.title()))
           && ((this.subtitleModel == null) ? (that.subtitle() == null) : this.subtitleModel.equals(that.subtitle()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Folds in each field by multiplying the running value by a fixed constant and XOR-ing in the
    // field's hash, with a null text binder contributing 0. It uses the same five fields as
    // equals, so equal holders hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.rootView.hashCode();
    h *= 1000003;
    h ^= this.coverModel.hashCode();
    h *= 1000003;
    h ^= this.logoModel.hashCode();
    h *= 1000003;
    h ^= (titleModel == null) ? 0 : this.titleModel.hashCode();
    h *= 1000003;
    h ^= (subtitleModel == null) ? 0 : this.subtitleModel.hashCode();
    return h;
  }

  @Override public CoverLogoViewHolder.ViewHolderBuilder toBuilder() {
    // The new builder starts from this holder's current values, so changing one property and
    // building yields a modified copy while this instance stays unchanged.
    return new CoverLogoBinderValueBuilder(this);
  }

  static final class CoverLogoBinderValueBuilder extends CoverLogoViewHolder.ViewHolderBuilder {
    private View rootView;
    private ImageViewBinder coverModel;
    private ImageViewBinder logoModel;
    private com.lanravia.universe.text.TextBinder2 titleModel;
    private com.lanravia.universe.text.TextBinder2 subtitleModel;
    CoverLogoBinderValueBuilder() {
    }
    private CoverLogoBinderValueBuilder(CoverLogoViewHolder source) {
      this.rootView = source.view();
      this.coverModel = source.cover();
      this.logoModel = source.logo();
      this.titleModel = source.title();
      this.subtitleModel = source.subtitle();
    }
    /**
     * Required setters throw NullPointerException at once on null and name the property, so the
     * error surfaces at the call site rather than at build time.
     */
    @Override public CoverLogoViewHolder.ViewHolderBuilder view(View rootView) {
      if (rootView == null) {
        throw new NullPointerException("Null view");
      }
      this.rootView = rootView;
      return this;
    }
    @Override public CoverLogoViewHolder.ViewHolderBuilder cover(ImageViewBinder coverModel) {
      if (coverModel == null) {
        throw new NullPointerException("Null cover");
      }
      this.coverModel = coverModel;
      return this;
    }
    @Override public CoverLogoViewHolder.ViewHolderBuilder logo(ImageViewBinder logoModel) {
      if (logoModel == null) {
        throw new NullPointerException("Null logo");
      }
      this.logoModel = logoModel;
      return this;
    }
    @Override public CoverLogoViewHolder.ViewHolderBuilder title(com.lanravia.universe.text.TextBinder2 titleModel) {
      this.titleModel = titleModel;
      return this;
    }
    @Override public CoverLogoViewHolder.ViewHolderBuilder subtitle(com.lanravia.universe.text.TextBinder2 subtitleModel) {
      this.subtitleModel = subtitleModel;
      return this;
    }
    @Override protected CoverLogoViewHolder newInstance() {
      // Collects every unset required property before failing, so one exception names them all;
      // for example, with only the view set the message reads "Missing required properties: cover
      // logo".
      String missing = "";
      if (rootView == null) {
        missing += " view";
      }
      if (coverModel == null) {
        missing += " cover";
      }
      if (logoModel == null) {
        missing += " logo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CoverLogoBinderValue(
          rootView,
          coverModel,
          logoModel,
          titleModel,
          subtitleModel);
    }
  }
}
