/*
 * Marker interface for whatever currently hosts launches; it declares no methods.
 */
package launch;

public interface LaunchHost {
    
}
