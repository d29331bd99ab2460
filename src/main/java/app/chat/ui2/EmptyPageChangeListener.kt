/*
 * Implements MagicIndicator's IPagerIndicator with empty bodies, so page scrolls, selections,
 * state changes and the supplied tab positions change nothing, and the object keeps no state.
 */
package app.chat.ui2

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Indicator that draws nothing and ignores all paging events.
 */
class EmptyPageChangeListener :
    IPagerIndicator {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * The list may be null; it is neither stored nor read, so nothing here depends on it.
     */
    override fun onPositionDataProvide(items: List<PositionData>?) {

    }
}
