/*
 * Font variants; FontStyle keeps only their ordinals, so declaration order matters.
 */
package com.lanravia.nargeel.rtlizer.util;

public enum FontVariant {
  REGULAR,
  ITALIC,
  LIGHT,
  LIGHT_ITALIC,
  MEDIUM,
  MEDIUM_ITALIC,
  BOLD,
  BOLD_ITALIC,
  THIN,
  THIN_ITALIC
}
