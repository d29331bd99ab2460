/*
 * Saves the edit result's info and audioLength through saveVideoCover, using an empty string when
 * info is null.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import com.garrovia.chat.common.net.entity.EditInfoBean

class IntroUpdater(private val activity: EditorActivity) : (EditInfoBean) -> Unit {
    override fun invoke(it: EditInfoBean) {
        activity.viewModel.saveVideoCover(it.info ?: "", it.audioLength)
    }
}
