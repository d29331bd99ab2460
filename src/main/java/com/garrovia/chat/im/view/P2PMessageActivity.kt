package com.garrovia.chat.im.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding3.FragmentTitleBinding
import app.im.vm.MessageViewModel
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.ImBean
import com.garrovia.chat.im.dialog.MessageMoreDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

/**
 * 1:1 chat screen (/im/p2p). Hosts [MessageFragment], which gets the ImBean passed by
 * ImManager.routeToP2p under "INFO_KEY" as its arguments; the title bar shows the peer's name and
 * its more button opens [MessageMoreDialog] (blacklist, report, profile, remark, pin).
 */
@Route(path = "/im/p2p")
class P2PMessageActivity : BaseActivity<FragmentTitleBinding>() {

    val viewModel: MessageViewModel by viewModels()

    var imBean: ImBean? = null

    private var fragment: MessageFragment? = null

    override fun createBinding(): FragmentTitleBinding = FragmentTitleBinding.inflate(layoutInflater)

    override fun initView() {
        imBean = intent.getParcelableExtra("INFO_KEY")
        // Without a peer id there is nothing to chat with.
        if (imBean?.userId.isNullOrEmpty()) {
            finish()
            return
        }
        binding.titleBar.setTitle(imBean?.nickName)
        binding.titleBar.setRightMoreClick(MoreDialogAction(this))
        // A fragment restored by the fragment manager is reused instead of adding a second one.
        val restored = supportFragmentManager.findFragmentByTag(MessageFragment.TAG) as? MessageFragment
        fragment = restored ?: MessageFragment().apply {
            arguments = Bundle().apply { putParcelable("INFO_KEY", this@P2PMessageActivity.imBean) }
        }.also {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, it, MessageFragment.TAG)
                .commit()
        }
    }

    override fun initData() {
        imBean?.userId?.takeIf { it.isNotEmpty() }?.let { viewModel.markMessagesRead(it) }
    }

    override fun initListener() {
        viewModel.addBlackListResult.observeWithListeners(this) { setOnSuccess(BlockAction(this@P2PMessageActivity)) }
        viewModel.removeBlackListResult.observeWithListeners(this) { setOnSuccess(UnblockAction(this@P2PMessageActivity)) }
        viewModel.figureApplyResult.observeWithListeners(this) { setOnSuccess(FigureApplyAction(this@P2PMessageActivity)) }
        // The fragment loads the chat info; the title follows it (remark first, then nickname).
        LiveEventBus.get<Any>("IM_GET_CHAT_INFO").observe(this) {
            UserManager.instance.getImChat()?.takeIf { chat -> chat.uid == imBean?.userId }?.let { chat ->
                binding.titleBar.setTitle(chat.remark?.takeIf { r -> r.isNotEmpty() } ?: chat.nickname)
            }
        }
        // Router and system cards post this for "/user/figureAuth" links.
        LiveEventBus.get<Any>("IM_GET_FIGURE_INFO").observe(this) { viewModel.getFigureApplyInfo() }
        // ... and this, with the chat peer's uid, for "tata://user/inviteRealVerify" (invite the peer to verify).
        LiveEventBus.get<Any>("INVITE_PEER_REAL_NAME").observe(this) { uid -> (uid as? String)?.let { viewModel.invitePeerRealName(it) } }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The album's pick comes back to the activity; the fragment's picker sends it as image messages.
        fragment?.getPopupManager()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // An open emoji/more panel or keyboard closes first.
        if (fragment?.isPanelShown() == true) return
        super.onBackPressed()
    }

    companion object {
        fun openMoreDialog(activity: P2PMessageActivity) {
            val uid = activity.imBean?.userId ?: return
            val list = UserManager.instance.getRecentConversations()
            val conversation = list.firstOrNull { it.userId == uid }
            val isBlack = UserManager.instance.getImChat()?.meBlackTargetUser == 1
            val dialog = MessageMoreDialog(
                activity,
                uid,
                UserManager.instance.getImChat()?.remark,
                conversation,
                onBlack = if (isBlack) {
                    { activity.viewModel.removeBlackList(uid) }
                } else AddBlackListAction(activity),
                onPin = PinConversationAction(conversation, list, activity)
            )
            XPopup.Builder(activity).asCustom(dialog).show()
        }
    }
}
