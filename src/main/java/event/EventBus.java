/*
 * Registers and removes handlers by event class; the second subscribe overload also takes an
 * Executor for that handler.
 */
package event;

import java.util.concurrent.Executor;

public interface EventBus {
  <T> void subscribe(Class<T> eventType, EventHandler<? super T> handler);

  <T> void subscribe(Class<T> eventType, Executor executor, EventHandler<? super T> handler);

  <T> void unsubscribe(Class<T> eventType, EventHandler<? super T> handler);
}
