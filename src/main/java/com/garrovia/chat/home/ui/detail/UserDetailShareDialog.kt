/*
 * Shows a bottom popup for a user's detail page with a four-column grid of actions: WeChat and
 * Moments sharing when WeChat is installed, then follow or unfollow, setting a remark,
 * blacklisting and reporting. The companion show builds the popup through XPopup and keeps a soft
 * reference to it, so the next call can reach the previous popup. ShareAdapter builds parallel
 * icon and label lists once, and on a tap picks the action by the tapped icon id, then calls the
 * popup's o(). Share taps flow through shareToPlatform into shareMedia, and follow taps through
 * updateFollow, which reports success to onFollowChangeed.
 */
package com.garrovia.chat.home.ui.detail

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LinearTextBinding2
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.SetRemarkDialog
import com.garrovia.chat.common.extension.setTopDrawable
import com.garrovia.chat.common.net.entity.ShareBean
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import common.CommonResources
import config.AppResources
import com.lxj.xpopup.XPopup
import app.route.Navigator
import app.user.FollowManger
import app.user.UserManager
import app.viewscope.click
import detail.vm.MenuViewModel
import java.lang.ref.SoftReference

class UserDetailShareDialog(
    val activity: FragmentActivity,
    val bean: UserDetailBean,
    val viewModel: MenuViewModel,
    val onFollowChangeed: (UserDetailBean) -> Unit,
) : BottomPopupView(activity) {

    companion object {
        // The dialog shown last; it is dismissed before a new one is shown
        var currentDialog: SoftReference<UserDetailShareDialog>? = null
        fun show(
            context: FragmentActivity,
            bean: UserDetailBean,
            viewModel: MenuViewModel,
            onFollowChangeed: (UserDetailBean) -> Unit,
        ) {
            // The referent may already have been cleared by the garbage collector, in which case
            // get() yields null and nothing is called on the older popup.
            currentDialog?.get()?.o()
            val dialog = UserDetailShareDialog(
                context,
                bean,
                viewModel,
                onFollowChangeed,
            )
            XPopup.Builder(context).r(dialog).J()
            // The reference is replaced on every call, so only the most recently shown popup is
            // held.
            currentDialog = SoftReference(dialog)
        }
    }

    override fun getImplLayoutId(): Int {
        return AppResources.LayoutRes.dialog_user_detail_share
    }

    override fun D() {
        super.D()
        findViewById<View>(AppResources.IdRes.close).click(false) {
            o()
        }
        findViewById<RecyclerView>(AppResources.IdRes.recycler_view).apply {
            setHasFixedSize(true)
            // Four columns: with WeChat installed the adapter has six items, filling one row of
            // four and a second row of two; without it, the four items fill a single row.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = ShareAdapter(activity, bean)
        }
    }

    fun shareMedia(obj: UMediaObject, media: SHARE_MEDIA) {
        // Sina is not shared to
        if (media == SHARE_MEDIA.SINA) {
            return
        }
        val action = ShareAction(activity)
        if (obj is UMWeb) {
            action.withMedia(obj as UMWeb)
        } else if (obj is UMImage) {
            action.withMedia(obj as UMImage)
        }
        // Only UMWeb and UMImage objects are attached as media; the platform is set after the
        // media, and then share() is called.
        action.setPlatform(media)
            .share()
    }

    /**
     * A null bean makes the block do nothing. Otherwise the share link, title, subtitle and
     * picture from ShareBean are packed into a UMWeb, with the picture as its thumbnail, and
     * passed to shareMedia, all inside the block given to runWhenAllowed.
     */
    fun shareToPlatform(bean: ShareBean?, media: SHARE_MEDIA) {
        UserManager.instance.runWhenAllowed {
            bean?.let {
                val obj = UMWeb(bean.shareUrl)
                obj.setTitle(bean.shareTitle)
                obj.setDescription(bean.sharedSubtitle)
                obj.setThumb(UMImage(activity, bean.sharePic))
                shareMedia(obj, media)
            }
        }
    }

    /**
     * The bean is changed only on a successful callback, through doFollow or doNoFollow, and is
     * then handed to onFollowChangeed. A failed request leaves the bean unchanged and skips the
     * callback.
     */
    fun updateFollow(bean: UserDetailBean, follow: Boolean) {
        FollowManger.getInstance().follow(bean.uid, follow) { success ->
            if (!success) return@follow
            if (follow) {
                bean.doFollow()
            } else {
                bean.doNoFollow()
            }
            onFollowChangeed(bean)
        }
    }

    /**
     * Builds the grid entries once from the user's state at construction, so the follow and
     * blacklist labels reflect that moment.
     */
    inner class ShareAdapter(
        val activity: FragmentActivity,
        val userDetailBean: UserDetailBean,
    ) : RecyclerView.Adapter<ShareAdapter.ViewHolder>() {
        /**
         * Parallel to labelIds: index i of both lists describes grid cell i, so every add in init
         * is paired to keep the two lists the same length.
         */
        val iconIds = mutableListOf<Int>()
        val labelIds = mutableListOf<Int>()

        inner class ViewHolder(val binding: LinearTextBinding2) : RecyclerView.ViewHolder(binding.root)

        init {
            // The sharing entries come first, and only when the WeChat client is installed.
            val wechatInstalled = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)
            if (wechatInstalled) {
                iconIds.add(AppResources.DrawableRes.ic_share_wechat)
                iconIds.add(AppResources.DrawableRes.ic_share_moments)
                labelIds.add(AppResources.StringRes.share_wechat)
                labelIds.add(AppResources.StringRes.share_moments)
            }

            // A follow state changed in this session wins over the one in the bean
            if (FollowManger.getInstance().getFollowStatus(userDetailBean.uid) ?: userDetailBean.isFollow()) {
                iconIds.add(AppResources.DrawableRes.ic_unfollow)
                labelIds.add(AppResources.StringRes.unfollow)
            } else {
                iconIds.add(AppResources.DrawableRes.ic_follow)
                labelIds.add(AppResources.StringRes.follow)
            }
            iconIds.add(AppResources.DrawableRes.ic_remark)
            labelIds.add(AppResources.StringRes.set_remark)
            iconIds.add(AppResources.DrawableRes.ic_black)
            // The icon is always ic_black and only the label switches, so the click handler
            // rereads isBlack() to decide between removing and adding.
            labelIds.add(if (userDetailBean.isBlack()) AppResources.StringRes.remove_black else AppResources.StringRes.add_black)
            iconIds.add(AppResources.DrawableRes.ic_report)
            labelIds.add(AppResources.StringRes.report)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.apply {
                setTopDrawable(messageText, iconIds[position])
                messageText.setText(labelIds[position])
                root.click {
                    // Built on every tap, even for non-share actions; shareToPlatform ignores a
                    // null result.
                    val shareBean = ShareBean.get(this@ShareAdapter.userDetailBean)
                    val iconId = iconIds[position]
                    // Actions are chosen by icon id, not by position, so this dispatch depends on
                    // each icon id appearing at most once in iconIds.
                    if (iconId == AppResources.DrawableRes.ic_report) {
                        Navigator.navigateWithString("/common/report", userDetailBean.uid)
                    } else if (iconId == AppResources.DrawableRes.ic_share_wechat) {
                        shareToPlatform(shareBean, SHARE_MEDIA.WEIXIN)
                    } else if (iconId == AppResources.DrawableRes.ic_share_moments) {
                        shareToPlatform(shareBean, SHARE_MEDIA.WEIXIN_CIRCLE)
                    } else if (iconId == AppResources.DrawableRes.ic_unfollow) {
                        updateFollow(this@ShareAdapter.userDetailBean, false)
                    } else if (iconId == AppResources.DrawableRes.ic_follow) {
                        updateFollow(this@ShareAdapter.userDetailBean, true)
                    } else if (iconId == AppResources.DrawableRes.ic_remark) {
                        UserManager.instance.runWhenAllowed {
                            SetRemarkDialog.show(
                                context,
                                this@ShareAdapter.userDetailBean.uid,
                                this@ShareAdapter.userDetailBean.remark,
                            )
                        }
                    } else if (iconId == AppResources.DrawableRes.ic_black) {
                        UserManager.instance.runWhenAllowed {
                            // Removing from the blacklist needs no confirmation; adding goes
                            // through a confirmation dialog, and addBlackList runs only from its
                            // onConfirm.
                            if (this@ShareAdapter.userDetailBean.isBlack()) {
                                viewModel.removeBlackList(this@ShareAdapter.userDetailBean)
                            } else {
                                BaseDialog.create(
                                    context,
                                    context.getString(CommonResources.StringRes.black_tips_title),
                                    context.getString(AppResources.StringRes.black_tips_content),
                                    onConfirm = {
                                        viewModel.addBlackList(this@ShareAdapter.userDetailBean)
                                    },
                                )
                            }
                        }
                    }
                    // Reached after every branch, so each tap ends with o() once its action has
                    // been started.
                    o()
                }
            }
        }

        override fun getItemCount(): Int {
            // Six when WeChat is installed, otherwise four.
            return iconIds.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = LinearTextBinding2.inflate(activity.layoutInflater)
            return ViewHolder(binding)
        }
    }
}
