/*
 * Sends a flower to a user through a lazily created FlowerRepo. The returned balance is published
 * as a one-shot event in balanceData.
 */
package app.user

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BalanceBean
import unnamed.SingleEventLiveData

class WalletViewModel : BaseViewModel() {

    val balanceData = SingleEventLiveData<BalanceBean>()

    private val manager: FlowerRepo by lazy {
        FlowerRepo()
    }

    fun sendFlower(toUid: String) {
        launch(
            {
                manager.sendFlower(toUid)
            },
            {
                balanceData.value = it
            }
        )
    }
}
