/*
 * Holds two mutable flags, error and awaiting, both false by default.
 */
package com.fenvidor.smx.content.richnews.comment

data class LoadingModel(
        var error: Boolean = false,
        var awaiting: Boolean = false
)
