/*
 * Renders a user's profile tags from the user detail that is shared through the activity-scoped
 * view model. Only initListener does work: each successful userDetail emission picks a level
 * badge, shows the signature and verification icons, then rebuilds three string lists in the view
 * model and passes them to three tag groups. Any row whose list is empty is hidden.
 */
package com.garrovia.chat.home.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.ui.binding.ProfileTagsBinding
import app.util.ClipboardUtil
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.util.AppToast
import detail.vm.UserDetailViewModel
import res.AppResources

class UserDetailFragment : BaseFragment<ProfileTagsBinding>() {
    /**
     * Scoped to the host activity, so this fragment reads the same userDetail and lists as other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<UserDetailViewModel>()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileTagsBinding {
        return ProfileTagsBinding.inflate(inflater,container,false)
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        viewModel.userDetail.observeWithListeners(this) {

            setOnSuccess {
                val itemData = this
                // Male users get the nobility icon and other users get the goddess icon; if the
                // chosen icon is empty the result is "", e.g. a female user with only a nobility
                // icon gets no badge.
                val imageUrl = if (itemData.nobilityLevelIcon.isNotEmpty() && itemData.isMale()) {
                    itemData.nobilityLevelIcon
                } else if (itemData.goddessLevelIcon.isNotEmpty() && !itemData.isMale()) {
                    itemData.goddessLevelIcon
                } else {
                    ""
                }
                if (imageUrl.isNotEmpty())
                    binding.imageView.loadImage(imageUrl)
                // The badge image and textA share one visibility, so both hide together when no
                // icon applies.
                val visible = if (imageUrl.isEmpty()) View.GONE else View.VISIBLE
                binding.imageView.visibility = visible
                binding.textA.visibility = visible

                binding.linearLayoutA.visibility =
                    if (itemData.sign.isEmpty()) View.GONE else View.VISIBLE
                binding.blTextView.setText(itemData.sign)

                //只有女性用户显示真人认证图标
                binding.iconB.visibility =
                    if (!itemData.isMale()) View.VISIBLE else View.GONE


                //设置认证图标
                binding.iconB.setImageResource(if (itemData.isRealPortrait()) AppResources.drawable.real_portrait_verified else AppResources.drawable.real_portrait_unverified)
                binding.iconA.setImageResource(if (itemData.isRealName()) AppResources.drawable.real_name_verified else AppResources.drawable.real_name_unverified)


                //设置Baseinfo信息
                viewModel.photoUrls.clear()
                // All three lists are emptied first, so a repeated success emission rebuilds them
                // instead of appending to the previous entries.
                viewModel.videoUrls.clear()
                viewModel.tagNames.clear()
                val ttno = itemData.ttno
                viewModel.photoUrls.add("ID: $ttno")
                // The copy action uses the raw ttno, not the "ID: " prefixed tag text.
                binding.tagGroupB.homeIdAction = {
                    ClipboardUtil.copy(context, ttno)
                    AppToast.show("相遇初爱号复制成功")
                }

                val gender = if (itemData.isMale()) "男" else "女"
                // videoUrls feeds tagGroupA, photoUrls feeds tagGroupB and tagNames feeds
                // tagGroupC. Titles are matched with contains, so one entry whose title holds two
                // keywords is added twice.
                viewModel.videoUrls.add("$gender ${itemData.age}岁")
                //处理数据
                itemData.baseinfo.forEach { item ->

                    if (item.title.contains("所在地"))
                         viewModel.photoUrls.add("${item.title}: ${item.info}")

                    if (item.title.contains("家乡"))
                        viewModel.photoUrls.add("${item.title}: ${item.info}")

                    if (item.title.contains("身高"))
                        viewModel.videoUrls.add("${item.info}")

                    if (item.title.contains("职业"))
                        viewModel.tagNames.add("${item.info}")

                    if (item.title.contains("年收入"))
                        viewModel.tagNames.add("${item.title}: ${item.info}")

                }

                // An empty list hides that row's container instead of calling setTags.
                if (viewModel.photoUrls.size > 0) {
                    binding.tagGroupB.setTags(viewModel.photoUrls )
                } else {
                    binding.linearLayoutC.visibility = View.GONE
                }

                if (viewModel.videoUrls.size > 0) {
                    binding.tagGroupA.setTags(viewModel.videoUrls)
                } else {
                    binding.linearLayoutB.visibility = View.GONE
                }

                if (viewModel.tagNames.size > 0) {
                    binding.tagGroupC.setTags(viewModel.tagNames)
                } else {
                    binding.linearLayoutD.visibility = View.GONE
                }

                if ( viewModel.photoUrls.size ==0 && viewModel.videoUrls.size ==0 &&
                    viewModel.tagNames.size ==0 ){
                    binding.contentLayout.visibility = View.GONE
                }
            }

        }

    }
    companion object {
        fun newInstance(uid: String): UserDetailFragment {
            val fragment = UserDetailFragment()
            // The uid goes into the arguments bundle, which Android restores when it recreates the
            // fragment.
            fragment.arguments = bundleOf(
                "uid" to uid,
            )
            return fragment
        }
    }
}
