package com.garrovia.chat.common.manager.zego

/**
 * The array's contents can be changed, and every reader sees the change.
 */
object FaceunityKey {

    // Faceunity authentication data; supply the real value at build time
    val auth: ByteArray = byteArrayOf(
        0
    )
}
