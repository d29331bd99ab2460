/*
 * Shows a profile card row for the chat partner returned by UserManager. The card holds the name,
 * verification marks, detail text, a recommendation tag, a horizontal strip of photos and an
 * optional decorated background, and opens the user detail page on click. bindViews must run
 * before bindMessage, because it initializes the lateinit binding and attaches the photo list's
 * setup. bindMessage reads the user afresh on each bind rather than from msg. ImageSetup is the
 * list setup that binds each photo URL string to an item layout.
 */
package app.chat.viewholder

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.route.Navigator
import app.user.UserManager
import app.viewscope.DensityUtils
import app.viewscope.setOnSingleClick
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.garrovia.chat.common.extension.loadRound
import com.garrovia.chat.common.extension.setHeartbeatStatus
import com.garrovia.chat.common.extension.setNicknameColor
import com.garrovia.chat.common.extension.setRoundCorner
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.im.databinding.ItemImTopPicBinding
import ui.binding.RecyclerListBinding
import res.AppResources

class UserCardHolder(view: View) : ChatMessageHolder(view) {
    lateinit var binding: RecyclerListBinding

    override fun getLayoutRes(): Int = AppResources.LayoutIds.layout_message_user_card

    override fun bindViews() {
        // The lateinit binding is assigned here; reading it in bindMessage before this runs throws
        // UninitializedPropertyAccessException.
        binding = RecyclerListBinding.bind(viewImpl)
        binding.root.setRoundCorner(DensityUtils.dp2px(16))
        // Uses a horizontal linear layout, with ImageSetup registering the String item type and
        // its binder.
        binding.recyclerView.linear(RecyclerView.HORIZONTAL).setup(ImageSetup)
    }

    override fun bindMessage(msg: ImMessageInfo?, pos: Int) {
        super.bindMessage(msg, pos)
        // The card content comes from this user, not from msg. When the user is null, every field
        // keeps whatever an earlier bind left.
        val user = UserManager.instance.getImChat()
        if (user != null) {

            // Models are replaced only when there are photos; with none, the old models stay but
            // the list is hidden on the next line.
            if (user.photos.isNotEmpty()) {
                binding.recyclerView.models = user.photos
            }
            binding.recyclerView.isVisible = user.photos.isNotEmpty()
            // A remark that is null or empty falls back to the nickname.
            val nickName =
                if (user.remark.isNullOrEmpty()) user.nickname else user.remark
            binding.nameText.text = nickName

            binding.timeText.setHeartbeatStatus(user.heartBeatStatus)

            binding.timeText.isVisible = false
            // Each mark shows for any non-zero flag, but listLayout needs both flags non-zero. For
            // example, avatarVerify 1 with realVerify 0 shows avatarView but hides listLayout.
            binding.avatarView.isVisible = user.avatarVerify != 0
            binding.imageView.isVisible = user.realVerify != 0
            binding.listLayout.isVisible = user.realVerify != 0 && user.avatarVerify != 0

            if (user.subDetailInfo.isNullOrEmpty()) {
                binding.infoText.isVisible = false
            } else {
                binding.infoText.isVisible = true
                binding.infoText.text = user.subDetailInfo
            }

            if (user.sign.isNullOrEmpty()) {
                binding.countText.isGone = true
            } else {
                binding.countText.isVisible = true
                binding.countText.text = user.sign
            }
            binding.countText.isVisible = false

            // A missing title hides the tag. Otherwise the text is set, and recommendIconType 0
            // shows the tag with ic_recommend.
            if (user.recommendTitle.isNullOrEmpty()) {
                binding.tagView.isGone = true
            } else {
                binding.tagView.text = user.recommendTitle
                if (user.recommendIconType == 0) {
                    binding.tagView.isVisible = true
                    binding.tagView.setCompoundDrawablesWithIntrinsicBounds(
                        AppResources.DrawableIconRes.ic_recommend, 0, 0,
                        0
                    )
                } else {
                    binding.tagView.isVisible = false
                    binding.tagView.setCompoundDrawablesWithIntrinsicBounds(
                        AppResources.DrawableIconRes.ic_recommend_other, 0, 0,
                        0
                    )
                }
            }

            val decoration = user.decoration
            if (decoration != null) {
                // The nickname color is applied only when a name exists, because nickName may be
                // null.
                nickName?.let { binding.nameText.setNicknameColor(it, decoration.colorNickname) }

                if (!decoration.cardPic.isNullOrEmpty()) {
                    // measured size is only known after layout
                    binding.topLayout.post {
                        Glide.with(binding.topLayout).load(decoration.cardPic)
                            .override(binding.topLayout.measuredWidth, binding.topLayout.measuredHeight)
                            .centerCrop()
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    // The loaded drawable replaces the background, and since
                                    // onLoadCleared is empty, it stays after the request is
                                    // cleared.
                                    binding.topLayout.background = resource
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                    }
                }
            }
        }


        // The listener captures user from this bind. A null user still navigates, passing an empty
        // uid, while the log shows "-1".
        contentView?.setOnSingleClick {
            val uid: String = user?.uid ?: "-1"
            Log.i("header", uid)
            // uid 1004 does not open the detail page
            if (user?.uid != "1004") {
                Navigator.navigateWithString(
                    "/home/userDetail",
                    user?.uid ?: ""
                )
            }
        }
    }


    /**
     * Passed to setup as the list configuration; this single object is shared by every card's
     * list.
     */
    object ImageSetup : Function2<BindingAdapter, RecyclerView, Unit> {
        override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
            // Items are plain URL strings mapped to item_im_top_pic.
            setup.addType<String>(AppResources.LayoutIds.item_im_top_pic)
            setup.onBind {
                val url = getModel<String>()
                // the item binding is created reflectively once and cached on the holder
                val binding =
                    if (viewBinding == null) {
                        // The static method "bind" is looked up by name and given the item view. The
                        // result is stored in viewBinding so reflection runs only on first bind.
                        val invoke = ItemImTopPicBinding::class.java.getMethod(
                            "bind",
                            View::class.java
                        ).invoke(null, (itemView))

                        val inflate: ItemImTopPicBinding = invoke as ItemImTopPicBinding
                        this.viewBinding = inflate
                        inflate
                    } else {
                        viewBinding as ItemImTopPicBinding
                    }
                // Each photo is drawn with 8dp rounded corners.
                binding.ivPc.loadRound(url, DensityUtils.dp2px(8))
            }
        }
    }
}
