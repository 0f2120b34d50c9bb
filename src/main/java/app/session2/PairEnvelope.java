/*
 * Concrete Envelope subclass that fixes its type argument to CreativeZone.
 */
package app.session2;

import ad.zone.CreativeZone;
import java.io.Serializable;

public class PairEnvelope extends Envelope<CreativeZone> implements Serializable {
}
