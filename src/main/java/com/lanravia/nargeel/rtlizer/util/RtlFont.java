/*
 * Deprecated static front for FontRegistry: getTypeFace and setTypeFace return or apply the
 * registry's default font, so FontRegistry.initialize must have run first or get() yields null.
 * initialise only stores a font asset name and two spacing multipliers in static fields, which the
 * private helpers read.
 */
package com.lanravia.nargeel.rtlizer.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashMap;

@Deprecated
@SuppressWarnings("unused")
public class RtlFont {
  private static final HashMap<FontType, Typeface> typefaces = new HashMap<>();
  private static String typefaceName;
  private static Float multiLineSpacing;
  private static Float multiLineSpacingUi;

  public static void initialise(String typefaceName, Float multiLineSpacing, Float multiLineSpacingUi) {
    RtlFont.typefaceName = typefaceName;
    RtlFont.multiLineSpacing = multiLineSpacing;
    RtlFont.multiLineSpacingUi = multiLineSpacingUi;
  }

  @SuppressWarnings("deprecation")
  public static Typeface getTypeFace(Context context, FontType fontType) {
    return FontRegistry.get().getDefaultFont().typeface();
  }

  /**
   * Falls back to Typeface.DEFAULT when no asset name was stored, and derives a bold style for the
   * two bold types.
   */
  private static Typeface makeTypeFace(Context context, FontType fontType) {
    Typeface typeface = Typeface.DEFAULT;
    if (!TextUtils.isEmpty(typefaceName)) {
      typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
    }
    if (fontType == FontType.BOLD || fontType == FontType.BOLD_UI) {
      typeface = Typeface.create(typeface, Typeface.BOLD);
    }
    return typeface;
  }

  public static void setTypeFace(TextView textView, final FontType type) {

    FontRegistry.get().setTypeFace(textView);
  }

  private static Float getMultiLineSpacing(FontType fontType) {
    // Plain types take multiLineSpacing and UI types multiLineSpacingUi; the default branch
    // matches no listed constant.
    switch (fontType) {
      case REGULAR:
      case BOLD:
        return multiLineSpacing;
      case REGULAR_UI:
      case BOLD_UI:
        return multiLineSpacingUi;
      default:
        throw new RuntimeException("no such font type");
    }
  }

  @Deprecated
  public enum FontType {
    REGULAR,
    REGULAR_UI,
    BOLD,
    BOLD_UI,
  }
}
