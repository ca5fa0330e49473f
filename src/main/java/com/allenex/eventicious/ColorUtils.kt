/*
 * Replaces a color's alpha byte with alpha × 255, rounded.
 */
package com.allenex.eventicious

import kotlin.math.roundToInt

object ColorUtils {

    fun withAlpha(color: Int, alpha: Float): Int = (color and 0xFFFFFF) or ((alpha * 255).roundToInt() shl 24)
}
