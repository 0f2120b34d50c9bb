/*
 * Contract for reading, refreshing and clearing the auth token, implemented by TokenManager.
 */
package app.auth3;

public interface CredentialProvider {
    void clearCredential();

    String getToken();

    void refreshToken();
}
