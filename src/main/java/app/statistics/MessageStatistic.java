/*
 * Records the outcome of handling one received message: local receive, server and notification
 * times, its type, whether it parsed, any error, the raw text and two push flags. New records come
 * from the builder, which stamps both clock times when created; rows read back from storage use
 * the no-arg constructor and setters instead.
 */
package app.statistics;

import com.fenvidor.smx.misc.platform.AppServices;

public class MessageStatistic {
    /**
     * 0 for a record never saved; the insert binds 0 as NULL, and rows read back carry their
     * stored id.
     */
    private int id;
    /**
     * Milliseconds from System.currentTimeMillis when built through the builder; stored as
     * receive_time, the column clean() and all() filter on.
     */
    private long time;
    private long serverTime;
    private long notificationTime;
    private String type;
    private boolean parsed;
    private boolean error;
    private String errorMessage;
    private String raw;
    private boolean pushIsValid;
    private boolean pushWasBroadcast;
    public static MessageStatisticBuilder builder() {
        return new MessageStatisticBuilder();
    }


    /**
     * Used when rows are read back; every field starts at 0, false or null until set.
     */
    public MessageStatistic() {}

    /**
     * Copies every builder field except id, which stays 0.
     */
    private MessageStatistic(final MessageStatisticBuilder builder) {
        this.setTime(builder.timestamp);
        this.setType(builder.type);

        this.setParsed(builder.parsed);

        this.setError(builder.hasError);
        this.setErrorMessage(builder.errorMessage);

        this.setRaw(builder.raw);

        this.setServerTime(builder.serverTime);
        this.setNotificationTime(builder.notificationTime);

        this.setPushIsValid(builder.pushIsValid);
        this.setPushWasBroadcast(builder.pushWasBroadcast);
    }

    public int getId() {
        return this.id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public boolean isParsed() {
        return this.parsed;
    }

    public void setParsed(final boolean parsed) {
        this.parsed = parsed;
    }

    public boolean isError() {
        return this.error;
    }

    public void setError(final boolean error) {
        this.error = error;
    }

    public boolean isPushIsValid() {
        return this.pushIsValid;
    }

    public void setPushIsValid(final boolean pushIsValid) {
        this.pushIsValid = pushIsValid;
    }

    public boolean isPushWasBroadcast() {
        return this.pushWasBroadcast;
    }

    public void setPushWasBroadcast(final boolean pushWasBroadcast) {
        this.pushWasBroadcast = pushWasBroadcast;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getRaw() {
        return this.raw;
    }

    public void setRaw(final String raw) {
        this.raw = raw;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    public void setServerTime(final long time) {
        this.serverTime = time;
    }

    public long getNotificationTime() {
        return this.notificationTime;
    }

    public void setNotificationTime(final long time) {
        this.notificationTime = time;
    }


    /**
     * Unset flags stay false, strings null and notificationTime 0.
     */
    public static final class MessageStatisticBuilder {
        private long notificationTime;
        private boolean pushIsValid;
        private boolean hasError;

        public MessageStatisticBuilder withType(final String type) {
            this.type = type;
            return this;
        }

        public MessageStatisticBuilder parsed() {
            this.parsed = true;
            return this;
        }

        /**
         * Sets the error flag even when message is null.
         */
        public MessageStatisticBuilder error(final String message) {
            this.hasError = true;
            errorMessage = message;

            return this;
        }

        public MessageStatisticBuilder raw(final String raw) {
            this.raw = raw;
            return this;
        }

        public MessageStatisticBuilder notificationTime(final long time) {
            this.notificationTime = time;
            return this;
        }

        public MessageStatisticBuilder pushIsValid(final boolean state) {
            this.pushIsValid = state;
            return this;
        }

        public MessageStatisticBuilder pushWasBroadcast(final boolean state) {
            pushWasBroadcast = state;
            return this;
        }

        private long timestamp;
        private long serverTime;
        private String type;
        private boolean parsed;
        private String errorMessage;
        private String raw;
        private boolean pushWasBroadcast;

        /**
         * Both times are taken when the builder is created, not at build(); a builder made at t
         * and built two seconds later still records t.
         */
        public MessageStatisticBuilder() {
            this.timestamp = System.currentTimeMillis();

            this.serverTime = AppServices.ServerClock.getCurrentTime();
        }

        /**
         * Each call makes a new record from the builder's current values, so one builder can build
         * several.
         */
        public MessageStatistic build() {
            return new MessageStatistic(this);
        }
    }
}
