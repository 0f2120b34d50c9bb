/*
 * Declares the single contract of exposing a string identity key.
 */
package app.livedata;

public interface  Identifiable {
    public String identityKey();
}
