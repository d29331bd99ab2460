package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/*
 * Tab strips: a MagicIndicator showing one text title per page of a ViewPager2, with a line under
 * the selected title.
 *
 * - The titles and the page factories are the callers' own lists and are read live, so a caller
 *   may clear and refill them and then call `indicator.navigator.notifyDataSetChanged()` and
 *   `pager.adapter?.notifyDataSetChanged()`.
 * - A pager that has no adapter yet gets one that builds each page from its factory (hosted by the
 *   given activity or fragment). A pager that already has an adapter keeps it; the factories
 *   then only have to line up with that adapter's pages.
 * - Tapping a title moves the pager; a page change selects its title and then calls the
 *   `onTabSelected` callback, when there is one, with the page index.
 * - Text sizes are in sp, padding and indicator sizes in dp, colours are colour resources (0 uses
 *   the default grey for normal titles and near-black for the selected one).
 */

@ColorInt
private const val DEFAULT_NORMAL_COLOR: Int = 0xFF999999.toInt()

@ColorInt
private const val DEFAULT_SELECTED_COLOR: Int = 0xFF333333.toInt()

private const val DEFAULT_NORMAL_SP = 16f
private const val DEFAULT_SELECTED_SP = 18f
private const val DEFAULT_PADDING_DP = 10f
private const val DEFAULT_INDICATOR_WIDTH_DP = 16f
private const val DEFAULT_INDICATOR_HEIGHT_DP = 3f
private const val INDICATOR_BOTTOM_OFFSET_DP = 4f

/** How the titles and the indicator look. Colours are resolved colour ints here. */
private class TabStyle(
    @param:ColorInt val normalColor: Int,
    @param:ColorInt val selectedColor: Int,
    val normalSizeSp: Float,
    val selectedSizeSp: Float,
    val paddingDp: Float,
    val indicatorWidthDp: Float = DEFAULT_INDICATOR_WIDTH_DP,
    val indicatorHeightDp: Float = DEFAULT_INDICATOR_HEIGHT_DP,
    val adjustMode: Boolean = false,
)

@ColorInt
private fun resolveColor(context: Context, @ColorRes colorRes: Int, @ColorInt fallback: Int): Int =
    if (colorRes == 0) fallback else ContextCompat.getColor(context, colorRes)

/** Binds tabs for the pages of [viewPager], hosted by [fragmentActivity]. */
fun MagicIndicator.bindMagicIndicator(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    fragmentFactories: List<() -> Fragment>,
    tabTitles: List<String>,
    @ColorRes normalColor: Int = 0,
    @ColorRes selectedColor: Int = 0,
    normalTextSizeSp: Float = DEFAULT_NORMAL_SP,
    selectedTextSizeSp: Float = DEFAULT_SELECTED_SP,
    padding: Float = DEFAULT_PADDING_DP,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val style = TabStyle(
        resolveColor(context, normalColor, DEFAULT_NORMAL_COLOR),
        resolveColor(context, selectedColor, DEFAULT_SELECTED_COLOR),
        normalTextSizeSp, selectedTextSizeSp, padding,
    )
    bindPagerTabs({ PageFactoryAdapter(fragmentActivity, fragmentFactories) }, viewPager, tabTitles, style, null, onTabSelected)
}

/** Binds tabs for the pages of [viewPager], hosted by [fragment]. */
fun MagicIndicator.bindMagicIndicator(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragmentFactories: List<() -> Fragment>,
    tabTitles: List<String>,
    textSize: Float = DEFAULT_NORMAL_SP,
    textSizeSelected: Float = DEFAULT_SELECTED_SP,
    @ColorRes normalColor: Int = 0,
    @ColorRes selectedColor: Int = 0,
    padding: Float = DEFAULT_PADDING_DP,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val style = TabStyle(
        resolveColor(context, normalColor, DEFAULT_NORMAL_COLOR),
        resolveColor(context, selectedColor, DEFAULT_SELECTED_COLOR),
        textSize, textSizeSelected, padding,
    )
    bindPagerTabs({ PageFactoryAdapter(fragment, fragmentFactories) }, viewPager, tabTitles, style, null, onTabSelected)
}

/** Binds tabs with the default look for the pages of [viewPager], hosted by [activity]. */
fun MagicIndicator.bindIndicator(
    activity: FragmentActivity,
    viewPager: ViewPager2,
    fragmentFactories: List<() -> Fragment>,
    titles: List<String>,
    textSize: Float = DEFAULT_NORMAL_SP,
    selectedTextSize: Float = DEFAULT_SELECTED_SP,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val style = TabStyle(DEFAULT_NORMAL_COLOR, DEFAULT_SELECTED_COLOR, textSize, selectedTextSize, DEFAULT_PADDING_DP)
    bindPagerTabs({ PageFactoryAdapter(activity, fragmentFactories) }, viewPager, titles, style, null, onTabSelected)
}

/** Binds tabs for the pages of [pager], hosted by [fragment]. */
fun MagicIndicator.bindTabs(
    fragment: Fragment,
    pager: ViewPager2,
    fragmentFactories: List<() -> Fragment>,
    titles: List<String>,
    textSize: Float = DEFAULT_NORMAL_SP,
    selectedTextSize: Float = DEFAULT_SELECTED_SP,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val style = TabStyle(DEFAULT_NORMAL_COLOR, DEFAULT_SELECTED_COLOR, textSize, selectedTextSize, DEFAULT_PADDING_DP)
    bindPagerTabs({ PageFactoryAdapter(fragment, fragmentFactories) }, pager, titles, style, null, onTabSelected)
}

/**
 * Binds tabs for the pages of [viewPager], hosted by [activity]. [textSize] is used for both
 * states unless [selectedTextSize] is given; the selected title is bold either way.
 */
fun MagicIndicator.setupMagicIndicator(
    activity: FragmentActivity,
    viewPager: ViewPager2,
    items: List<() -> Fragment>,
    tabTitles: List<String>,
    textSize: Float = DEFAULT_NORMAL_SP,
    selectedTextSize: Float = textSize,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val style = TabStyle(DEFAULT_NORMAL_COLOR, DEFAULT_SELECTED_COLOR, textSize, selectedTextSize, DEFAULT_PADDING_DP)
    bindPagerTabs({ PageFactoryAdapter(activity, items) }, viewPager, tabTitles, style, null, onTabSelected)
}

/** Binds tabs for the pages of [viewPager], hosted by [fragment]. */
fun MagicIndicator.setupMagicTabs(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragmentFactories: List<() -> Fragment>,
    titles: List<String>,
    normalTextSize: Float = DEFAULT_NORMAL_SP,
    selectedTextSize: Float = DEFAULT_SELECTED_SP,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val style = TabStyle(DEFAULT_NORMAL_COLOR, DEFAULT_SELECTED_COLOR, normalTextSize, selectedTextSize, DEFAULT_PADDING_DP)
    bindPagerTabs({ PageFactoryAdapter(fragment, fragmentFactories) }, viewPager, titles, style, null, onTabSelected)
}

/**
 * Binds tabs for the pages of [viewPager], hosted by [activity].
 *
 * @param indicatorWidth indicator width in dp
 * @param indicatorHeight indicator height in dp; the indicator's ends are fully rounded
 * @param adjustMode true shares the strip's width equally between the titles instead of letting
 *   them scroll
 * @param textSize title size in sp, used for both states unless [selectedTextSize] is given
 * @param tabAdapter when given, builds the navigator adapter that supplies the titles and the
 *   indicator instead of the built-in one; it then owns their look and their clicks
 */
fun MagicIndicator.setupTabs(
    activity: FragmentActivity,
    viewPager: ViewPager2,
    fragmentFactories: List<() -> Fragment>,
    titles: List<String>,
    indicatorWidth: Float = DEFAULT_INDICATOR_WIDTH_DP,
    indicatorHeight: Float = DEFAULT_INDICATOR_HEIGHT_DP,
    adjustMode: Boolean = false,
    textSize: Int = DEFAULT_NORMAL_SP.toInt(),
    selectedTextSize: Int = textSize,
    tabAdapter: (() -> CommonNavigatorAdapter)? = null,
    onTabSelected: ((Int) -> Unit)? = null,
) {
    val style = TabStyle(
        DEFAULT_NORMAL_COLOR, DEFAULT_SELECTED_COLOR,
        textSize.toFloat(), selectedTextSize.toFloat(), DEFAULT_PADDING_DP,
        indicatorWidthDp = indicatorWidth, indicatorHeightDp = indicatorHeight, adjustMode = adjustMode,
    )
    bindPagerTabs(
        { PageFactoryAdapter(activity, fragmentFactories) }, viewPager, titles, style,
        tabAdapter?.invoke(), onTabSelected,
    )
}

/**
 * Makes this indicator follow [viewPager] (its navigator, e.g. one set with setNavigator, gets
 * the page events) and runs [onPageSelected] with the index of each newly selected page.
 */
fun MagicIndicator.bindViewWithCallback(viewPager: ViewPager2, onPageSelected: (Int) -> Unit) {
    ViewPagerHelper.bind(this, viewPager)
    val callback = onPageSelected
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            callback(position)
        }
    })
}

private fun MagicIndicator.bindPagerTabs(
    createPagerAdapter: () -> FragmentStateAdapter,
    pager: ViewPager2,
    titles: List<String>,
    style: TabStyle,
    customAdapter: CommonNavigatorAdapter?,
    onTabSelected: ((Int) -> Unit)?,
) {
    if (pager.adapter == null) {
        pager.adapter = createPagerAdapter()
    }
    val navigator = CommonNavigator(context)
    navigator.isAdjustMode = style.adjustMode
    navigator.adapter = customAdapter ?: TitleNavigatorAdapter(titles, style, pager)
    setNavigator(navigator)
    ViewPagerHelper.bind(this, pager)
    if (pager.currentItem != 0) {
        this.onPageSelected(pager.currentItem)
    }
    if (onTabSelected != null) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onTabSelected(position)
            }
        })
    }
}

/**
 * Pages built from [factories], read live. A page's item id is its factory's identity, so after
 * the factories are replaced and the adapter notified, pages of factories that are gone are
 * dropped instead of being shown again at their old positions.
 */
private class PageFactoryAdapter : FragmentStateAdapter {
    private val factories: List<() -> Fragment>

    constructor(activity: FragmentActivity, factories: List<() -> Fragment>) : super(activity) {
        this.factories = factories
    }

    constructor(fragment: Fragment, factories: List<() -> Fragment>) : super(fragment) {
        this.factories = factories
    }

    override fun getItemCount(): Int = factories.size

    override fun createFragment(position: Int): Fragment = factories[position]()

    override fun getItemId(position: Int): Long = idOf(factories[position])

    override fun containsItem(itemId: Long): Boolean = factories.any { idOf(it) == itemId }

    private fun idOf(factory: () -> Fragment): Long = System.identityHashCode(factory).toLong()
}

/** One [TabTitleView] per entry of [titles] (read live) and a [LineIndicatorView]. */
private class TitleNavigatorAdapter(
    private val titles: List<String>,
    private val style: TabStyle,
    private val pager: ViewPager2,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = TabTitleView(context, style)
        title.text = titles[index]
        title.setOnClickListener { pager.currentItem = index }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator = LineIndicatorView(context, style)
}

/** A title in the normal or the selected colour and size; the selected one is bold. */
private class TabTitleView(context: Context, private val style: TabStyle) : SimplePagerTitleView(context) {

    init {
        val padding = dpToPx(context, style.paddingDp).toInt()
        setPadding(padding, 0, padding, 0)
        normalColor = style.normalColor
        selectedColor = style.selectedColor
        showState(selected = false)
    }

    override fun a(index: Int, totalCount: Int) {
        super.a(index, totalCount)
        showState(selected = false)
    }

    override fun c(index: Int, totalCount: Int) {
        super.c(index, totalCount)
        showState(selected = true)
    }

    private fun showState(selected: Boolean) {
        setTextColor(if (selected) style.selectedColor else style.normalColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) style.selectedSizeSp else style.normalSizeSp)
        typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}

/**
 * A rounded bar of the style's indicator size, centred under the selected title and sliding with
 * the pager between titles.
 */
private class LineIndicatorView(context: Context, style: TabStyle) : View(context), IPagerIndicator {
    private val barWidth = dpToPx(context, style.indicatorWidthDp)
    private val barHeight = dpToPx(context, style.indicatorHeightDp)
    private val bottomOffset = dpToPx(context, INDICATOR_BOTTOM_OFFSET_DP)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = style.selectedColor }
    private val bar = RectF()
    private var positions: List<PositionData> = emptyList()
    private var position = 0
    private var offset = 0f

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = ArrayList(dataList)
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        offset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.lastIndex)]
        val next = positions[(position + 1).coerceIn(0, positions.lastIndex)]
        val centerX = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset
        val bottom = height - bottomOffset
        bar.set(centerX - barWidth / 2f, bottom - barHeight, centerX + barWidth / 2f, bottom)
        val radius = barHeight / 2f
        canvas.drawRoundRect(bar, radius, radius, paint)
    }
}

private fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
