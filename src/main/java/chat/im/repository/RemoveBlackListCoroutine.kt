/*
 * Suspend function object that asks the chat repository to remove the given uid from the
 * blacklist.
 */
package chat.im.repository

import com.garrovia.chat.common.net.entity.BaseRequest

import app.network.ServiceLocator

/**
 * @describe 移除黑名单
 */
class RemoveBlackListCoroutine(private val uid: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ServiceLocator.getChatRepository().removeBlackList(
        BaseRequest(uid = uid)
    )
}
