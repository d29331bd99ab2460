package viewmodel

import androidx.lifecycle.MutableLiveData
import app.common.network.BaseRepository
import app.network.ServiceLocator
import app.util.FileUtil
import com.garrovia.chat.common.base.BaseViewModel
import unnamed.SingleEventLiveData

/**
 * Backs the settings hub: the server logout and the size text of the clear-cache row.
 */
class SettingViewModel : BaseViewModel() {

    private val repository = BaseRepository()

    /** Result of the server logout; the screen clears the local session on success. */
    val logoutState = SingleEventLiveData<Any>()

    /** Size text of the local caches, shown on the clear-cache row, e.g. "12.5MB". */
    val accountName = MutableLiveData<String>()

    fun logout() {
        launchWithLoading({
            repository.executeHttp { ServiceLocator.getChatRepository().logout() }
        }, {
            logoutState.value = it
        })
    }

    /** Reads the current cache size into accountName. */
    fun fetchVersion() {
        accountName.value = FileUtil.formatFileSize(FileUtil.getCacheSize())
    }

    /** After a clear, the size is read again so the row shows what is left. */
    fun setCacheCleared(cleared: Boolean) {
        if (cleared) fetchVersion()
    }
}
