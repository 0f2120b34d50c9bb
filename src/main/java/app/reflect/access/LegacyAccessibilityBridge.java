/*
 * Makes a reflective member accessible by calling setAccessible(true) directly, and is selected
 * only below Java 9.
 */
package app.reflect.access;

import java.lang.reflect.AccessibleObject;

final class LegacyAccessibilityBridge extends AccessibilityBridge
{
  @Override
  public void makeAccessible(AccessibleObject ao)
  {
    ao.setAccessible(true);
  }
}
