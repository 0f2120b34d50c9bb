/*
 * Zone holding a ZoneCreative; it reports zone type 6 and offers a null-safe check that the
 * creative carries a rate.
 */
package ad.zone;

import java.io.Serializable;

import app.device.ZoneCreative;

public class CreativeZone extends BaseZone<ZoneCreative> implements Serializable {

    
    @Override
    public int getZoneType() {
        return 6;
    }
    
    public boolean hasCreativeRate() {
        return (getCreative() != null && getCreative().getRate() != null);
    }

}
