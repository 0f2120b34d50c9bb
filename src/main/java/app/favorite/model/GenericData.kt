/*
 * Wraps a payload of any type, read from the JSON field result.
 */
package app.favorite.model

import com.google.gson.annotations.SerializedName

data class GenericData<T>(
    @SerializedName("result") val result: T
)
