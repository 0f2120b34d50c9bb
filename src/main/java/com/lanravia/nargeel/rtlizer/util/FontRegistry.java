/*
 * Keeps one process-wide registry of named FontStyle objects plus a required default, and applies
 * a style's line spacing, text size and typeface to a TextView. initialize must run before get,
 * which returns null until then; calling initialize again replaces the registry and drops fonts
 * added earlier. notifyChange posts a FontChangeEvent on the default EventBus.
 */
package com.lanravia.nargeel.rtlizer.util;

import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class FontRegistry {
  private static FontRegistry instance;
  private final Map<String, FontStyle> fonts = new HashMap<>();
  private final FontStyle defaultFont;

  private FontRegistry(FontStyle defaultFont) {
    this.defaultFont = defaultFont;
  }

  public static FontRegistry initialize(FontStyle defaultFont) {
    if(defaultFont == null){
      throw new IllegalArgumentException("default font cannot be null");
    }
    instance = new FontRegistry(defaultFont);
    return instance;
  }

  public static FontRegistry get() {
    return instance;
  }

  /**
   * Keyed by the style's own name; a second style with the same name replaces the first and only
   * logs a warning.
   */
  public FontRegistry add(FontStyle style) {
    FontStyle old = fonts.put(style.name(), style);
    if (old != null) {
      Log.w("RtlizerFont", "a RtlizerFont with font style name " + style.name() + " already existed and being replaced");
    }
    return this;
  }

  @Deprecated
  public FontRegistry add(String name, FontStyle style) {
    if(!name.equals(style.name())){
      throw new IllegalArgumentException("font style name must equal to  " + style.name());
    }
    FontStyle old = fonts.put(name, style);
    if (old != null) {
      Log.w("RtlizerFont", "a RtlizerFont with font style name " + style.name() + " already existed and being replaced");
    }
    return this;
  }

  public void notifyChange() {
    EventBus.getDefault().post(new FontChangeEvent());
  }

  public void setTypeFace(TextView textView) {
    setTypeFace(textView, defaultFont);
  }

  public void setTypeFace(TextView textView, String name) {
    setTypeFace(textView, getFont(name));
  }

  public void setTypeFace(TextView textView, FontStyle font) {

    Float multilineSpacing = font.multilineSpacing();
    if (multilineSpacing != null) {
      // Spacing is a pure multiplier with nothing added, e.g. 1.5 gives one and a half times the
      // normal line height; a null value leaves the view's spacing as it was.
      textView.setLineSpacing(0.0F, multilineSpacing);
    }
    Float size = font.size();
    if (size != null) {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
    textView.setTypeface(font.typeface(), Typeface.NORMAL);
  }

  /**
   * A null name and an unknown name both fall back to the default font, the latter with a warning,
   * so this never returns null.
   */
  public FontStyle getFont(String name) {
    if(name == null)
      return defaultFont;
    FontStyle font = fonts.get(name);
    if (font == null) {
      Log.w("RtlizerFont", "RtlizerFont with name '" + name + "' was not found was not found");
      return defaultFont;
    } else {
      return font;
    }
  }

  public FontStyle getDefaultFont() {
    return defaultFont;
  }

  public static class FontChangeEvent {}
}
