/*
 * Describes the thrown exception: its type, message value, module and stack frames.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class ExceptionInfo{
        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public String value;
        @SerializedName("module")
        public String module;
        @SerializedName("stacktrace")
        public StackTrace stacktrace;
}
