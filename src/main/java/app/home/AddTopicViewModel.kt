/*
 * Exposes common-phrase operations (edit, fetch, delete) to a screen. Each method hands a
 * repository call to the base class's launchWithCallback. The callback's response is then pushed
 * into that method's own observable field, so the UI observes results instead of getting return
 * values.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.zenrario.HomeRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.DeleteCommonWordRequest
import com.garrovia.chat.common.net.entity.EditCommonWordsRequest
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.TopicP2PFemaleResponse
import unnamed.SingleEventLiveData

class AddTopicViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never makes a request never builds the
     * repository.
     */
    private val repository: HomeRepository by lazy { HomeRepository() }

    val editResult = SingleEventLiveData<Any>()
    val commonWordsState = SingleEventLiveData<TopicP2PFemaleResponse>()
    val imChatState = SingleEventLiveData<ImChatResponse>()

    // 删除常用语接口返回成功时的结果
    val deleteResult = MutableLiveData<Any>()


    fun editCommonWords(request: EditCommonWordsRequest) {
        launchWithCallback(
            { repository.editCommonWords(request) },
            { response -> editResult.value = response }
        )
    }

    fun fetchTopics() {
        launchWithCallback(
            { repository.getCommonWords() },
            { response -> commonWordsState.value = response }
        )
    }

    /**
     * 删除常用语，SUCCESS 时推送 deleteResult
     */
    fun deleteTopic(id: Int) {
        launchWithCallback(
            { repository.deleteCommonWords(DeleteCommonWordRequest(id)) },
            { result ->
                if (result.isSuccess) {
                    deleteResult.value = result
                }
            }
        )
    }
}
