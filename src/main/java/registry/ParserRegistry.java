package registry;

import com.bumptech.glide.load.YCE_2;

import java.util.ArrayList;
import java.util.List;

public final class ParserRegistry {
    private final List<YCE_2> parsers = new ArrayList();

    /**
     * Returns the backing list itself. Changes made through it show up here.
     */
    public synchronized List<YCE_2> getParsers() {
        return this.parsers;
    }

    public synchronized void add(YCE_2 parser) {
        this.parsers.add(parser);
    }
}
