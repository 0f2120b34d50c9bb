/*
 * Keeps a HashMap index over AbstractCache. putIfAbsent stores the CountsBase that the inherited
 * put returns, get, contains and ceil read that map, and remove clears both the base cache and the
 * map.
 */
package like;

import java.util.HashMap;
import java.util.Map;

public class ObjectCache<K, V> extends AbstractCache<K, V> {

    private HashMap<K, CountsBase<K, V>> cache = new HashMap<>();


    @Override
    protected CountsBase<K, V> get(K id) {
        return cache.get(id);
    }

    @Override
    public V putIfAbsent(K id, V value) {
        CountsBase<K, V> object = get(id);
        // An existing key keeps its stored value, and that value is returned. Null comes back for
        // a new key, or when the stored value is itself null.
        if (object != null) {
            return object.value;
        } else {
            cache.put(id, put(id, value));
            return null;
        }
    }

    @Override
    public V remove(K id) {
        V value = super.remove(id);
        cache.remove(id);
        return value;
    }


    public boolean contains(K id) {
        return cache.containsKey(id);
    }

    public Map.Entry<K, V> ceil(K id) {
        if (contains(id)) {
            return cache.get(id).atom;
        } else {
            return null;
        }
    }


}
