/*
 * Single-method sink accepting an Event with any payload type.
 */
package event;

public interface EventPublisher {
  void publish(Event<?> event);

}
