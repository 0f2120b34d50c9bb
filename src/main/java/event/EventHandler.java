/*
 * Callback invoked with an Event whose payload is of type T.
 */
package event;

public interface EventHandler<T> {
  void handle(Event<T> event);

}
