/*
 * Small helpers: one logs a warning when a non-empty reported SDK version differs from the
 * hard-coded one, one checks a name for the SDK package prefix, and one strips every code point
 * outside printable ASCII (32 to 126).
 */
package app.ads6;

import log.AppLog;
import okio.Buffer;

public class SdkUtils {
  public static void warnIfOutdated(String latestVersion) {
    if (latestVersion != null && !latestVersion.isEmpty() && !"4.3.8".equals(latestVersion)) {
      AppLog.warn("Tapsell SDK is outdated! Latest version is " + latestVersion + ". Please update.");
    }
  }

  public static boolean isTapsellSdkName(String name) {
    return name.contains("ir.tapsell.sdk");
  }

  public static String removeNonPrintable(String input) {
    int length = input.length();
    int i = 0;

    // Fully printable input is returned unchanged with no buffer allocated. The first bad code
    // point switches to rebuilding: for example, "a\tb" copies "a", drops the tab and yields "ab".
    while (i < length) {
      int c = input.codePointAt(i);
      if (c > 31 && c < 127) {
        i += Character.charCount(c);
        continue;
      }

      // Copy the printable prefix, then keep only printable code points from here on
      Buffer buffer = new Buffer();
      buffer.writeUtf8(input, 0, i);
      int next;
      for (; i < length; i += Character.charCount(next)) {
        next = input.codePointAt(i);
        if (next > 31 && next < 127) {
          buffer.writeUtf8CodePoint(next);
        }
      }
      input = buffer.readUtf8();
      break;
    }

    return input;
  }
}
