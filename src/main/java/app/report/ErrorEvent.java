package app.report;

/**
 * Top-level error event. The exception and user keys contain dots, so the annotation strings must
 * be kept exactly.
 */
public class ErrorEvent{
        @Annotations.SerializedName("contexts")
        public EventContexts contexts;
        @Annotations.SerializedName("sentry.interfaces.Exception")
        public ExceptionInfo crashElement;
        @Annotations.SerializedName("message")
        public String message;
        @Annotations.SerializedName("platform")
        public String platform;
        @Annotations.SerializedName("tags")
        public EventTags tags;
        @Annotations.SerializedName("timestamp")
        public String timestamp;
        @Annotations.SerializedName("sentry.interfaces.User")
        public UserInfo user;
}
