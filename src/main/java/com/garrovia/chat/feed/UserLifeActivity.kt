/*
 * Shows a user's feed under a title bar, taking the user key from the "INFO_KEY" extra. initView
 * picks the self view, titled 我的动态 with a right-hand button that opens the feed-post fragment, or
 * another user's view with that button hidden. It then places the fragment from
 * LifeRoutes.newUserFragment into the container.
 */
package com.garrovia.chat.feed

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import res.R
import app.route.LifeRoutes
import app.user.UserManager
import app.binding2.FramedTitleBinding

@Route(path = "/life/user")
class UserLifeActivity : BaseActivity<FramedTitleBinding>() {

    /**
     * Read lazily from the intent on first use and not re-read afterwards.
     */
    val infoKey: String? by lazy {
        intent.getStringExtra("INFO_KEY")
    }

    private var fragment: Fragment? = null

    override fun initView() {
        if (isSelfPage()) {
            binding.titleBar.tvRightMoreBar?.isVisible = true
            binding.titleBar.setRightMoreEnable(true)
            binding.titleBar.setTitle("我的动态")
            binding.titleBar.setRightMoreClick {
                LifeRoutes.showFeedPostFragment(supportFragmentManager)
            }
        } else {
            binding.titleBar.tvRightMoreBar?.isVisible = false
            binding.titleBar.setTitle("动态")
        }
        fragment = LifeRoutes.newUserFragment(infoKey, false)
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it, "UserLifeFragment")
                .commit()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun createBinding(): FramedTitleBinding {
        return FramedTitleBinding.inflate(layoutInflater)
    }

    fun isSelfPage(): Boolean {
        // A missing key counts as the signed-in user, so opening the screen without the extra
        // shows one's own feed.
        return infoKey == null || infoKey == UserManager.instance.getUid()
    }
}
