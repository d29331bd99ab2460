/*
 * Suspend function object that submits the stored comment request through the call repository and
 * returns the resulting CommentNumber.
 */
package app.feed.vm

import app.network.ServiceLocator
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CommentNumber

/** 评论提交 API。 */
class CommentPost(
    private val param: BaseRequest
) : suspend () -> CommentNumber {
    override suspend fun invoke(): CommentNumber {
        return ServiceLocator.getCallRepository().commentFeed(param)
    }
}
