/*
 * Holds image header parsers in the order they were added, and getParsers returns the backing list
 * itself.
 */
package registry;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ParserRegistry {
    private final List<ImageHeaderParser> parsers = new ArrayList();

    public synchronized List<ImageHeaderParser> getParsers() {
        return this.parsers;
    }

    public synchronized void add(ImageHeaderParser parser) {
        this.parsers.add(parser);
    }
}
