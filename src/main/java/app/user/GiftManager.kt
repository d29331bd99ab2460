package app.user

import app.viewscope.launchApi
import com.garrovia.chat.common.net.entity.DownloadGift
import kotlinx.coroutines.MainScope

/**
 * Gift data shared by the gift panels and the SVGA pre-download.
 */
class GiftManager private constructor() {

    private val repository by lazy { GiftRepository() }
    private val scope = MainScope()

    /**
     * Fetches the gifts whose animation files should be downloaded ahead of use; a failed request
     * reports an empty list, so the caller simply has nothing to download.
     */
    fun loadDownloadGifts(callback: (List<DownloadGift>) -> Unit) {
        launchApi(scope, { repository.getDownloadList() }, { res ->
            callback(res.data?.list?.filterNotNull() ?: emptyList())
        })
    }

    companion object {
        @get:JvmName("instance")
        val instance: GiftManager by lazy { GiftManager() }

        fun getInstance(): GiftManager = instance
    }
}
