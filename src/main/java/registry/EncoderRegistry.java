/*
 * Keeps an ordered list of encoders, each tied to a data class, and returns the first encoder
 * whose class is the requested class or a supertype of it. prepend puts an entry ahead of all
 * earlier ones so that it wins lookups, while append puts it last. Every method synchronizes on
 * the registry.
 */
package registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EncoderRegistry {
    private final List<EncoderEntry<?>> encoders = new ArrayList();

    public synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
        Iterator iterator = this.encoders.iterator();
        while (iterator.hasNext()) {
            EncoderEntry<?> entry = (EncoderEntry) iterator.next();
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }
        // Reached when no entry handles the class, for example on an empty registry.
        return null;
    }

    public synchronized <T> void append(Class<T> dataClass, Encoder<T> encoder) {
        this.encoders.add(new EncoderEntry(dataClass, encoder));
    }

    public synchronized <T> void prepend(Class<T> dataClass, Encoder<T> encoder) {
        this.encoders.add(0, new EncoderEntry(dataClass, encoder));
    }

    private static final class EncoderEntry<T> {
        private final Class<T> dataClass;
        final Encoder<T> encoder;

        EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
