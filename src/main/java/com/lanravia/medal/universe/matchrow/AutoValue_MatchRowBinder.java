/*
 * Holds seventeen view references for one match row as an immutable value, built only through the
 * nested Builder. Each Builder setter rejects null at once, and newInstance checks that every
 * property was set before it calls the private constructor. Because of those checks, every field
 * of a built instance is non-null, so the accessors, toString, equals and hashCode read the fields
 * without null checks. Equality and hashing cover all seventeen fields in one fixed order, so two
 * rows are equal only when every reference matches.
 */
package com.lanravia.medal.universe.matchrow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanravia.medal.universe.leagueforecast.SwipeLayout;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Concrete MatchRowView whose state is fixed at construction; the private constructor means
 * instances come only from Builder.newInstance below.
 */
final class AutoValue_MatchRowBinder extends MatchRowView {

  /**
   * Each field is final and set once in the constructor, so a built row never changes which views
   * it points to.
   */
  private final View view;
  private final ImageViewBinder awayIcon;
  private final ImageViewBinder homeIcon;
  private final TextBinder2 homeText;
  private final TextBinder2 awayText;
  private final LinearLayout vgSwipeableForecast;
  private final LinearLayout vgSwipeableFavorite;
  private final ImageView ivFavorite;
  private final ImageView ivForecast;
  private final ImageView ivFavoriteIndicator;
  private final RtlTextView tvForecastResultHome;
  private final RtlTextView tvForecastResultAway;
  private final RtlTextView tvForecastResultDash;
  private final RtlTextView tvForecastStatus;
  private final ViewGroup vgForecastResult;
  private final ViewGroup vgMatch;
  private final SwipeLayout swipeLayout;

  /**
   * Stores the arguments as given, with no checks here; the non-null guarantee comes entirely from
   * the Builder, so calling this from anywhere else could leave nulls that equals and hashCode
   * would then dereference.
   */
  private AutoValue_MatchRowBinder(
      View view,
      ImageViewBinder awayIcon,
      ImageViewBinder homeIcon,
      TextBinder2 homeText,
      TextBinder2 awayText,
      LinearLayout vgSwipeableForecast,
      LinearLayout vgSwipeableFavorite,
      ImageView ivFavorite,
      ImageView ivForecast,
      ImageView ivFavoriteIndicator,
      RtlTextView tvForecastResultHome,
      RtlTextView tvForecastResultAway,
      RtlTextView tvForecastResultDash,
      RtlTextView tvForecastStatus,
      ViewGroup vgForecastResult,
      ViewGroup vgMatch,
      SwipeLayout swipeLayout) {
    this.view = view;
    this.awayIcon = awayIcon;
    this.homeIcon = homeIcon;
    this.homeText = homeText;
    this.awayText = awayText;
    this.vgSwipeableForecast = vgSwipeableForecast;
    this.vgSwipeableFavorite = vgSwipeableFavorite;
    this.ivFavorite = ivFavorite;
    this.ivForecast = ivForecast;
    this.ivFavoriteIndicator = ivFavoriteIndicator;
    this.tvForecastResultHome = tvForecastResultHome;
    this.tvForecastResultAway = tvForecastResultAway;
    this.tvForecastResultDash = tvForecastResultDash;
    this.tvForecastStatus = tvForecastStatus;
    this.vgForecastResult = vgForecastResult;
    this.vgMatch = vgMatch;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Each accessor returns the stored reference itself, so callers act on the same live view
   * objects the row was built with.
   */
  @Override
  public View view() {
    return view;
  }

  @Override
  public ImageViewBinder awayIcon() {
    return awayIcon;
  }

  @Override
  public ImageViewBinder homeIcon() {
    return homeIcon;
  }

  @Override
  public TextBinder2 homeText() {
    return homeText;
  }

  @Override
  public TextBinder2 awayText() {
    return awayText;
  }

  @Override
  public LinearLayout vgSwipeableForecast() {
    return vgSwipeableForecast;
  }

  @Override
  public LinearLayout vgSwipeableFavorite() {
    return vgSwipeableFavorite;
  }

  @Override
  public ImageView ivFavorite() {
    return ivFavorite;
  }

  @Override
  public ImageView ivForecast() {
    return ivForecast;
  }

  @Override
  public ImageView ivFavoriteIndicator() {
    return ivFavoriteIndicator;
  }

  @Override
  public RtlTextView tvForecastResultHome() {
    return tvForecastResultHome;
  }

  @Override
  public RtlTextView tvForecastResultAway() {
    return tvForecastResultAway;
  }

  @Override
  public RtlTextView tvForecastResultDash() {
    return tvForecastResultDash;
  }

  @Override
  public RtlTextView tvForecastStatus() {
    return tvForecastStatus;
  }

  @Override
  public ViewGroup vgForecastResult() {
    return vgForecastResult;
  }

  @Override
  public ViewGroup vgMatch() {
    return vgMatch;
  }

  @Override
  public SwipeLayout swipeLayout() {
    return swipeLayout;
  }

  /**
   * Lists every property by name in field order, using each value's own toString, so the output
   * depends on what those view and binder types print.
   */
  @Override
  public String toString() {
    return "MatchRowBinder{"
        + "view=" + view + ", "
        + "awayIcon=" + awayIcon + ", "
        + "homeIcon=" + homeIcon + ", "
        + "homeText=" + homeText + ", "
        + "awayText=" + awayText + ", "
        + "vgSwipeableForecast=" + vgSwipeableForecast + ", "
        + "vgSwipeableFavorite=" + vgSwipeableFavorite + ", "
        + "ivFavorite=" + ivFavorite + ", "
        + "ivForecast=" + ivForecast + ", "
        + "ivFavoriteIndicator=" + ivFavoriteIndicator + ", "
        + "tvForecastResultHome=" + tvForecastResultHome + ", "
        + "tvForecastResultAway=" + tvForecastResultAway + ", "
        + "tvForecastResultDash=" + tvForecastResultDash + ", "
        + "tvForecastStatus=" + tvForecastStatus + ", "
        + "vgForecastResult=" + vgForecastResult + ", "
        + "vgMatch=" + vgMatch + ", "
        + "swipeLayout=" + swipeLayout
        + "}";
  }

  /**
   * Compares field by field, through the other object's accessors, against any MatchRowView rather
   * than only this class, so a different MatchRowView implementation with the same references also
   * counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    // Identity short-cut, which returns true before any field comparison is done.
    if (o == this) {
      return true;
    }
    if (o instanceof MatchRowView) {
      MatchRowView that = (MatchRowView) o;
      // Calls equals on this object's fields without null checks, which is sound only because the
      // Builder never lets a null field through; the chain stops at the first property that
      // differs.
      return (this.view.equals(that.view()))
           && (this.awayIcon.equals(that.awayIcon()))
           && (this.homeIcon.equals(that.homeIcon()))
           && (this.homeText.equals(that.homeText()))
           && (this.awayText.equals(that.awayText()))
           && (this.vgSwipeableForecast.equals(that.vgSwipeableForecast()))
           && (this.vgSwipeableFavorite.equals(that.vgSwipeableFavorite()))
           && (this.ivFavorite.equals(that.ivFavorite()))
           && (this.ivForecast.equals(that.ivForecast()))
           && (this.ivFavoriteIndicator.equals(that.ivFavoriteIndicator()))
           && (this.tvForecastResultHome.equals(that.tvForecastResultHome()))
           && (this.tvForecastResultAway.equals(that.tvForecastResultAway()))
           && (this.tvForecastResultDash.equals(that.tvForecastResultDash()))
           && (this.tvForecastStatus.equals(that.tvForecastStatus()))
           && (this.vgForecastResult.equals(that.vgForecastResult()))
           && (this.vgMatch.equals(that.vgMatch()))
           && (this.swipeLayout.equals(that.swipeLayout()));
    }
    // Reached for null and for any object that is not a MatchRowView.
    return false;
  }

  /**
   * Mixes the field hashes in the same order that equals compares them, so equal rows always give
   * equal hashes.
   */
  @Override
  public int hashCode() {
    // Seed of 1, multiplied by 1000003 before each field is mixed in; int overflow wraps silently,
    // which is harmless for a hash.
    int h = 1;
    // Worked step: 1 * 1000003 = 1000003, whose low six bits are 000011, so a first field hash of
    // 5 (000101) XORs to 000110, giving 1000006. Because each later field is XORed after one more
    // multiply, reordering these steps changes every hash value.
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= awayIcon.hashCode();
    h *= 1000003;
    h ^= homeIcon.hashCode();
    h *= 1000003;
    h ^= homeText.hashCode();
    h *= 1000003;
    h ^= awayText.hashCode();
    h *= 1000003;
    h ^= vgSwipeableForecast.hashCode();
    h *= 1000003;
    h ^= vgSwipeableFavorite.hashCode();
    h *= 1000003;
    h ^= ivFavorite.hashCode();
    h *= 1000003;
    h ^= ivForecast.hashCode();
    h *= 1000003;
    h ^= ivFavoriteIndicator.hashCode();
    h *= 1000003;
    h ^= tvForecastResultHome.hashCode();
    h *= 1000003;
    h ^= tvForecastResultAway.hashCode();
    h *= 1000003;
    h ^= tvForecastResultDash.hashCode();
    h *= 1000003;
    h ^= tvForecastStatus.hashCode();
    h *= 1000003;
    h ^= vgForecastResult.hashCode();
    h *= 1000003;
    h ^= vgMatch.hashCode();
    h *= 1000003;
    h ^= swipeLayout.hashCode();
    return h;
  }

  /**
   * Mutable, unsynchronized accumulator; its fields stay null until their setter is called, and
   * newInstance turns them into one immutable row.
   */
  static final class Builder extends MatchRowView.Builder {
    /**
     * Null here means "not yet set"; setters never store null, so a null at build time always
     * marks a property the caller skipped.
     */
    private View view;
    private ImageViewBinder awayIcon;
    private ImageViewBinder homeIcon;
    private TextBinder2 homeText;
    private TextBinder2 awayText;
    private LinearLayout vgSwipeableForecast;
    private LinearLayout vgSwipeableFavorite;
    private ImageView ivFavorite;
    private ImageView ivForecast;
    private ImageView ivFavoriteIndicator;
    private RtlTextView tvForecastResultHome;
    private RtlTextView tvForecastResultAway;
    private RtlTextView tvForecastResultDash;
    private RtlTextView tvForecastStatus;
    private ViewGroup vgForecastResult;
    private ViewGroup vgMatch;
    private SwipeLayout swipeLayout;
    /**
     * Each setter follows the same pattern: throw NullPointerException naming the property if the
     * argument is null, otherwise store it and return this so calls can be chained. A property may
     * be set again later; the last value wins.
     */
    @Override
    public MatchRowView.Builder view(View view) {
      if (view == null) {
        throw new NullPointerException("Null view");
      }
      this.view = view;
      return this;
    }
    @Override
    public MatchRowView.Builder awayIcon(ImageViewBinder awayIcon) {
      if (awayIcon == null) {
        throw new NullPointerException("Null awayIcon");
      }
      this.awayIcon = awayIcon;
      return this;
    }
    @Override
    public MatchRowView.Builder homeIcon(ImageViewBinder homeIcon) {
      if (homeIcon == null) {
        throw new NullPointerException("Null homeIcon");
      }
      this.homeIcon = homeIcon;
      return this;
    }
    @Override
    public MatchRowView.Builder homeText(TextBinder2 homeText) {
      if (homeText == null) {
        throw new NullPointerException("Null homeText");
      }
      this.homeText = homeText;
      return this;
    }
    @Override
    public MatchRowView.Builder awayText(TextBinder2 awayText) {
      if (awayText == null) {
        throw new NullPointerException("Null awayText");
      }
      this.awayText = awayText;
      return this;
    }
    @Override
    public MatchRowView.Builder vgSwipeableForecast(LinearLayout vgSwipeableForecast) {
      if (vgSwipeableForecast == null) {
        throw new NullPointerException("Null vgSwipeableForecast");
      }
      this.vgSwipeableForecast = vgSwipeableForecast;
      return this;
    }
    @Override
    public MatchRowView.Builder vgSwipeableFavorite(LinearLayout vgSwipeableFavorite) {
      if (vgSwipeableFavorite == null) {
        throw new NullPointerException("Null vgSwipeableFavorite");
      }
      this.vgSwipeableFavorite = vgSwipeableFavorite;
      return this;
    }
    @Override
    public MatchRowView.Builder ivFavorite(ImageView ivFavorite) {
      if (ivFavorite == null) {
        throw new NullPointerException("Null ivFavorite");
      }
      this.ivFavorite = ivFavorite;
      return this;
    }
    @Override
    public MatchRowView.Builder ivForecast(ImageView ivForecast) {
      if (ivForecast == null) {
        throw new NullPointerException("Null ivForecast");
      }
      this.ivForecast = ivForecast;
      return this;
    }
    @Override
    public MatchRowView.Builder ivFavoriteIndicator(ImageView ivFavoriteIndicator) {
      if (ivFavoriteIndicator == null) {
        throw new NullPointerException("Null ivFavoriteIndicator");
      }
      this.ivFavoriteIndicator = ivFavoriteIndicator;
      return this;
    }
    @Override
    public MatchRowView.Builder tvForecastResultHome(RtlTextView tvForecastResultHome) {
      if (tvForecastResultHome == null) {
        throw new NullPointerException("Null tvForecastResultHome");
      }
      this.tvForecastResultHome = tvForecastResultHome;
      return this;
    }
    @Override
    public MatchRowView.Builder tvForecastResultAway(RtlTextView tvForecastResultAway) {
      if (tvForecastResultAway == null) {
        throw new NullPointerException("Null tvForecastResultAway");
      }
      this.tvForecastResultAway = tvForecastResultAway;
      return this;
    }
    @Override
    public MatchRowView.Builder tvForecastResultDash(RtlTextView tvForecastResultDash) {
      if (tvForecastResultDash == null) {
        throw new NullPointerException("Null tvForecastResultDash");
      }
      this.tvForecastResultDash = tvForecastResultDash;
      return this;
    }
    @Override
    public MatchRowView.Builder tvForecastStatus(RtlTextView tvForecastStatus) {
      if (tvForecastStatus == null) {
        throw new NullPointerException("Null tvForecastStatus");
      }
      this.tvForecastStatus = tvForecastStatus;
      return this;
    }
    @Override
    public MatchRowView.Builder vgForecastResult(ViewGroup vgForecastResult) {
      if (vgForecastResult == null) {
        throw new NullPointerException("Null vgForecastResult");
      }
      this.vgForecastResult = vgForecastResult;
      return this;
    }
    @Override
    public MatchRowView.Builder vgMatch(ViewGroup vgMatch) {
      if (vgMatch == null) {
        throw new NullPointerException("Null vgMatch");
      }
      this.vgMatch = vgMatch;
      return this;
    }
    @Override
    public MatchRowView.Builder swipeLayout(SwipeLayout swipeLayout) {
      if (swipeLayout == null) {
        throw new NullPointerException("Null swipeLayout");
      }
      this.swipeLayout = swipeLayout;
      return this;
    }
    /**
     * Checks all seventeen properties before building, so a caller gets one error listing every
     * unset property instead of failing on the first. The Builder keeps its values afterward, so
     * calling this again yields another row holding the same references.
     */
    @Override
    protected MatchRowView newInstance() {
      // Every missing name below is appended with a leading space, so the string stays empty only
      // when all properties are set.
      String missing = "";
      if (this.view == null) {
        missing += " view";
      }
      if (this.awayIcon == null) {
        missing += " awayIcon";
      }
      if (this.homeIcon == null) {
        missing += " homeIcon";
      }
      if (this.homeText == null) {
        missing += " homeText";
      }
      if (this.awayText == null) {
        missing += " awayText";
      }
      if (this.vgSwipeableForecast == null) {
        missing += " vgSwipeableForecast";
      }
      if (this.vgSwipeableFavorite == null) {
        missing += " vgSwipeableFavorite";
      }
      if (this.ivFavorite == null) {
        missing += " ivFavorite";
      }
      if (this.ivForecast == null) {
        missing += " ivForecast";
      }
      if (this.ivFavoriteIndicator == null) {
        missing += " ivFavoriteIndicator";
      }
      if (this.tvForecastResultHome == null) {
        missing += " tvForecastResultHome";
      }
      if (this.tvForecastResultAway == null) {
        missing += " tvForecastResultAway";
      }
      if (this.tvForecastResultDash == null) {
        missing += " tvForecastResultDash";
      }
      if (this.tvForecastStatus == null) {
        missing += " tvForecastStatus";
      }
      if (this.vgForecastResult == null) {
        missing += " vgForecastResult";
      }
      if (this.vgMatch == null) {
        missing += " vgMatch";
      }
      if (this.swipeLayout == null) {
        missing += " swipeLayout";
      }
      // Worked case: if only view and vgMatch were never set, missing is " view vgMatch" and the
      // message reads "Missing required properties: view vgMatch".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when every field is non-null; argument order must match the constructor's
      // parameter order, since several parameters share a type and a swap would still compile.
      return new AutoValue_MatchRowBinder(
          this.view,
          this.awayIcon,
          this.homeIcon,
          this.homeText,
          this.awayText,
          this.vgSwipeableForecast,
          this.vgSwipeableFavorite,
          this.ivFavorite,
          this.ivForecast,
          this.ivFavoriteIndicator,
          this.tvForecastResultHome,
          this.tvForecastResultAway,
          this.tvForecastResultDash,
          this.tvForecastStatus,
          this.vgForecastResult,
          this.vgMatch,
          this.swipeLayout);
    }
  }

}
