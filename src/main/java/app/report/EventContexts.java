package app.report;

/**
 * Groups the app, device, OS and SDK contexts of one error event.
 */
public class EventContexts{
        @Annotations.SerializedName("app")
        public AppInfo app;
        @Annotations.SerializedName("device")
        public DeviceInfo device;
        @Annotations.SerializedName("os")
        public OsInfo os;
        @Annotations.SerializedName("tapsell_plus_sdk")
        public TapsellSdkInfo tapsellPlusSdk;
}
