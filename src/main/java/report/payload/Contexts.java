/*
 * Groups the SDK, device, OS and app details of a report.
 */
package report.payload;

public class Contexts {
    public SdkContext tapsell_sdk;
    public DeviceContext device;
    public OsContext os;
    public AppContext app;
}
