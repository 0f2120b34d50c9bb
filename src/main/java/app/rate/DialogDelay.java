/*
 * Enumerates the waiting periods allowed between rate-dialog showings. Each constant pairs a small
 * integer key, which is the stored setting, with its length in milliseconds. RateDialogHelper maps
 * the stored key through forKey and compares the resulting time with the time elapsed since the
 * dialog was last shown.
 */
package app.rate;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DialogDelay
{
    ZERO(0, 0L),
    /**
     * One day is 24 × 60 × 60 × 1000 = 86,400,000 ms; the other constants are multiples of this
     * value.
     */
    ONE_DAY(1, 86400000L),
    TWO_DAY(2, 172800000L),
    /**
     * The key 3 does not match the day count: 345,600,000 ms is four days.
     */
    FOUR_DAY(3, 345600000L),
    SEVEN_DAY(4, 604800000L);

    public static final Companion Companion = new Companion(null);
    /**
     * The key is the integer that forKey maps back to this constant; it is not the number of days.
     */
    private final int key;
    private final long time;

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }

        /**
         * Keys 0 to 3 select their own constant. Any other value, including 4, negative numbers
         * and unknown keys, falls through to SEVEN_DAY. For example, forKey(9) returns a delay of
         * 604,800,000 ms.
         */
        public final DialogDelay forKey(int key)
        {
            switch (key) {
                case 0:
                    return DialogDelay.ZERO;
                case 1:
                    return DialogDelay.ONE_DAY;
                case 2:
                    return DialogDelay.TWO_DAY;
                case 3:
                    return DialogDelay.FOUR_DAY;
                default:
                    return DialogDelay.SEVEN_DAY;
            }
        }
    }

    DialogDelay(int key, long time)
    {
        this.key = key;
        this.time = time;
    }

    public final int getKey()
    {
        return this.key;
    }

    public final long getTime()
    {
        return this.time;
    }

}
