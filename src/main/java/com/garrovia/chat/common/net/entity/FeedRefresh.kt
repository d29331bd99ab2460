package com.garrovia.chat.common.net.entity

/**
 * Partial-refresh payloads for notifyItemChanged on feed lists.
 */
enum class FeedRefresh {
    Praise,
    Comment,
    Private,
    Heart,
    Love,
    Hot,
    Tips
}
