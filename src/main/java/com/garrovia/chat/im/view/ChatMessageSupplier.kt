/*
 * Creates a new VideoChatRepository on each call, as a no-argument function object.
 */
package com.garrovia.chat.im.view

import app.topup.VideoChatRepository

internal object ChatMessageSupplier : () -> VideoChatRepository {
    override fun invoke(): VideoChatRepository {
        return VideoChatRepository()
    }
}
