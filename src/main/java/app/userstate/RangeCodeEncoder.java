/*
 * Builds a three-character code: "1" or "0" for hasAny, then one letter for the count band and one
 * for the pct band.
 */
package app.userstate;

public final class RangeCodeEncoder {
   public static final RangeCodeEncoder INSTANCE = new RangeCodeEncoder();

   public final String getProperty(boolean hasAny, int count, int pct) {
      String countCode = countBand(count);
      String property = hasAny ? "1" : "0";
      property = property + countCode + tensBand(pct);
      return property;
   }

   private final String countBand(int count) {
      // Bands are 1–2 B, 3–5 C, 6–10 D, 11–20 E, 21–40 F and 41 or more G; zero or a negative
      // count gives A.
      return 1 <= count && 2 >= count ? "B" : (3 <= count && 5 >= count ? "C" : (6 <= count && 10 >= count ? "D" : (11 <= count && 20 >= count ? "E" : (21 <= count && 40 >= count ? "F" : (41 <= count && Integer.MAX_VALUE >= count ? "G" : "A")))));
   }

   private final String tensBand(int pct) {
      return 0 <= pct && 10 >= pct ? "H" : (11 <= pct && 20 >= pct ? "I" : (21 <= pct && 30 >= pct ? "J" : (31 <= pct && 40 >= pct ? "K" : (41 <= pct && 50 >= pct ? "L" : (51 <= pct && 60 >= pct ? "M" : (61 <= pct && 70 >= pct ? "N" : (71 <= pct && 80 >= pct ? "O" : (81 <= pct && 90 >= pct ? "P" : (91 <= pct && 100 >= pct ? "Q" : "H")))))))));
   }

   private RangeCodeEncoder() {
   }
}
