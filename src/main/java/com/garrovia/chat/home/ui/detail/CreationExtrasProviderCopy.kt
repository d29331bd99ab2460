package com.garrovia.chat.home.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras 提供器
 *
 * 优先使用外部传入的 extras，若为 null 则降级到 Activity 默认 extras。
 *
 * @param extrasProducer 可为 null，此时降级到 [ComponentActivity.getDefaultViewModelCreationExtras]
 */
class CreationExtrasProviderCopy(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Same fallback as CreationExtrasProvider: the producer's extras are used when it is
        // given, otherwise the activity defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
