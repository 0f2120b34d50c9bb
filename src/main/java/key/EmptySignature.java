package key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A singleton {@link Key} that contains no data.
 */
public final class EmptySignature implements Key {
    /**
     * Eagerly created, so obtain always returns this one object and identity equality holds.
     */
    private static final EmptySignature INSTANCE
        = new EmptySignature()
        ;

    /**
     * Returns the shared instance.
     */
    public static EmptySignature obtain() {
        return INSTANCE;
    }

    private EmptySignature() {
        // Private constructor to prevent instantiation.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

    /**
     * Leaves the digest untouched, so this key adds nothing to a disk cache key.
     */
    @Override
    public void updateDiskCacheKey(
        final MessageDigest messageDigest) {
        //do nothing because empty signatures can't have state.
    }
}
