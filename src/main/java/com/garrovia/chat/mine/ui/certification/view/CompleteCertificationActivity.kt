package com.garrovia.chat.mine.ui.certification.view

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.loadImage
import app.binding3.AvatarTitleBinding
import app.user.UserInfoViewModel

@Route(path = "/mine/completeCertification")
class CompleteCertificationActivity : BaseActivity<AvatarTitleBinding>() {
    /**
     * Created lazily and scoped to this activity, so it survives configuration changes.
     */
    val viewModel: UserInfoViewModel by viewModels()
    override fun createBinding(): AvatarTitleBinding {
        return AvatarTitleBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {
        // Requests fresh user info; the observer below fills the views once it arrives.
        viewModel.refreshUserInfo()
    }

    override fun initObserver() {
        // Only the success state updates the views; other states leave them unchanged.
        viewModel.userBaseInfoData.observeState(this) {
            onSuccess {
                binding.infoText.text = it.idCardName
                binding.phoneText.text = it.idCardNumber
                binding.ivGender.loadImage(it.idCardAvatar)
            }
        }
    }
}
