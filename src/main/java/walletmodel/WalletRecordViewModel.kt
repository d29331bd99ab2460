package walletmodel

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.AssetLog
import com.garrovia.chat.common.net.entity.PageBean
import kotlinx.coroutines.Job
import unnamed.SingleEventLiveData
import wallet.WalletRepo

/**
 * The transaction records screen's view model: pages the asset log by record type (the menu
 * position) and time type.
 */
class WalletRecordViewModel : BaseViewModel() {

    var selectedTab: Int = 0

    var timeType: Int = 0

    val records = mutableListOf<AssetLog>()

    val loader = SingleEventLiveData<PageBean<AssetLog>>()

    private var lastId: Int? = null

    private var requestJob: Job? = null

    private val repository by lazy { WalletRepo() }

    /** refresh: from the first page, replacing the list; otherwise the page after lastId. */
    fun loadData(refresh: Boolean) {
        if (refresh) {
            lastId = null
        }
        requestJob?.cancel()
        requestJob = launch({
            repository.getWalletHistory(selectedTab, timeType, lastId)
        }, {
            if (it is ApiSuccessResponse) {
                lastId = it.response.lastId
            }
            if (refresh) {
                records.clear()
            }
            it.data?.list?.let { list -> records.addAll(list) }
            loader.value = it
        })
    }
}
