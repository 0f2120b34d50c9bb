/*
 * Identifies the user of a report by a single id string.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class UserInfo{
        @SerializedName("id")
        public String id;
}
