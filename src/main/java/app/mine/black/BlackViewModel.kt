/*
 * Loads the blacklist through BlackRepo inside launchWithLoading and posts the result to blackList
 * as a single event.
 */
package app.mine.black

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BlackBean
import unnamed.SingleEventLiveData

class BlackViewModel : BaseViewModel() {
    val repo: BlackRepo by lazy { BlackRepo() }
    val blackList = SingleEventLiveData<List<BlackBean>>()

    fun loadBlackList() {
        launchWithLoading({
            repo.getBlackList()
        }, {
            blackList.value = it
        })
    }
}
