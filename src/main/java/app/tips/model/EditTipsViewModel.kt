/*
 * Submits edited tips text through EditTipsRepo in a coroutine and publishes the result as a
 * one-off event in tipsResult.
 */
package app.tips.model

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.EditInfoBean
import unnamed.SingleEventLiveData

class EditTipsViewModel : BaseViewModel() {

    val repo: EditTipsRepo by lazy { EditTipsRepo() }

    val tipsResult: SingleEventLiveData<Any> = SingleEventLiveData()
    /**
     * Passed as-is, possibly null, to editTips, so set it before calling createTips.
     */
    var editInfo : EditInfoBean? = null
    // Guards against submitting the tips more than once.
    var editing: Boolean = false
    fun createTips(data : String) {
        if (!editing) {
            editing = true
            launchWithCallback(
                {
                    // The repository receives both the raw data string and the current editInfo.
                    repo.editTips(data, editInfo)
                },
                resultCallback = {
                    tipsResult.value = it
                }
            )
        }
    }
}
