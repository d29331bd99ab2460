/*
 * Notifies that the message list changed, either wholly or in a range.
 */
package chat.message.callback

/**
 * 消息列表更新监听
 */
interface ListChangeListener {

    fun onChanged()

    fun onRangeChanged(scrollBeach: Int,itemCount: Int)
}
