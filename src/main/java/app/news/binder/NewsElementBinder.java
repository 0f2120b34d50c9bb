/*
 * Holds the ten views of a news list item (root view, click target, images, title, source and time
 * fields) as an immutable value whose Builder requires every view to be present. Builder setters
 * reject null at once, and newInstance reports every still-unset property in one exception before
 * calling the private constructor. equals and hashCode compare the views themselves, so two
 * binders match only when they wrap views that are equal under each view's own equals.
 */
package app.news.binder;

import android.view.View;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.nargeel.rtlizer.RtlTextView;

final class NewsElementBinder extends NewsItemBinder {

  /**
   * Each of the ten fields is non-null, which the Builder guarantees and which equals, hashCode
   * and toString rely on without null checks.
   */
  private final View view;
  private final View clickView;
  private final SMImageView ivNewsImage;
  private final SMImageView ivNewsImageOverlay;
  private final SMImageView ivBadge;
  private final RtlTextView tvNewsTitle;
  private final SMImageView ivNewsSource;
  private final RtlTextView tvNewsSource;
  private final SMImageView ivNewsTime;
  private final RtlTextView tvNewsTime;

  /**
   * Private, so instances come only from Builder.newInstance, which has already checked all ten
   * arguments.
   */
  private NewsElementBinder(View view, View clickView, SMImageView ivNewsImage, SMImageView ivNewsImageOverlay,
      SMImageView ivBadge, RtlTextView tvNewsTitle, SMImageView ivNewsSource, RtlTextView tvNewsSource,
      SMImageView ivNewsTime, RtlTextView tvNewsTime) {
    this.view = view;
    this.clickView = clickView;
    this.ivNewsImage = ivNewsImage;
    this.ivNewsImageOverlay = ivNewsImageOverlay;
    this.ivBadge = ivBadge;
    this.tvNewsTitle = tvNewsTitle;
    this.ivNewsSource = ivNewsSource;
    this.tvNewsSource = tvNewsSource;
    this.ivNewsTime = ivNewsTime;
    this.tvNewsTime = tvNewsTime;
  }

  @Override
  public View view() {
    return view;
  }

  @Override
  public View clickView() {
    return clickView;
  }

  @Override
  public SMImageView ivNewsImage() {
    return ivNewsImage;
  }

  @Override
  public SMImageView ivNewsImageOverlay() {
    return ivNewsImageOverlay;
  }

  @Override
  public SMImageView ivBadge() {
    return ivBadge;
  }

  @Override
  public RtlTextView tvNewsTitle() {
    return tvNewsTitle;
  }

  @Override
  public SMImageView ivNewsSource() {
    return ivNewsSource;
  }

  @Override
  public RtlTextView tvNewsSource() {
    return tvNewsSource;
  }

  @Override
  public SMImageView ivNewsTime() {
    return ivNewsTime;
  }

  @Override
  public RtlTextView tvNewsTime() {
    return tvNewsTime;
  }

  @Override
  public String toString() {
    return "SMNewsElementSmallBinder{view=" + view + ", clickView=" + clickView + ", ivNewsImage=" + ivNewsImage
        + ", ivNewsImageOverlay=" + ivNewsImageOverlay + ", ivBadge=" + ivBadge + ", tvNewsTitle=" + tvNewsTitle
        + ", ivNewsSource=" + ivNewsSource + ", tvNewsSource=" + tvNewsSource + ", ivNewsTime=" + ivNewsTime
        + ", tvNewsTime=" + tvNewsTime + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NewsItemBinder, not only this class, and compares through the accessors, so
    // another implementation holding the same views can compare equal.
    if (o instanceof NewsItemBinder) {
      NewsItemBinder that = (NewsItemBinder) o;
      return view.equals(that.view()) && clickView.equals(that.clickView())
          && ivNewsImage.equals(that.ivNewsImage()) && ivNewsImageOverlay.equals(that.ivNewsImageOverlay())
          && ivBadge.equals(that.ivBadge()) && tvNewsTitle.equals(that.tvNewsTitle())
          && ivNewsSource.equals(that.ivNewsSource()) && tvNewsSource.equals(that.tvNewsSource())
          && ivNewsTime.equals(that.ivNewsTime()) && tvNewsTime.equals(that.tvNewsTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next view's hash, with int
    // overflow wrapping around. Field order matters, so swapping two views generally gives a
    // different hash. It stays consistent with equals because both use the same ten views.
    return (((((((((view.hashCode() ^ 1000003) * 1000003 ^ clickView.hashCode()) * 1000003 ^ ivNewsImage.hashCode())
        * 1000003 ^ ivNewsImageOverlay.hashCode()) * 1000003 ^ ivBadge.hashCode()) * 1000003 ^ tvNewsTitle.hashCode())
        * 1000003 ^ ivNewsSource.hashCode()) * 1000003 ^ tvNewsSource.hashCode()) * 1000003 ^ ivNewsTime.hashCode())
        * 1000003 ^ tvNewsTime.hashCode();
  }

  /**
   * Mutable collector of the ten views; each field stays null until its setter runs.
   */
  static final class Builder extends NewsItemBinder.Builder {
    private View view;
    private View clickView;
    private SMImageView ivNewsImage;
    private SMImageView ivNewsImageOverlay;
    private SMImageView ivBadge;
    private RtlTextView tvNewsTitle;
    private SMImageView ivNewsSource;
    private RtlTextView tvNewsSource;
    private SMImageView ivNewsTime;
    private RtlTextView tvNewsTime;

    @Override
    public NewsItemBinder.Builder view(View view) {
      // Each setter fails fast with a NullPointerException naming the property, so newInstance
      // only has to catch setters that were never called.
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }

    @Override
    public NewsItemBinder.Builder clickView(View clickView) {
      if (clickView == null) {
        throw new NullPointerException("Null clickView");
      }
      this.clickView = clickView;
      return this;
    }

    @Override
    public NewsItemBinder.Builder ivNewsImage(SMImageView ivNewsImage) {
      if (ivNewsImage == null) {
        throw new NullPointerException("Null ivNewsImage");
      }
      this.ivNewsImage = ivNewsImage;
      return this;
    }

    @Override
    public NewsItemBinder.Builder ivNewsImageOverlay(SMImageView ivNewsImageOverlay) {
      if (ivNewsImageOverlay == null) {
        throw new NullPointerException("Null ivNewsImageOverlay");
      }
      this.ivNewsImageOverlay = ivNewsImageOverlay;
      return this;
    }

    @Override
    public NewsItemBinder.Builder ivBadge(SMImageView ivBadge) {
      if (ivBadge == null) {
        throw new NullPointerException("Null ivBadge");
      }
      this.ivBadge = ivBadge;
      return this;
    }

    @Override
    public NewsItemBinder.Builder tvNewsTitle(RtlTextView tvNewsTitle) {
      if (tvNewsTitle == null) {
        throw new NullPointerException("Null tvNewsTitle");
      }
      this.tvNewsTitle = tvNewsTitle;
      return this;
    }

    @Override
    public NewsItemBinder.Builder ivNewsSource(SMImageView ivNewsSource) {
      if (ivNewsSource == null) {
        throw new NullPointerException("Null ivNewsSource");
      }
      this.ivNewsSource = ivNewsSource;
      return this;
    }

    @Override
    public NewsItemBinder.Builder tvNewsSource(RtlTextView tvNewsSource) {
      if (tvNewsSource == null) {
        throw new NullPointerException("Null tvNewsSource");
      }
      this.tvNewsSource = tvNewsSource;
      return this;
    }

    @Override
    public NewsItemBinder.Builder ivNewsTime(SMImageView ivNewsTime) {
      if (ivNewsTime == null) {
        throw new NullPointerException("Null ivNewsTime");
      }
      this.ivNewsTime = ivNewsTime;
      return this;
    }

    @Override
    public NewsItemBinder.Builder tvNewsTime(RtlTextView tvNewsTime) {
      if (tvNewsTime == null) {
        throw new NullPointerException("Null tvNewsTime");
      }
      this.tvNewsTime = tvNewsTime;
      return this;
    }

    /**
     * Builds the name list by appending each unset property with a leading space. If only ivBadge
     * and tvNewsTime were skipped, the message is "Missing required properties: ivBadge
     * tvNewsTime".
     */
    @Override
    protected NewsItemBinder newInstance() {
      // collect the names of all properties that were never set
      String missing = "";
      if (view == null) {
        missing = missing + " view";
      }
      if (clickView == null) {
        missing = missing + " clickView";
      }
      if (ivNewsImage == null) {
        missing = missing + " ivNewsImage";
      }
      if (ivNewsImageOverlay == null) {
        missing = missing + " ivNewsImageOverlay";
      }
      if (ivBadge == null) {
        missing = missing + " ivBadge";
      }
      if (tvNewsTitle == null) {
        missing = missing + " tvNewsTitle";
      }
      if (ivNewsSource == null) {
        missing = missing + " ivNewsSource";
      }
      if (tvNewsSource == null) {
        missing = missing + " tvNewsSource";
      }
      if (ivNewsTime == null) {
        missing = missing + " ivNewsTime";
      }
      if (tvNewsTime == null) {
        missing = missing + " tvNewsTime";
      }
      // An empty list means all ten were set; otherwise nothing is constructed.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new NewsElementBinder(view, clickView, ivNewsImage, ivNewsImageOverlay, ivBadge, tvNewsTitle,
          ivNewsSource, tvNewsSource, ivNewsTime, tvNewsTime);
    }
  }

}
