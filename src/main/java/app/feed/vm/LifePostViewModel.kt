/*
 * Uploads a post's local images, then publishes the post. Each non-empty string the uploader hands
 * back is collected. When the collected count equals the input count, one request sends the text,
 * the topic id, and either the whole list or only the first image, as chosen by singleImage. The
 * request's result goes to uploadResult, while fetchTopic separately fills topics.
 */
package app.feed.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.user.OssUploader
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedTopic
import kotlinx.coroutines.launch
import unnamed.SingleEventLiveData

class LifePostViewModel : BaseViewModel() {
    /**
     * When true, images[0] is sent on its own and the list argument is null.
     */
    var singleImage = false
    var topic: FeedTopic? = null
    private val images = mutableListOf<String>()

    val uploadResult = SingleEventLiveData<Any>(true)
    private val repository by lazy { LifeRepo() }
    var topics = SingleEventLiveData<List<FeedTopic>>()

    fun uploadImages(activity: FragmentActivity, content: String, imgs: List<String>) {
        viewModelScope.launch {
            images.clear()
            // An empty list posts nothing and leaves uploadResult unset.
            if (imgs.isNotEmpty()) {
                OssUploader.uploadFiles(activity, "feed", imgs, true) {
                    if (it.isNotEmpty()) {
                        // An empty callback value is skipped, so the count never reaches imgs.size
                        // and no post is sent.
                        images.add(it)
                        // post only once every image has been uploaded
                        if (images.size == imgs.size) {
                            //发布帖子
                            launch(requestBlock = {
                                val img = if (singleImage) null else images
                                val img2 = if (singleImage) images[0] else null
                                repository.postFeedInfo(content, img, img2, topic?.id)
                            }, resultCallback = {
                                uploadResult.value = it
                            })
                        }
                    }
                }
            }
        }
    }

    fun fetchTopic() {
        launch(requestBlock = {
            repository.getFeedTopics(0)
        }, resultCallback = {
            topics.value = it
        })
    }
}
