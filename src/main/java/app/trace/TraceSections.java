/*
 * Gives static begin and end hooks for trace sections; since nothing is recorded, unbalanced calls
 * are harmless and format arguments are never applied.
 */
package app.trace;

/**
 * Trace section hooks. All methods are no-ops.
 */
public final class TraceSections {

  public static void beginSection(String sectionName) {
  }

  public static void beginSectionFormat(String format, Object arg) {
  }

  public static void beginSectionFormat(String format, Object arg1, Object arg2) {
  }

  public static void beginSectionFormat(String format, Object arg1, Object arg2,
      Object arg3) {
  }

  public static void endSection() {
  }
}
