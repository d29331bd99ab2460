package im

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Maps IM SDK element types to the app's message types (the TUIKit MessageInfo values: text 0,
 * image 32, audio 48, custom 128).
 */
object ImMessageConverter {

    fun toMessageType(elemType: Int): Int = when (elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> 32
        V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> 48
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> 128
        else -> 0
    }
}
