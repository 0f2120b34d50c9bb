package app.device;

import java.io.Serializable;

/**
 * Holds no state; each subclass alone decides the result of isSupported.
 */
public abstract class Capability implements Serializable {

    /** Значение, указывающее, поддерживается ли возможность. **/
    public abstract boolean isSupported();
}
