package app.favorite.model

import UDK.OJW_2

/**
 * Wrapper whose single result field carries the payload of type T.
 */
data class GenericData<T>(
    @OJW_2("result") val result: T
)
