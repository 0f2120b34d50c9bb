/*
 * Gson-mapped credential pairing a token with an expiry value that may be absent.
 */
package app.auth3

import com.google.gson.annotations.SerializedName

data class MdlCredential(
    @field:SerializedName("token")
    val token : String,
    @field:SerializedName("expire_date")
    val expireDate : Long?
)
