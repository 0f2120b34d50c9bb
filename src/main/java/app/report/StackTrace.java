package app.report;

import java.util.List;

/**
 * Frames are untyped, so each element is serialized as whatever object it holds.
 */
public class StackTrace{
        @Annotations.SerializedName("frames")
        public List<Object> frames;
}
