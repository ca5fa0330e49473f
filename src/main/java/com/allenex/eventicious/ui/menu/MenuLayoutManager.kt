/*
 * A menu grid that picks its span count and column width from resources, based on the last count
 * passed to setItemCount. Until setItemCount is called the grid has one span, and columnWidth uses
 * the small width because itemCount is 0.
 */
package com.allenex.eventicious.ui.menu

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.teradata.answers.R

class MenuLayoutManager(context: Context) :
    GridLayoutManager(context, 1, VERTICAL, false) {

    companion object {
        private const val LARGE_MENU_THRESHOLD = 9
    }

    private val largeSpanCount = context.resources.getInteger(R.integer.menu_span_count_large)
    private val smallSpanCount = context.resources.getInteger(R.integer.menu_span_count_small)

    private val gridWidth = context.resources.getDimensionPixelSize(R.dimen.menu_grid_width)
    private val gridMinWidth = context.resources.getDimensionPixelSize(R.dimen.menu_grid_min_width)

    private var itemCount = 0

    /**
     * With 10 items, 10 > 9 picks gridWidth. With exactly 9 items, gridMinWidth is used.
     */
    val columnWidth: Int get() = if (itemCount > LARGE_MENU_THRESHOLD) gridWidth else gridMinWidth

    override fun getWidth(): Int {
        val width = columnWidth
        // A non-positive dimension resource falls back to the real measured width.
        return if (width > 0) width else super.getWidth()
    }

    fun setItemCount(count: Int) {
        itemCount = count
        // This uses the same threshold as columnWidth, so the span count and column width always
        // switch together.
        val spanCount = if (itemCount > LARGE_MENU_THRESHOLD) largeSpanCount else smallSpanCount
        setSpanCount(spanCount)
    }
}
