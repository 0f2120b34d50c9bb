/*
 * Describes a font built through Builder: a name used as the registry key, a variant index, an
 * optional line-spacing multiplier and text size, and a Typeface read from the app's assets when
 * build() runs.
 */
package com.lanravia.nargeel.rtlizer.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontStyle {

  private final String name;

  private final int styleIndex;

  private final Float multilineSpacing;

  private Typeface typeface;

  private final Float size;

  private FontStyle(Builder builder) {
    name = builder.name;
    // An unset variant defaults to LIGHT, and only its ordinal is kept, so LIGHT is stored as 2.
    styleIndex = (builder.style == null ? FontVariant.LIGHT : builder.style).ordinal();
    multilineSpacing = builder.multilineSpacing;
    size = builder.size;
    // The asset path comes from Builder.font and the file is read here, once per build, so the
    // builder's context and font path must both be set before build().
    typeface = Typeface.createFromAsset(builder.context.getAssets(), builder.font);
  }

  public String name() {
    return name;
  }

  public int style() {
    return styleIndex;
  }

  public Float multilineSpacing() {
    return multilineSpacing;
  }

  public Typeface typeface() {
    return typeface;
  }

  public Float size() {
    return size;
  }

  public static final class Builder {

    private Context context;

    private String name;

    private String font;

    private FontVariant style;

    private Float multilineSpacing;

    private Float size;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder font(String font) {
      this.font = font;
      return this;
    }

    public Builder style(FontVariant style) {
      this.style = style;
      return this;
    }

    public Builder size(Float size) {
      this.size = size;
      return this;
    }

    public Builder multilineSpacing(Float multilineSpacing) {
      this.multilineSpacing = multilineSpacing;
      return this;
    }

    public FontStyle build() {
      return new FontStyle(this);
    }
  }
}
