/*
 * A bottom popup with two wheels lets the user pick a province on the left and one of its cities
 * on the right. Scrolling the province wheel calls onProvinceSelected, which swaps the city
 * wheel's adapter. After both wheels are set up, onCreate applies the default province and city
 * ids. Confirm reads both wheels' indices back against list and passes the chosen ids and names to
 * onSelected, while cancel calls onCancel. The companion show turns a null list into an empty one
 * before showing the popup.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.net.entity.CityBean
import com.garrovia.chat.common.net.entity.ProvinceBean
import app.config.R
import app.util.ScreenUtil
import app.viewscope.onClick

class CitySelectorDialog(
    context: Context,
    val title: String? = null,
    val subtitle: String? = null,
    val defaultProvinceId: Int?,
    val defaultCityId: Int?,
    val list: List<ProvinceBean>,
    val onSelected: (provinceId: Int, provinceName: String, cityId: Int, cityName: String) -> Unit,
    val onCancel: () -> Unit = {}
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_city_selector
    override fun onCreate() {
        super.onCreate()
        title?.let { findViewById<TextView>(R.id.tvTitle).text = it }
        subtitle?.let { findViewById<TextView>(R.id.tvSubtitle).text = it }
        val wheelViewLeft = findViewById<WheelView>(R.id.wvLeft)
        val wheelViewRight = findViewById<WheelView>(R.id.wvRight)
        wheelViewLeft.visibility = VISIBLE
        wheelViewLeft.adapter = ProvinceWheelAdapter(list)
        wheelViewLeft.currentItem = 0
        // Both wheels get the same styling: five visible rows, a wrapped divider 2dp thick and no
        // wrap-around scrolling.
        wheelViewLeft.setItemsVisibleCount(5)
        wheelViewLeft.setDividerType(WheelView.DividerType.WRAP)
        wheelViewLeft.setLineSpacingMultiplier(3f)
        wheelViewLeft.setDividerColor(Color.parseColor("#ff7a00"))
        wheelViewLeft.setDividerWidth(ScreenUtil.dpToPx(2f, context))
        wheelViewLeft.setCyclic(false)
        // The listener passes this dialog to the companion handler, which reads list through it.
        wheelViewLeft.setOnItemSelectedListener { index ->
            val cityWheel = wheelViewRight
            val dialog = this
            onProvinceSelected(cityWheel, dialog, index)
        }

        wheelViewRight.visibility = VISIBLE
        // Shows the first province's cities; an empty list leaves the city wheel empty.
        wheelViewRight.adapter = CityWheelAdapter(list.firstOrNull()?.cites ?: listOf<CityBean>())
        wheelViewRight.currentItem = 0
        wheelViewRight.setItemsVisibleCount(5)
        wheelViewRight.setDividerType(WheelView.DividerType.WRAP)
        wheelViewRight.setLineSpacingMultiplier(3f)
        wheelViewRight.setDividerColor(Color.parseColor("#ff7a00"))
        wheelViewRight.setDividerWidth(ScreenUtil.dpToPx(2f, context))
        wheelViewRight.setCyclic(false)
        // Both buttons hand this dialog and the wheels to companion handlers, which read list and
        // the callbacks from it.
        findViewById<View>(R.id.tvSure).onClick {
            onConfirmClicked(this, wheelViewLeft, wheelViewRight, it)
        }
        findViewById<View>(R.id.tvCancel).onClick {
            onCancelClicked(this, it)
        }
        // Only positive ids are applied. If no province matches, both wheels stay at index 0. A
        // matched province's city list goes in directly, even when it is empty, unlike the
        // one-city substitute built in onProvinceSelected.
        if (defaultProvinceId != null && defaultProvinceId > 0) {
            for (p in list) {
                if (defaultProvinceId == p.id) {
                    wheelViewLeft.currentItem = list.indexOf(p)
                    wheelViewRight.adapter = CityWheelAdapter(p.cites)
                    if (defaultCityId != null && defaultCityId > 0) {
                        for (city in p.cites) {
                            if (defaultCityId == city.id) {
                                wheelViewRight.currentItem = p.cites.indexOf(city)
                            }
                        }
                    }
                }
            }

        }
    }

    companion object {
        fun show(
            context: Context,
            title: String? = null,
            subtitle: String? = null,
            defaultProvinceId: Int? = null,
            defaultCityId: Int? = null,
            list: List<ProvinceBean>?,
            onSelected: (provinceId: Int, provinceName: String, cityId: Int, cityName: String) -> Unit,
            onCancel: () -> Unit = {}
        ) {
            // With a null or empty list both wheels open empty, and confirm then closes the popup
            // without calling either callback.
            XPopup.Builder(context)
                .asCustom(
                    CitySelectorDialog(
                        context,
                        title,
                        subtitle,
                        defaultProvinceId,
                        defaultCityId,
                        list
                            ?: listOf(),
                        onSelected,
                        onCancel
                    )
                )
                .show()
        }

        // A province without cities is offered as its own single city.
        private fun onProvinceSelected(wvCity: WheelView, dialog: CitySelectorDialog, i: Int) {
            // The city index survives a province change only if it still fits. For example, index
            // 4 is kept for a province with 6 cities but reset to 0 for one with 3.
            val curCityIndex = wvCity.currentItem
            if (dialog.list[i].cites.isNotEmpty()) {
                wvCity.adapter = CityWheelAdapter(dialog.list[i].cites)
                if (curCityIndex >= wvCity.adapter.itemsCount) {
                    wvCity.setCurrentItem(0)
                }
            } else {

                // This entry is only shown. On confirm, a province with no cities reports city id
                // 0 and an empty name, not this entry's values.
                wvCity.adapter = CityWheelAdapter(
                    listOf<CityBean>(CityBean(dialog.list[i].id, dialog.list[i].name))
                )

            }
        }

        private fun onConfirmClicked(
            dialog: CitySelectorDialog,
            wvProvince: WheelView,
            wvCity: WheelView, view: View
        ) {
            // The popup is dismissed before validation, so a province index outside list closes it
            // without calling onSelected or onCancel.
            dialog.dismiss()
            val pS = dialog.list.getOrNull(wvProvince.currentItem) ?: return
            try {
                // A city index beyond the province's city list throws. The catch below still
                // reports the province, with city id 0 and an empty name.
                val cS = if (dialog.list[wvProvince.currentItem].cites.isNotEmpty()) {
                    dialog.list[wvProvince.currentItem].cites[wvCity.currentItem]
                } else {
                    CityBean(0, "")
                }
                 dialog.onSelected(pS.id, pS.name, cS.id, cS.name)
            } catch (ix: Exception) {
                 ix.printStackTrace()
                 dialog.onSelected(pS.id, pS.name, 0, "")
            }
        }

        /**
         * The popup is dismissed before onCancel runs.
         */
        private fun onCancelClicked(dialog: CitySelectorDialog, view: View) {
            dialog.dismiss()
            dialog.onCancel()
        }


    }

}
