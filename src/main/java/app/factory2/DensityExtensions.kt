@file:JvmName("DensityExtensions")

package app.factory2

/**
 * This many dp in whole pixels, rounded to the nearest pixel as DensityUtils.toPx does.
 */
fun Float.toPx(): Int = DensityUtils.toPx(this)
