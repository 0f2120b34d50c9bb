package app.report;

/**
 * Exception entry of an error event, carrying its stack trace.
 */
public class ExceptionInfo{
        @Annotations.SerializedName("type")
        public String type;
        @Annotations.SerializedName("value")
        public String value;
        @Annotations.SerializedName("module")
        public String module;
        @Annotations.SerializedName("stacktrace")
        public StackTrace stacktrace;
}
