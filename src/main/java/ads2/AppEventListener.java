/*
 * Defines a callback that receives an app event's name and info strings.
 */
package ads2;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
