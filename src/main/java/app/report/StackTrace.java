/*
 * Holds frames as untyped objects, so Gson writes whatever each element holds.
 */
package app.report;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StackTrace{
        @SerializedName("frames")
        public List<Object> frames;
}
