package app.color2;

/**
 * Objects implementing this interface expose a report id and a report value
 */
public interface Reportable {

    /**
     * Get the report id
     * @return The report id
     */
    String reportId();

    /**
     * Get the report value
     * @return The report value
     */
    String reportValue();

}
