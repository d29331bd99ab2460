/*
 * Request naming a room and a stream, either of which may be null.
 */
package com.garrovia.chat.common.net.entity

data class VideoReportRequest(val roomId: String?, val streamId: String?)
