package chat.message.callback

import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * 消息代理接口
 */
interface MessageSource {

    /**
     * 根据位置返回消息
     */
    fun getMessage(position: Int): ImMessageInfo?

    /**
     * 消息刷新
     */
    fun notifyItemChanged(position: Int)

}
