/*
 * Keeps an ordered list of resource encoders, each tied to a data class. get returns the first
 * encoder whose class is the requested class or a supertype of it, or null if there is none.
 * prepend makes an entry take priority over all existing entries, and every method synchronizes on
 * the registry.
 */
package registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ValueEncoderRegistry {
    private final List<ValueEncoderEntry<?>> encoders = new ArrayList();

    public synchronized <Z> void append(Class<Z> dataClass, ResourceEncoder<Z> encoder) {
        this.encoders.add(new ValueEncoderEntry(dataClass, encoder));
    }

    public synchronized <Z> void prepend(Class<Z> dataClass, ResourceEncoder<Z> encoder) {
        this.encoders.add(0, new ValueEncoderEntry(dataClass, encoder));
    }

    public synchronized <Z> ResourceEncoder<Z> get(Class<Z> dataClass) {
        // The size is read once because the list cannot change during the scan: append and prepend
        // need the same lock.
        int size = this.encoders.size();
        for (int i = 0; i < size; i++) {
            ValueEncoderEntry<?> entry = (ValueEncoderEntry) this.encoders.get(i);
            if (entry.handles(dataClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    private static final class ValueEncoderEntry<T> {
        private final Class<T> dataClass;
        final ResourceEncoder<T> encoder;

        ValueEncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
