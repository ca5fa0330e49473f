/*
 * Robolectric tests for MenuItemView and MenuLayoutManager cover tinting from attributes, square
 * measuring, badge visibility, background lightening and how many columns the grid uses for an
 * item count. Koin is started with a ThemeManager single before each test and stopped after it, so
 * the next test's startKoin does not fail because an instance is already running.
 */
package com.allenex.eventicious.ui.menu

import android.content.res.ColorStateList
import android.graphics.Color.RED
import android.graphics.drawable.ColorDrawable
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.allenex.eventicious.services.badge.Badge
import com.allenex.eventicious.services.theme.ThemeManager
import com.teradata.answers.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.*
import org.koin.dsl.module
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val context = RuntimeEnvironment.getApplication()
    private val red = ColorStateList.valueOf(RED)

    @Before fun start() { startKoin { modules(module { single { ThemeManager() } }) } }

    @After fun stop() = stopKoin()

    @Test fun tileIsThemedAndSquare() {
        // "#F00" is shorthand for opaque red, so it should match RED in the assertion below.
        val view = MenuItemView(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.tint, "#F00").build())
        val icon = ColorDrawable()
        view.setTitle("Agenda")
        view.setIcon(icon)
        // The width is exactly 100, while a height spec of 0 is UNSPECIFIED, so a measured height
        // of 100 shows that the height follows the width.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), 0)
        assertEquals(listOf(RED, 100), listOf(view.backgroundTintList!!.defaultColor, view.measuredHeight))
        assertEquals("Agenda", view.findViewById<TextView>(R.id.menu_item_title).text)
        assertSame(icon, view.findViewById<ImageView>(R.id.menu_item_icon).drawable)
        // A view built without attributes must get no background tint.
        assertNull(MenuItemView(context).backgroundTintList)
    }

    @Test fun badgeHidesWhenEmpty() {
        val view = MenuItemView(context)
        // Each pair is a badge's isEmpty result and the visibility expected for it; an empty badge
        // is INVISIBLE, not GONE.
        for ((empty, shown) in listOf(true to View.INVISIBLE, false to View.VISIBLE)) {
            view.setBadge(object : Badge<Int> { override fun isEmpty() = empty })
            assertEquals(shown, view.findViewById<View>(R.id.menu_item_badge).visibility)
        }
    }

    @Test fun tintLightensBackground() {
        // This runs setTint on a view that keeps its own background, and only checks that the call
        // does not throw.
        MenuItemView(context).setTint(red)
        var backgroundTint = 0
        val view = MenuItemView(context)
        // The background is swapped for a drawable that records the tint it receives.
        view.background = object : ColorDrawable() {
            override fun setTintList(tint: ColorStateList?) { backgroundTint = tint!!.defaultColor }
        }
        view.setTint(red)
        // 0x4D is 77 of 255, so the background gets red at about 30% opacity.
        assertEquals(listOf(red, 0x4DFF0000), listOf(view.backgroundTintList, backgroundTint))
    }

    @Test fun gridFollowsItemCount() {
        // Each pair is an item count and the index of the first child on row two: 9 items give 3
        // columns and 10 give 4.
        for ((count, spans) in listOf(9 to 3, 10 to 4)) {
            val grid = RecyclerView(context)
            grid.layoutManager = MenuLayoutManager(context).apply { setItemCount(count) }
            grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = count
                override fun onCreateViewHolder(parent: ViewGroup, type: Int) = object : RecyclerView.ViewHolder(MenuItemView(context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            grid.layout(0, 0, 1000, 1000)
            // The child at index spans must start the second row, at x 0 and 100 px down, with a
            // width of 100.
            grid.getChildAt(spans).run { assertEquals(listOf(0, 100, 100), listOf(left, top, width)) }
        }
    }
}
