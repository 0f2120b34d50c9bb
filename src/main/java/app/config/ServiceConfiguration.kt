/*
 * Pairs a service base URL with a credential provider; toString prints both under the label
 * MdlServiceConfiguration instead of the class name.
 */
package app.config

import app.auth3.CredentialProvider

data class ServiceConfiguration(
    val serviceBaseUrl: String,
    val credentialProvider: CredentialProvider
) {
    override fun toString(): String =
        "MdlServiceConfiguration(serviceBaseUrl=$serviceBaseUrl, credentialProvider=$credentialProvider)"
}
