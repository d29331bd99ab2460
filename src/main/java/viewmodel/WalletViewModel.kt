package viewmodel

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BalanceBean
import unnamed.SingleEventLiveData
import wallet.WalletRepo

/**
 * The wallet screen's view model: fetches the diamond and gold balance from the server.
 */
class WalletViewModel : BaseViewModel() {

    val balanceState = SingleEventLiveData<BalanceBean>()

    private val repository by lazy { WalletRepo() }

    fun fetchBalance() {
        launch({ repository.getBalance() }, balanceState)
    }
}
