/*
 * Concrete Envelope subclass that fixes its type argument to VideoZone.
 */
package app.session2;

import ad.zone.VideoZone;
import java.io.Serializable;

public class ReferenceEnvelope extends Envelope<VideoZone> implements Serializable {
}
