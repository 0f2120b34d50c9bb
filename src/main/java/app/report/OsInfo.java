/*
 * Operating system details for the report; rooted and sdkVersion are primitives, so unset they are
 * written as false and 0.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class OsInfo{
        @SerializedName("build")
        public String build;
        @SerializedName("name")
        public String name;
        @SerializedName("version")
        public String version;
        @SerializedName("sdk_version")
        public int sdkVersion;
        @SerializedName("rooted")
        public boolean rooted;
}
