package app.res;

/**
 * A container class for storing IDs of various resource value.
 *
 */
public final class AppResourceIds
{
    /**
     * The seven values are consecutive, each one above the previous.
     */
    public static final class NumberedIds
    {
        public static final int s1 = 2131690205;
        public static final int s2 = 2131690206;
        public static final int s3 = 2131690207;
        public static final int s4 = 2131690208;
        public static final int s5 = 2131690209;
        public static final int s6 = 2131690210;
        public static final int s7 = 2131690211;
    }
}
