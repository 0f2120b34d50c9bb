/*
 * Encodes text by numbered scheme. Version 1 is Base64 of the UTF-8 bytes, version 3 is that
 * Base64 reversed with 13 added to each char, and any other version yields an empty string.
 */
package app.ads6;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class StringEncoder {
  private static String toBase64(String toEncode) throws UnsupportedEncodingException {
    // DEFAULT wraps long output and ends it with a line break. In version 3 that newline is
    // reversed to the front and shifted along with the other chars.
    return Base64.encodeToString(toEncode.getBytes("UTF-8"), Base64.DEFAULT);
  }

  public static String encode(int encodingVersion, String toEncode)
      throws UnsupportedEncodingException {
    switch (encodingVersion) {
      case 1:
        return toBase64(toEncode);
      case 3:
        return encodeShifted(toEncode);
      default:
        return "";
    }
  }

  public static String encodeShifted(String toEncode) throws UnsupportedEncodingException {
    String base64Encoded = toBase64(toEncode);
    StringBuffer toShift = new StringBuffer(base64Encoded);
    String toShiftString = toShift.reverse().toString();
    StringBuilder shifted = new StringBuilder();

    for (int i = 0; i < toShiftString.length(); ++i) {
      char c = (char) (toShiftString.charAt(i) + 13);
      shifted.append(c);
    }

    return shifted.toString();
  }
}
