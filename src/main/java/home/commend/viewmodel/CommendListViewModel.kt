/*
 * Loads a paged home list and tracks what has been shown. getHomeList asks the repository for the
 * page after a cursor and posts each result to resultLiveData. A successful first page, requested
 * with cursor 0, clears fragment.adapter, so the next showHomeList call builds a new adapter
 * instead of appending. The loading flag allows only one request at a time. A refresh asked for
 * during a load is held in refreshPending and run once that load finishes.
 */
package home.commend.viewmodel

import app.home.adapter.CommendListAdapter
import app.binding2.RefreshRecyclerBinding
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean
import com.garrovia.chat.home.ui.commend.CommendListFragment
import home.list.CommendListRepo
import unnamed.SingleEventLiveData

class CommendListViewModel : BaseViewModel() {

    val repository by lazy { CommendListRepo() }

    val resultLiveData = SingleEventLiveData<HomePageBean<HomeListBean>>()

    val homeList = mutableListOf<HomeListBean>()
    /**
     * Paging cursor taken from the last successful response; it stays null until one arrives.
     */
    var lastId: Int? = null

    var loading = false

    /**
     * Set when refreshHomeList is called mid-load, so the refresh is not lost.
     */
    private var refreshPending = false

    /**
     * 显示首页热门列表
     * */
    fun showHomeList(fragment: CommendListFragment, refreshBin: RefreshRecyclerBinding, result: HomePageBean<HomeListBean>) {
        // A null adapter means this result is a first page, either on first display or after a
        // refresh reset it.
        if (fragment.adapter == null) {
            fragment.adapter = CommendListAdapter(fragment, result.list.toMutableList(), result, fragment.type)
            //首次加载、首次刷新,在结果返回之后创建适配器，并设置给列表
            refreshBin.recyclerView.d.recyclerView.adapter = fragment.adapter
            // Cleared before the addAll below, so homeList holds only the fresh page.
            homeList.clear()
        } else {
            fragment.adapter?.appendItems(result.list)
        }
        homeList.addAll(result.list.toMutableList())
    }


    /**
     * 第一次
     * */
    fun loadFirstPage(fragment: CommendListFragment, type: Int) {
        getHomeList(fragment, type, 0)
    }

    /**
     * 加载推荐列表
     * */
    fun getHomeList(fragment: CommendListFragment, type: Int, lastId: Int?) {
        // A call made while a request is running is dropped, not queued; only refreshes are
        // queued.
        if (!loading) {
            loading = true
            launch(
                { repository.getHomeList(type, lastId ?: 0) },
                { result ->
                    if (result.isSuccess && lastId == 0) {
                        //首次加载、首次刷新，重置适配器以便重新创建
                        fragment.adapter = null
                    }
                    if (result.isSuccess) {
                        // Inside this callback, lastId is the parameter and this.lastId is the
                        // field. A failed call keeps the old cursor, so the same page can be
                        // requested again.
                        this.lastId = result.data?.lastId
                    }
                    resultLiveData.value = result
                    // Cleared before the pending refresh runs, or refreshHomeList would see
                    // loading and defer itself again.
                    loading = false
                    if (refreshPending) {
                        refreshPending = false
                        refreshHomeList(fragment, type)
                    }
                }
            )
        }
    }

    /**
     * 刷新热门列表
     * */
    fun refreshHomeList(fragment: CommendListFragment, type: Int) {
        if (loading) {
            refreshPending = true
            return
        }
        homeList.clear()
        loadFirstPage(fragment, type)
    }


    /**
     * 是否是第一页
     * */
    fun isFirstPage(): Boolean {
        // Treats both null and 0 as the first page; the second clause is just lastId == 0.
        return lastId == null || lastId != null && lastId == 0
    }
}
