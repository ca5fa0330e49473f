/*
 * A square menu tile that applies the theme, inflates its own child layout and then keeps
 * references to the title, icon and badge views for its setters to update. The theme is applied
 * first because it reads the same attrs and default style the constructor receives. Tinting sets
 * the tile's background tint list and also tints its background drawable with the default tint
 * color at reduced alpha.
 */
package com.allenex.eventicious.ui.menu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.allenex.eventicious.ColorUtils
import com.allenex.eventicious.services.badge.Badge
import com.allenex.eventicious.services.theme.ThemeManager
import com.allenex.eventicious.ui.common.view.Tintable
import com.allenex.eventicious.ui.util.drawable.DrawableTinter
import com.teradata.answers.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class MenuItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.menuItemStyle
) : FrameLayout(context, attrs, defStyle), Tintable, KoinComponent {

    private val themeManager: ThemeManager by inject()

    private val titleView: TextView
    private val iconView: ImageView
    private val badgeView: ImageView

    init {
        // The theme is applied before inflation. The injected themeManager is only resolved here,
        // on first access, so Koin must already be running when the view is built.
        themeManager.apply(this, attrs, defStyle, 0)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        View.inflate(context, R.layout.v_menu_item, this)
        // Clears any padding the style or theme set, so the inflated children fill the whole tile.
        setPadding(0, 0, 0, 0)
        // These lookups must come after inflate; before it the children do not exist and
        // findViewById finds nothing.
        titleView = findViewById(R.id.menu_item_title)
        iconView = findViewById(R.id.menu_item_icon)
        badgeView = findViewById(R.id.menu_item_badge)
    }

    // Uses the width spec for both dimensions to keep the item square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    fun setBadge(badge: Badge<*>) {
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the icon and title
        // do not shift when the badge toggles.
        badgeView.visibility = if (badge.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes)
    }

    fun setIcon(iconDrawable: Drawable) {
        iconView.setImageDrawable(iconDrawable)
    }

    override fun setTint(tint: ColorStateList) {
        ViewCompat.setBackgroundTintList(this, tint)
        // The background drawable gets the tint's default color with alpha 0.3, a fainter fill
        // than the tint list itself.
        DrawableTinter.tint(background, ColorUtils.withAlpha(tint.defaultColor, 0.3f))
    }

    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
