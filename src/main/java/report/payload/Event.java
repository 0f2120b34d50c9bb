/*
 * Top-level report record; two fields get other output keys through Json.FieldName annotations.
 */
package report.payload;

public class Event {
    public String platform;

    @Json.FieldName("sentry.interfaces.Exception")
    public ExceptionInfo crashElement;

    public Tags tags;

    public String message;

    public String timestamp;

    public Contexts contexts;

    @Json.FieldName("sentry.interfaces.User")
    public User user;
}
