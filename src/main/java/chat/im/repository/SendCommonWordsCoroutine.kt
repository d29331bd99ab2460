/*
 * Suspend function object that sends a common phrase, built from title and content, through the
 * notify repository.
 */
package chat.im.repository

import com.garrovia.chat.common.net.entity.SendCommonWordsRequest

import app.network.ServiceLocator

import app.util.WatchManUtil

/**
 * @describe 发送常用语
 */
class SendCommonWordsCoroutine(private val title: String, private val content: String) : suspend () -> Any? {
    /**
     * The token is fetched anew on each invoke, not when the object is built.
     */
    override suspend fun invoke(): Any? = ServiceLocator.getNotifyRepository().sendCommonWords(
        SendCommonWordsRequest(title, content, WatchManUtil.fetchToken())
    )
}
