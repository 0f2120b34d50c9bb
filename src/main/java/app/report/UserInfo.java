package app.report;

/**
 * User entry of an error event. Only the id is sent.
 */
public class UserInfo{
        @Annotations.SerializedName("id")
        public String id;
}
