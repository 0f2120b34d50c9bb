/*
 * Immutable pairing of a payload with the class it is published under; the constructor rejects a
 * null type or payload with a NullPointerException.
 */
package event;

import com.google.android.gms.common.internal.Preconditions;

public class Event<T> {
  private final Class<T> type;
  private final T payload;

  public Event(Class<T> type, T payload) {
    this.type = Preconditions.checkNotNull(type);
    this.payload = Preconditions.checkNotNull(payload);
  }

  public Class<T> getType() {
    return type;
  }

  public T getPayload() {
    return payload;
  }
  @Override
  public String toString() {
    return String.format("Event{type: %s, payload: %s}", type, payload);
  }
}
