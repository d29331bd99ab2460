/*
 * Each invocation builds and returns a new VideoChatRepository, with nothing cached between calls.
 */
package com.garrovia.chat.im.view

import app.topup.VideoChatRepository

object ObjectFactory : () -> VideoChatRepository {
    override fun invoke(): VideoChatRepository {
        return VideoChatRepository()
    }
}
