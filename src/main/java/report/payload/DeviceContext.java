/*
 * Device details carried in a report: identifiers, hardware names, memory figures, status flags
 * and screen orientation.
 */
package report.payload;

public class DeviceContext {
    public String device_id;

    public String finger_print;

    public String brand;

    public String model;

    public String manufacturer;

    public String version;

    public String model_id;

    public long memory_size;

    public long free_memory;

    public boolean low_memory;

    public boolean online;

    public boolean simulator;

    public String orientation;
}
