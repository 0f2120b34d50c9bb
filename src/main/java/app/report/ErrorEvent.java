/*
 * Top-level error report that Gson writes as one JSON object, gathering contexts, exception, tags
 * and user under their annotated keys.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class ErrorEvent{
        @SerializedName("contexts")
        public EventContexts contexts;
        /**
         * The dotted key is written literally as a single JSON name, not as nested objects.
         */
        @SerializedName("sentry.interfaces.Exception")
        public ExceptionInfo crashElement;
        @SerializedName("message")
        public String message;
        @SerializedName("platform")
        public String platform;
        @SerializedName("tags")
        public EventTags tags;
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("sentry.interfaces.User")
        public UserInfo user;
}
