/*
 * Fills a route postcard with type 1009 and the user's expected body parts under "selectedList".
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import com.alibaba.android.arouter.facade.Postcard

class ExpectedBodyPartsPostcard(private val activity: EditorActivity) : (Postcard) -> Postcard {
    override fun invoke(it: Postcard): Postcard {
        return it.withInt("type", 1009)
            .withStringArrayList(
                "selectedList",
                ArrayList(activity.viewModel.myDetailLiveData.value?.data?.bodyPartExpected.orEmpty())
            )
    }
}
