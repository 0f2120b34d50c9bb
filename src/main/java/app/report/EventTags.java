package app.report;

/**
 * Tag block of an error event. Each annotation string is the key written for that field.
 */
public class EventTags{
        @Annotations.SerializedName("app_id")
        public String appId;
        @Annotations.SerializedName("app_target")
        public int appTarget;
        @Annotations.SerializedName("brand")
        public String brand;
        @Annotations.SerializedName("sdk_platform")
        public String sdkPlatform;
        @Annotations.SerializedName("sdk_version")
        public String sdkVersion;
}
