/*
 * Reads android:tint from a view's attributes or default style and passes it to views implementing
 * Tintable.
 */
package com.allenex.eventicious.services.theme

import android.util.AttributeSet
import android.view.View
import com.allenex.eventicious.ui.common.view.Tintable

class ThemeManager {

    // Hands a Tintable view the android:tint of its attributes or style, where one is given.
    fun apply(view: View, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (view !is Tintable) return
        val values = view.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.tint), defStyleAttr, defStyleRes)
        values.getColorStateList(0)?.let { view.setTint(it) }
        // Recycling must come after the color is read, because a recycled TypedArray can no longer
        // be used.
        values.recycle()
    }
}
