/*
 * Concrete Envelope subclass that fixes its type argument to BooleanZone.
 */
package app.session2;

import zone.BooleanZone;
import java.io.Serializable;

public class BooleanResultEnvelope extends Envelope<BooleanZone> implements Serializable {
}
