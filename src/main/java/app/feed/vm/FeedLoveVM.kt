/*
 * Pages through love entries by cursor, adding each page to loves and posting the packet to
 * feedState. A refresh resets the cursor to 0, and the old list is cleared only once the response
 * arrives. updateLoveBless patches a matching entry in place and returns its index so the caller
 * can redraw that row.
 */
package app.feed.vm

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.PageFeedLoveBean
import kotlinx.coroutines.Job
import unnamed.SingleEventLiveData

class FeedLoveVM : BaseViewModel() {
    var nextCursor: Int? = null
    var currentJob: Job? = null
    val feedState = SingleEventLiveData<PageFeedLoveBean<FeedLove>>()
    val loves = mutableListOf<FeedLove>()
    private val service by lazy {
        LifeRepo()
    }

    fun loadFeed(refresh: Boolean) {
        if (refresh) {
            nextCursor = 0
        }
        // Cancelling the previous job stops an older page from landing after a newer request.
        currentJob?.cancel()
        currentJob = launchWithLoading({
            service.getFeedLoves(nextCursor)
        }, { packet ->
            if (packet is ApiSuccessResponse) {
                // The cursor moves only on success, so after a failure the next call asks for the
                // same page again.
                nextCursor = packet.response.lastId
            }
            if (refresh) loves.clear()
            loves.addAll(packet.data?.list ?: emptyList())
            feedState.value = packet
        })
    }

    fun updateLoveBless(bless: LoveBlessData): Int {
        val position = loves.indexOfFirst {
            it.loveId == bless.loveId
        }
        // A missing loveId changes nothing and returns -1.
        if (position != -1) {
            loves[position].bless = bless.status
            loves[position].loveHotNum = bless.loveHotNum
        }
        return position
    }
}
