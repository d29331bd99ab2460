package com.garrovia.chat.feed

internal class IndexChangeCallback(
    private val activity: FeedDetailActivity,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // The popup's "删除" on my own comment: the view model deletes the comment at this index.
        activity.viewModel.handleCommentAction(it)
    }
}
