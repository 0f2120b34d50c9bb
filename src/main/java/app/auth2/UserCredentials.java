/*
 * Supplies a token and an id as strings, both chosen by implementations.
 */
package app.auth2;

public interface UserCredentials {

    String getToken();

    String getId();
}
