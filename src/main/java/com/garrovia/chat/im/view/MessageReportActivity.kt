/*
 * Shows a message report screen for the chat named by the "INFO_KEY" intent extra. The view model
 * loads that chat's info, and the header then shows its nickname and avatar. A
 * MessageReportFragment is placed in the frame layout to hold the content. The shared
 * ReportIMManager singleton keeps a reporting flag: the subtitle button toggles it, the label
 * mirrors it, and the fragment's selection mode follows it. Leaving by the title button or by back
 * press clears the manager, and two LiveEventBus events refresh the label or enable the button.
 */
package com.garrovia.chat.im.view

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import app.im.vm.MessageReportViewModel
import app.user.ReportIMManager
import app.viewscope.DensityUtils
import app.viewscope.onSingleClick
import glide.GlideUtils
import glide.ReportConfigProvider
import res.AppResources
import app.chat.ui2.ReportRequest
import ui.binding.ChatHeaderBinding

/**
 * 消息举报页面
 *
 */
@Route(path = "/im/report")
class MessageReportActivity : BaseActivity<ChatHeaderBinding>() {

    /**
     * Scoped to this activity; its chatInfo drives the header's nickname and avatar.
     */
    val viewModel: MessageReportViewModel by viewModels()

    /**
     * initData loads chat info only when this is non-null; initView sets it from the intent extra.
     */
    var info: String? = null

    /**
     * Stays null until showFragment creates it, so onSelectAllClick reaches it through a safe
     * call.
     */
    private var fragment: MessageReportFragment? = null

    override fun createBinding(): ChatHeaderBinding {
        return ChatHeaderBinding.inflate(layoutInflater)
    }

    override fun initData() {
        info?.let {
            viewModel.loadChatInfo(it)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .init()
    }

    override fun initListener() {
        binding.titleText.onSingleClick { onCancelClick(it) }

        binding.subtitleText.onSingleClick { onSelectAllClick(it) }

        viewModel.chatInfo.observeWithListeners(this) {
            setOnSuccess {
                binding.timeText.text = nickname
                loadAvatar(avatar)
            }
        }

        // Refreshes the label from the manager's current flag, not from the event value.
        LiveEventBus.get<Boolean>("REPORT_MESSAGE_CANCEL_CHECK")
            .observe(this) {
                onCancelCheck(it)
            }

        // A true value enables the select-all button and false disables it.
        LiveEventBus.get<Boolean>("SELECT_ALL_STATUS_EVENT")
            .observe(this) {
                onSelectAllStatus(it)
            }
    }

    override fun initView() {
        info = intent.getStringExtra("INFO_KEY")
        // finish() does not return from this method, so the margin and fragment setup below still
        // run.
        if (info.isNullOrEmpty()) {
            finish()
        }
        (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).let {
            // 通过代码设置margin
            it.topMargin = DensityUtils.getStatusBarHeight(this)
            binding.contentLayout.layoutParams = it
        }

        updateSelectAllText()

        showFragment()
    }

    private fun showFragment() {
        // runCatching swallows any exception from creating the fragment or committing the
        // transaction.
        kotlin.runCatching {
            fragment = MessageReportFragment.create()

            // The fragment was just created, so it is normally not added yet and this branch adds
            // it, tagged with its class simple name.
            if (!fragment!!.isAdded && fragment!!.parentFragment == null) {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        binding.frameLayout.id,
                        fragment!!,
                        fragment!!.javaClass.simpleName
                    ).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().show(fragment!!)
            }
        }
    }

    private fun onCancelClick(view: View) {
        // Clears the shared report state before closing, as onBackPressed also does.
        ReportIMManager.instance.clear()
        finish()
    }

    private fun updateSelectAllText() {
        binding.subtitleText.text = if (ReportIMManager.instance.reporting) "取消全选"
        else "全选"
    }

    private fun onSelectAllClick(view: View) {
        // For example, a flag of false becomes true: the label switches to "取消全选" and the fragment
        // enters selection mode.
        ReportIMManager.instance.reporting = !ReportIMManager.instance.reporting
        updateSelectAllText()
        fragment?.setSelectionMode(ReportIMManager.instance.reporting)
    }

    private fun onCancelCheck(cancelCheck: Boolean) {
        updateSelectAllText()
    }

    private fun onSelectAllStatus(reporting: Boolean) {
        binding.subtitleText.isEnabled = reporting

    }

    override fun onBackPressed() {
        ReportIMManager.instance.clear()
        super.onBackPressed()
    }

    private fun loadAvatar(avatarUrl: String?) {
        // Loads the avatar URL into imageView through the GlideUtils helper, using a ReportRequest
        // transformation.
        GlideUtils.loadBitmapWithOptions(
            binding.imageView,
            avatarUrl,
            ReportConfigProvider.create().setTransformation(ReportRequest())
        )
    }
}
