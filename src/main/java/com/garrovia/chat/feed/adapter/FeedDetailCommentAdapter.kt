/*
 * Shows a feed's comments as one flat list, where a parentId of exactly 0 marks a top-level
 * comment and any other value, null included, marks a reply. onBindViewHolder fills each row
 * through bindComment, which sets indentation, reply text and the divider, and bindListeners,
 * which attaches click and long-press handling. Taps are either routed to a user profile or passed
 * to commentAction. Long presses open ActionBubbleDialog, whose result may reach replyAction. The
 * adapter reads the list it is given and never changes it.
 */
package com.garrovia.chat.feed.adapter

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.garrovia.chat.common.extension.setNicknameStyle
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.util.AppToast
import app.util.ClipboardUtil
import com.garrovia.chat.feed.dialog.ActionBubbleDialog
import app.binding2.UserProfileItemBinding
import app.viewscope.DensityUtils
import feed.detail.AppResources
import app.route.Navigator
import app.user.ReportHelper
import app.user.UserManager

class FeedDetailCommentAdapter(
    val list: List<FeedComment>,
    val commentAction: (Int) -> Unit
) : RecyclerView.Adapter<FeedDetailCommentAdapter.CommentViewHolder>() {

    /**
     * Optional and set by the owner after construction. When it is null, menu action 1 does
     * nothing.
     */
    var replyAction: ((Int) -> Unit)? = null

    inner class CommentViewHolder(val binding: UserProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Stores the holder on its root view, so code that only has the view can get the
            // holder back.
            itemView.tag = this
        }
    }

    inner class CommentClickListener(
        val position: Int,
        val data: FeedComment,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Taps on views with these ids go to profile navigation. Every other tapped view,
            // including the row root, calls commentAction with the row position.
            if (v?.id == AppResources.ViewIds.avatarView || v?.id == AppResources.ViewIds.nameView) {
                val self = UserManager.instance.userInfo

                // Profile navigation happens only when no user is logged in or the commenter's sex
                // differs from the user's. Otherwise the tap is dropped without calling
                // commentAction.
                if (self == null || data.sex != self.sex) {
                    Navigator.navigateWithString("/home/userDetail", data.uid)
                }
            } else {
                commentAction(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding =
            UserProfileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = list[holder.bindingAdapterPosition]
        bindComment(holder.binding, holder.bindingAdapterPosition, comment)
        bindListeners(holder.binding, holder.bindingAdapterPosition, comment)
    }

    fun bindComment(binding: UserProfileItemBinding, index: Int, comment: FeedComment) {
        val context = binding.root.context
        binding.nameView.text = comment.content
        binding.portraitView.setPortrait(comment.avatar)
        binding.subtitleView.setNicknameStyle(
            nickname = comment.nickname,
            color = comment.decoration?.colorNickname,
        )
        binding.sexView.setAge(
            isMale = comment.sex == 1,
            age = comment.age
        )
        binding.detailView.text = comment.time

        // Replies are indented by 56dp and hide imageView. Top-level comments use 16dp and show
        // it. A null parentId takes the reply branch.
        if (comment.parentId == null || comment.parentId != 0) {
            if (comment.parentNickname != null) {
                binding.nameView.text = getSpan(context, comment)
            } else {
                binding.nameView.text = comment.content
            }

            binding.portraitView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = DensityUtils.dp(56)
            }

            binding.imageView.visibility = View.GONE
        } else {
            binding.nameView.text = comment.content

            binding.portraitView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = DensityUtils.dp(16)
            }

            binding.imageView.visibility = View.VISIBLE
        }

        // Divider state depends on the following item, so it is refreshed on every bind.
        updateDivider(binding.divider, comment, index)
    }

    fun bindListeners(binding: UserProfileItemBinding, index: Int, comment: FeedComment) {
        val clickListener = CommentClickListener(index, comment)
        val context = binding.root.context
        // The lambda's result is the return value of showCommentMenu.
        binding.nameView.setOnLongClickListener {
            showCommentMenu(context, comment, binding, this, index, it)
        }
        binding.root.setOnClickListener(clickListener)
        binding.nameView.setOnClickListener(clickListener)
        binding.subtitleView.setOnClickListener(clickListener)
        binding.portraitView.setOnClickListener(clickListener)
    }

    fun getSpan(context: Context, data: FeedComment): Spannable {
        val replyNamePrefix = "回复 ${data.parentNickname} ${data.content}"
        // Finds the first occurrence of the nickname in the built text. For nickname "Li", the
        // text is "回复 Li hello" and the span covers indexes 3 to 5. The !! relies on bindComment
        // calling this only when parentNickname is non-null.
        val start = replyNamePrefix.indexOf(data.parentNickname!!)
        val spanText: Spannable = SpannableString(replyNamePrefix)
        val span = object : ForegroundColorSpan(ContextCompat.getColor(context, AppResources.Colors.replyNameColor)) {
            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                tp.run {
                    // Stroking the glyphs on top of the fill, with a 0.8 stroke width, makes the
                    // coloured nickname look heavier than the rest of the text.
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = 0.8f
                }
            }
        }
        spanText.setSpan(
            span,
            start,
            start + data.parentNickname!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanText
    }

    fun updateDivider(divider: View, data: FeedComment, index: Int) {
        // Starts at 0 so a recycled row never keeps an earlier indent. Only the
        // reply-follows-its-parent case changes it.
        var margin = 0

        // The last row hides its divider. When the next item is top-level, the divider is shown
        // without indent.
        if (index + 1 < list.size) {
            val dataNext = list[index + 1]
            if (dataNext.parentId == null || dataNext.parentId != 0) {
                if (data.parentId == 0 && dataNext.parentId == data.id) {
                    // 下一条是当前评论的回复时，分割线缩进
                    margin = DensityUtils.dp(56)
                    divider.visibility = View.VISIBLE
                } else if (data.parentId != 0 && dataNext.parentId != 0) {
                    divider.visibility = View.GONE
                }
            } else {
                divider.visibility = View.VISIBLE
            }
        } else {
            divider.visibility = View.GONE
        }

        divider.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = margin
        }
    }

    private fun showCommentMenu(
        context: Context,
        comment: FeedComment,
        binding: UserProfileItemBinding,
        adapter: FeedDetailCommentAdapter,
        index: Int,
        view: View,
    ): Boolean {
        // Action codes are 0 for copy, 1 for delete (my own comment) and 2 for report. They come from
        // ActionBubbleDialog's buttons.
        ActionBubbleDialog.show(context, view, comment.uid) { action ->
            when (action) {
                // Copies the comment's text content, not the styled reply text shown in the row.
                0 -> {
                    ClipboardUtil.copy(binding.nameView.context, comment.content)
                    AppToast.show("复制成功")
                }

                1 -> {
                    // Passes the row index to replyAction, if it has been set.
                    adapter.replyAction?.invoke(index)
                }

                2 -> {
                    // Reports the comment by its id, converted to a string.
                    ReportHelper.request(comment.id.toString(), ReportHelper.TipType.Comment)
                }
            }
        }
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }

    override fun getItemCount(): Int = list.size
}
