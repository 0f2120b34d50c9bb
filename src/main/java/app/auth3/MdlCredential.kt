package app.auth3

import UDK.OJW_2

/**
 * expireDate may be null, so callers must handle a missing expiry.
 */
data class MdlCredential(
    @field:OJW_2("token")
    val token : String,
    @field:OJW_2("expire_date")
    val expireDate : Long?
)
