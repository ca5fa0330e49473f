/*
 * Tints a drawable after mutate(), so shared drawable state stays unchanged.
 */
package com.allenex.eventicious.ui.util.drawable

import android.graphics.drawable.Drawable

object DrawableTinter {

    fun tint(drawable: Drawable?, color: Int) {
        drawable?.mutate()?.setTint(color)
    }
}
