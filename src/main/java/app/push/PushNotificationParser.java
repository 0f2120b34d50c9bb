/*
 * Turns a push message's JSON into a PushNotification and, when a Notification.NotificationBuilder
 * is passed, records each parsing step on it. Both public entry points wrap their input in a
 * JSONObject and call parseNotification. That method reads the inner "data" object, requires a
 * "type" key and deserializes with the Gson instance from SwordSystem. Failures inside
 * parseNotification return null and put the error message on the builder, while invalid outer JSON
 * escapes the entry points unchecked through sneakyThrow. On every outcome the finally block
 * builds the statistic and passes it to a StatisticReporter.
 */
package app.push;

import android.os.Looper;

import app.network.SwordSystem;
import app.notification.Notification;

import com.google.firebase.messaging.RemoteMessage;
import com.fenvidor.smx.content.pushnotification.PushNotification;
import com.fenvidor.smx.misc.platform.AppServices;

import org.json.JSONObject;

import com.fenvidor.smx.content.pushnotification.Pushable;

public final class PushNotificationParser {

    /**
     * Shared instance; the private constructor blocks other instances, and parseNotification calls
     * its helpers through it.
     */
    public static final PushNotificationParser INSTANCE = new PushNotificationParser();
    private PushNotificationParser(){

    }

    /**
     * Returns null without reaching parseNotification when the message data has no entry under
     * key, so the builder records nothing in that case.
     */
    public final PushNotification<?> appNotificationFromGcm(RemoteMessage msg, String key, Notification.NotificationBuilder statBuilder) {
        try {
            PushNotification<?> pushNotification = null;
            if (msg.getData().containsKey(key)) {
                pushNotification = parseNotification(new JSONObject(msg.getData().get(key)), statBuilder);
            }
            return pushNotification;
        } catch (Throwable thrown) {
            // Any Throwable, such as a JSONException for invalid text, is rethrown unwrapped even
            // though it isn't declared.
            throw sneakyThrow(thrown);
        }
    }

    public final PushNotification<?> appNotificationFromJsonString(String msg, Notification.NotificationBuilder statBuilder) {
        try {
            return parseNotification(new JSONObject(msg), statBuilder);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builder calls run in this order: raw JSON, then either the error or the type, then parsed,
     * send time and, for Pushable results, pushable. Any Exception, including a missing "data"
     * key, produces null with e.getMessage() as the error.
     */
    private final PushNotification<?> parseNotification(JSONObject joData, Notification.NotificationBuilder statBuilder) {
        try {
            JSONObject json = joData.getJSONObject("data");
            if (statBuilder != null) {
                String rawJson = json.toString();
                statBuilder.raw(rawJson);
            }

            if (PushNotificationParser.INSTANCE.isTypeMissing(json)) {
                if (statBuilder != null) {
                    statBuilder.error("no type is specified");
                }
                return null;
            }

            if (statBuilder != null) {
                statBuilder.withType(String.valueOf(json.get("type")));
            }

            PushNotification<?> notification = PushNotificationParser.INSTANCE.toNotification(json);
            if (statBuilder != null) {
                statBuilder.parsed();
            }

            if (statBuilder != null) {
                statBuilder.notificationTime(notification.getSendTime());
            }

            if (notification instanceof Pushable) {

                if (statBuilder != null) {
                    statBuilder.pushable();
                }


            }

            return notification;
        } catch (Exception e) {
            if (statBuilder != null) {
                statBuilder.error(e.getMessage());
            }

            return null;
        } finally {

            // finally runs on success, on the early return and after the catch, so every outcome
            // with a builder gets reported.
            if (statBuilder != null) {

                // On the main thread the report is handed to AppServices.Schedulers.single; on any
                // other thread it runs inline.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AppServices.Schedulers.single((Runnable) new StatisticReporter(statBuilder.build()));
                } else {
                    new StatisticReporter(statBuilder.build()).run();
                }

            }

        }
    }

    private final boolean isTypeMissing(JSONObject json) {
        return !json.has("type");
    }

    private final PushNotification<?> toNotification(JSONObject json) {
        // Deserializes to the raw PushNotification class, so no type argument is known and the
        // result is cast to PushNotification<?>.
        Object fromJson = SwordSystem.get().gson().fromJson(json.toString(), PushNotification.class);
        return (PushNotification<?>) fromJson;
    }

    // Rethrows a checked exception such as JSONException without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at each call, so no throws
        // clause is needed; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }


    /**
     * Runnable that holds one built statistic, created in parseNotification's finally block.
     */
    private final static class StatisticReporter implements Runnable {

        private final Notification statistic;

        public StatisticReporter(Notification statistic) {
            this.statistic = statistic;
        }



        @Override
        public void run() {
            // Intentionally does nothing.
        }
    }
}
