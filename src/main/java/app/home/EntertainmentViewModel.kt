/*
 * Keeps a paged entertainment list and a table for a screen: loadData appends each page to users,
 * advances the lastId cursor and posts the raw response to listResult, while loadTable posts table
 * results to tableResult.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.HomeEntertainmentUser
import com.garrovia.chat.common.net.entity.PageBean
import kotlinx.coroutines.launch
import unnamed.SingleEventLiveData

class EntertainmentViewModel: BaseViewModel(){
    val users: MutableList<HomeEntertainmentUser> = ArrayList()
    var listResult = SingleEventLiveData<PageBean<HomeEntertainmentUser>?>()
    var tableResult = SingleEventLiveData<EntertainTable?>()
    var type = 0
    /**
     * Paging cursor: it is reset to 0 on refresh, then set to the lastId of the last successful
     * response, which may be null.
     */
    var lastId: Int? = 0
    var lastRefreshTime = System.currentTimeMillis()

    private val repo: EntertainmentRepo  by lazy{
        EntertainmentRepo()
    }
    var currentUser:HomeEntertainmentUser?=null

    fun loadData(refresh: Boolean) {
        if (refresh) {
            lastId = 0
        }
        viewModelScope.launch {
            val result = repo. getEntertainmentList(type, lastId)
            // Clearing waits until the response arrives, so old rows stay in users until then, and
            // they are cleared even when the request fails.
            if (refresh) users.clear()
            if (result.isSuccess) {
                lastId = result.data?.lastId
                result.data?.list?.let {
                    users.addAll(it)
                }
            }
            listResult.value = result
        }
    }

    // True while the last refresh happened less than a minute ago
    fun isFresh():Boolean{
       return System.currentTimeMillis()-lastRefreshTime<60000
    }


    fun resetRefreshTime(){
        lastRefreshTime=System.currentTimeMillis()
    }

    fun loadTable() {
        launch({
            repo. getTable()
        }, {
            tableResult.value = it
        })
    }
}
