package com.garrovia.chat.feed.dialog

import app.binding2.FeedDetailBinding
import com.google.android.exoplayer2.ExoPlayer

/**
 * A feed popup that plays a video and shows its progress: what ChangeProgressContinuation polls
 * (the tree holds no such popup yet; these are only the members it calls).
 */
interface VideoProgressPopup {
    val binding: FeedDetailBinding?

    fun startVideoLoad(player: ExoPlayer)
}
