/*
 * This is the contract for views that ThemeManager can hand a tint list.
 */
package com.allenex.eventicious.ui.common.view

import android.content.res.ColorStateList

interface Tintable {
    fun setTint(tint: ColorStateList)
}
