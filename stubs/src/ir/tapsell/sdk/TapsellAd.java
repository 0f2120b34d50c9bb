// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no registry serves: an ad as the SDK hands
// it to the app, known by its id and the zone it was requested for.
package ir.tapsell.sdk;

public class TapsellAd {

    private final String id;
    private final String zoneId;

    public TapsellAd(String id, String zoneId) {
        this.id = id;
        this.zoneId = zoneId;
    }

    public String getId() {
        return id;
    }

    public String getZoneId() {
        return zoneId;
    }
}
