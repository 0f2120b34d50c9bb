/*
 * Turns any non-null object into a Glide cache Key, using the object's equals and hashCode for
 * identity in memory and its toString text for the disk cache digest.
 */
package key;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A {@link Key} implementation based on an object.
 */
public final class ObjectKey implements Key {
    private final Object object
        ;

    public ObjectKey(Object object) {
        // A null argument makes Glide's checkNotNull throw at construction, so the methods below
        // never need a null check.
        this.object = Preconditions.checkNotNull(object)
            ;
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                 + "object=" + object
                 + '}'
            ;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the toString text reaches the digest, encoded with Key.CHARSET, so two unequal
        // objects that print the same text share a disk cache entry.
        messageDigest.update(object.toString()
            .getBytes(CHARSET));
    }
}
