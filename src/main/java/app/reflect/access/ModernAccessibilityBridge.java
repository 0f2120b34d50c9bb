package app.reflect.access;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

/**
 * Used from Java 9 on, where setAccessible alone may be refused for module-private members. Gson's
 * accessor for the running version sets the access flag through sun.misc.Unsafe when it can and
 * falls back to setAccessible(true) otherwise.
 */
final class ModernAccessibilityBridge extends AccessibilityBridge
{
  @Override
  public void makeAccessible(AccessibleObject ao)
  {
    ReflectionAccessor.getInstance().makeAccessible(ao);
  }
}
