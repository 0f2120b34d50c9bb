/*
 * Zone holding a VideoCreative; it reports zone type 5 and null-safely checks for a creative rate.
 */
package ad.zone;

import java.io.Serializable;

import app.device.VideoCreative;

public class VideoZone extends BaseZone<VideoCreative> implements Serializable {

    @Override
    public int getZoneType() {
        return 5;
    }

    public boolean hasCreativeRate() {
        return (getCreative() != null && getCreative().getRate() != null);
    }

}
