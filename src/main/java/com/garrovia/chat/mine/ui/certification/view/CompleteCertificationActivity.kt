/*
 * Shows the user's completed identity certification. When data is initialised it asks the view
 * model to refresh user info. When the observed base-info result succeeds, it writes the ID-card
 * name, ID-card number and ID-card avatar into the bound views.
 */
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
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes.
     */
    val viewModel: UserInfoViewModel by viewModels()
    override fun createBinding(): AvatarTitleBinding {
        return AvatarTitleBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {
        viewModel.refreshUserInfo()
    }

    override fun observeViewModel() {
        // Only a success handler is registered, so any other outcome leaves the views as they are;
        // the unqualified ID-card fields are read from the delivered result.
        viewModel.userBaseInfoData.observeWithListeners(this) {
            setOnSuccess {
                binding.infoText.text = idCardName
                binding.phoneText.text = idCardNumber
                binding.avatarImage.loadImage(idCardAvatar)
            }
        }
    }
}
