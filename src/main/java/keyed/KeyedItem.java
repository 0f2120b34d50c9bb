package keyed;

import core.Subscription;

/**
 * A base class for items that carry a key.
 */
public abstract class KeyedItem<K, T> extends Subscription<T> {
  /**
   * Set once in the constructor; subclasses in this package may read the field directly.
   */
  final K key;

  protected KeyedItem(K key) {
    this.key = key;
  }

  public K getKey() {
    return key;
  }

}
