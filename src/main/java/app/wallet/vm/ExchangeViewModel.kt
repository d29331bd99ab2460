/*
 * Loads the exchange list and exchanges gold for a chosen goods item, both through the repository
 * inside launchWithLoading. Each result is posted to a single-event live data for the view to
 * observe.
 */
package app.wallet.vm

import app.wallet.repo.ExchangeRepo
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.ExchangeResponse
import com.garrovia.chat.common.net.entity.GoodsBean
import unnamed.SingleEventLiveData

class ExchangeViewModel : BaseViewModel() {

    val repository by lazy { ExchangeRepo() }

    // get exchange list
    val exchangeListState = SingleEventLiveData<ExchangeResponse>()
    fun getExchangeList() {
        launchWithLoading({ repository.getExchangeList() }, {
            exchangeListState.value = it
        })
    }

    /**
     * goldExchange reads this value, so it must be set first; while it is null, goldExchange
     * starts no request and posts nothing.
     */
    var selectedGoods: GoodsBean? = null
    // gold exchange
    val goldExchangeState = SingleEventLiveData<ExchangeResponse>()
    fun goldExchange() {
        selectedGoods?.let { it ->
            launchWithLoading({ repository.goldExchange(it.id) }, {
                goldExchangeState.value = it
                // The exchange result is also posted as the list state, so observers of the list
                // get the same response as after a list load.
                exchangeListState.value = it
            })
        }
    }

}
