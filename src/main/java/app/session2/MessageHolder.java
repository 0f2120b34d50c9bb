/*
 * Holds a message string exposed only through a getter, with no setter.
 */
package app.session2;

public class MessageHolder  {

    String message;

    public String getMessage() {
        return message;
    }

}
