/*
 * Mutable record of one received notification: type, delivery flags, parse and error state, raw
 * payload, and three timestamps. It can be filled through setters after the public no-argument
 * constructor, or assembled by NotificationBuilder, whose private constructor copies every builder
 * field except id. The builder stamps time from System.currentTimeMillis and serverTime from
 * AppServices.ServerClock when the builder is created, not when build is called.
 */
package app.notification;

import com.fenvidor.smx.misc.platform.AppServices;

public class Notification {

    /**
     * Not set by the builder, so it stays 0 until setId is called.
     */
    private int id;
    private long time;
    private String type;
    private boolean pushable;
    private boolean notifiable;
    private boolean parsed;
    private boolean error;
    private String errorMessage;
    private String raw;
    private long serverTime;
    private long notificationTime;

    public Notification() {
    }

    /**
     * Copies through the public setters, so any logic added to a setter also applies to built
     * objects.
     */
    private Notification(NotificationBuilder builder) {
        setTime(builder.time);
        setType(builder.type);
        setPushable(builder.pushable);
        setNotifiable(builder.notifiable);
        setParsed(builder.parsed);
        // The builder's hasError flag maps onto the error field read by isError.
        setError(builder.hasError);
        setErrorMessage(builder.errorMessage);
        setRaw(builder.raw);
        setServerTime(builder.serverTime);
        setNotificationTime(builder.notificationTime);
    }

    public static NotificationBuilder builder() {
        return new NotificationBuilder();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPushable() {
        return pushable;
    }

    public void setPushable(boolean pushable) {
        this.pushable = pushable;
    }

    public boolean isNotifiable() {
        return notifiable;
    }

    public void setNotifiable(boolean notifiable) {
        this.notifiable = notifiable;
    }

    public boolean isParsed() {
        return parsed;
    }

    public void setParsed(boolean parsed) {
        this.parsed = parsed;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(long notificationTime) {
        this.notificationTime = notificationTime;
    }

    /**
     * Flags default to false and are switched on only by their no-argument methods; there is no
     * way to set them back to false, or to change time or serverTime, before build.
     */
    public static final class NotificationBuilder {
        private long time = System.currentTimeMillis();
        private String type;
        private boolean pushable;
        private boolean notifiable;
        private boolean parsed;
        private boolean hasError;
        private String errorMessage;
        private String raw;
        /**
         * Read once per builder at field initialisation; a builder reused for several builds gives
         * them all the same server time.
         */
        private long serverTime = AppServices.ServerClock.getCurrentTime();
        private long notificationTime;

        public NotificationBuilder() {
        }

        public NotificationBuilder withType(String val) {
            type = val;
            return this;
        }

        public NotificationBuilder pushable() {
            pushable = true;
            return this;
        }

        public NotificationBuilder notifiable() {
            notifiable = true;
            return this;
        }

        public NotificationBuilder parsed() {
            parsed = true;
            return this;
        }

        /**
         * Sets the error flag and message together; a null message still marks the notification as
         * failed.
         */
        public NotificationBuilder error(String errorMessage) {
            hasError = true;
            this.errorMessage = errorMessage;
            return this;
        }

        public NotificationBuilder raw(String raw) {
            this.raw = raw;
            return this;
        }

        /**
         * Defaults to 0 when not called, unlike time and serverTime, which get current clock
         * values.
         */
        public NotificationBuilder notificationTime(long notificationTime) {
            this.notificationTime = notificationTime;
            return this;
        }

        public Notification build() {
            return new Notification(this);
        }
    }
}
