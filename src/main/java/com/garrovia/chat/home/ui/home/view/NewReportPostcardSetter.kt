/*
 * Adds the hasNewReport flag, taken from the view model's latest my-info data, to a route
 * Postcard.
 */
package com.garrovia.chat.home.ui.home.view

import com.alibaba.android.arouter.facade.Postcard

class NewReportPostcardSetter(private val fragment: MineFragment) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        val apiResponse = fragment.viewModel.myInfoData.value
        postcard.withBoolean(
            "hasNewReport",
            apiResponse?.data?.hasNewReport == 1
        )
    }
}
