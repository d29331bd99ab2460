/*
 * Gathers image messages that carry a non-empty original-size URL and finds the given message's
 * place among them. It then hands the URL list and that index to the callback on the main thread,
 * and does not call back when no message qualifies.
 */
package app.im.vm

import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GotoPhotoPreview(
    private val messageList: List<ImMessageInfo>,
    private val message: ImMessageInfo?,
    private val callback: (List<String>, Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list: MutableList<ImMessageInfo> = ArrayList()
        for (messageInfo in messageList) {
            val timMessage = messageInfo.timMessage
            if (timMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                val imageList = timMessage.imageElem.imageList
                if (imageList != null) {
                    for (timImage in imageList) {
                        if (timImage != null && timImage.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN && timImage.url != null) {
                            if (timImage.url.isNotEmpty()) {
                                // A message is added once for each qualifying image in its list.
                                list.add(messageInfo)
                            }
                        }
                    }
                }
            }
        }
        var position = 0
        // Keeps the last matching index: with images A, B, C and B given, position is 1, and it
        // stays 0 when nothing matches.
        for (i in list.indices) {
            if (message?.id == list[i].id) {
                position = i
            }
        }
        if (list.size <= 0) return
        val finalPosition = position
        withContext(Dispatchers.Main) {
            val images: MutableList<String> = ArrayList(list.size)
            for (messageInfo in list) {
                // Takes the first entry of the image list, which need not be the original-size one
                // checked above; a missing URL becomes an empty string.
                val url = messageInfo.timMessage?.imageElem?.imageList?.firstOrNull()?.url ?: ""
                images.add(url)
            }
            callback(images, finalPosition)
        }
    }
}
