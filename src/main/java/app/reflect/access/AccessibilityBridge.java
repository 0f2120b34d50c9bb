/*
 * Makes reflective members accessible through one shared instance. That instance is chosen once
 * when the class loads: the legacy bridge below Java 9 and the modern bridge from 9 on.
 */
package app.reflect.access;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityBridge
{
  // The implementation is chosen by the running Java version.
  private static final AccessibilityBridge instance = JavaVersion.getMajorJavaVersion() < 9 ?
      new LegacyAccessibilityBridge() :
      new ModernAccessibilityBridge();

  public static AccessibilityBridge getInstance()
  {
    return instance;
  }

  public abstract void makeAccessible(AccessibleObject ao);
}
