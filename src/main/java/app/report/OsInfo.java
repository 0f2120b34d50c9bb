package app.report;

/**
 * OS context of an error event. rooted stays false when never set.
 */
public class OsInfo{
        @Annotations.SerializedName("build")
        public String build;
        @Annotations.SerializedName("name")
        public String name;
        @Annotations.SerializedName("version")
        public String version;
        @Annotations.SerializedName("sdk_version")
        public int sdkVersion;
        @Annotations.SerializedName("rooted")
        public boolean rooted;
}
