/*
 * Collects a user report made of a reason picked from a configured grid, free text, optional
 * images and optionally selected chat messages, then hands them to ReportViewModel.doUploadImg
 * when the title bar's right button is tapped. The submit button is enabled only while a reason is
 * selected and the text is not empty. updateRightMoreEnable re-checks this after reason clicks,
 * text edits and image picks. The chat-message selection lives in the ReportIMManager singleton:
 * this screen reads it on resume and submit, and clears it on destroy.
 */
package com.garrovia.chat.common.activity.report

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.LoadingDialog
import app.config.AppResources
import app.ui.binding2.ReportBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaAdapter
import report.ReportReasonAdapter
import report.ReportViewModel
import app.route.Navigator
import app.user.CommonConfigManager
import app.user.PickPhotoBean
import app.user.ReportIMManager
import app.util.KeyboardUtils
import app.viewscope.DensityUtils

/**
 * 举报页面
 */
@Route(path = "/common/report")
class ReportActivity : BaseActivity<ReportBinding>() {
    private val reportAdapter: MediaAdapter by lazy {
        MediaAdapter(this)
    }

    private val targetUid: String by lazy {
        // A missing extra becomes an empty string, so targetUid is never null.
        intent.getStringExtra("INFO_KEY") ?: ""
    }

    private val reportType: Int by lazy {
        // Defaults to 1 when the caller passes no report type.
        intent.getIntExtra("reportType", 1)
    }

    private val originId: String? by lazy {
        intent.getStringExtra("originId")
    }

    private val content: String? by lazy {
        intent.getStringExtra("content")
    }

    private val reason: String? by lazy {
        // Preselected reason handed to ReportReasonAdapter; it may be null.
        intent.getStringExtra("reason")
    }

    private val viewModel: ReportViewModel by viewModels()

    override fun getViewBinding(): ReportBinding {
        return ReportBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The reason grid is built only after the user config arrives. Until then listSecond has
        // no adapter, so updateRightMoreEnable sees a null reason and keeps submit disabled.
        CommonConfigManager.loadUserConfig(this) { userConfig ->
            // 禁用嵌套滚动
            binding.listSecond.setHasFixedSize(true)
            binding.listSecond.isNestedScrollingEnabled = false
            binding.listSecond.layoutManager = GridLayoutManager(this, 3)
            binding.listSecond.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DensityUtils.dp(16), false
                )
            )
            binding.listSecond.adapter = ReportReasonAdapter(
                userConfig.reportReasonOption,
                reason
            ) {
                updateRightMoreEnable()
            }
        }

    }

    /**
     * 图册选择完新图片赋值调用方法
     */
    private fun onMediaSelected(bean: PickPhotoBean) {
        for (media in bean.list) {
            // Only the compressed path of each picked item is added to the grid.
            reportAdapter.addPath(media.compressPath)
        }
        // 刷新Grid
        binding.listFirst.requestLayout()
        updateRightMoreEnable()
    }

    fun updateRightMoreEnable() {
        // The nullable cast yields a null reason while the adapter is not yet set.
        val reason = (binding.listSecond.adapter as ReportReasonAdapter?)
            ?.getSelectedReason()
        // Example: reason "spam" with empty text gives false, and a blank reason with any text
        // also gives false; both must be present.
        binding.titleBar.setRightMoreEnable(
            !reason.isNullOrBlank() && binding.contentEdit.text.isNotEmpty()
        )
    }

    /**
     * A press shorter than 100 ms from down to up hides the keyboard, while longer presses keep it
     * open. The event always continues to super, so views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 只有短按才隐藏
        if (ev?.action == MotionEvent.ACTION_UP
            && ev.eventTime - ev.downTime < 100
        ) {
            KeyboardUtils.hideKeyboard(binding.root)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        // 图片Grid
        binding.listFirst.setHasFixedSize(true)
        binding.listFirst.isNestedScrollingEnabled = false
        binding.listFirst.layoutManager = GridLayoutManager(this, 4)
        binding.listFirst.addItemDecoration(
            GridSpacingItemDecoration(
                4, DensityUtils.dp(4), false
            )
        )
        binding.listFirst.adapter = reportAdapter
        // 聊天记录
        binding.viewSelectIm.setOnClickListener { onReportImClick(it) }
        // 文本
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateRightMoreEnable()
            }
        })
        // Prefilled text is set after the watcher is attached, so the submit state is evaluated
        // against it right away.
        binding.contentEdit.setText(content)
    }

    override fun observeViewModel() {
        // 顶部右侧提交按钮
        binding.titleBar.setRightMoreClick {
            val reason =
                (binding.listSecond.adapter as ReportReasonAdapter?)?.getSelectedReason()
                    ?: ""
            // The loading dialog appears only when chat messages have been selected; a plain
            // report submits without it.
            if (!ReportIMManager.getInstance().isMsgMapEmpty()) {
                // 有IM上报，显示提交Loading弹窗
                LoadingDialog.show2(
                    this,
                    getString(AppResources.Strings.submitLoading),
                    isReport = true
                )
            }
            // The reason and text fall back to empty strings, and the images sent are the current
            // reportAdapter.items.
            viewModel.doUploadImg(
                this,
                targetUid,
                originId,
                reportType,
                reason,
                binding.contentEdit.text?.toString() ?: "",
                reportAdapter.items,
            )
        }
        // MediaAdapter的图片回调
        reportAdapter.picker.resultLiveData.observe(this) {
            onMediaSelected(it)
        }
        lifecycleScope.launch {
            // hasHistory runs on the IO dispatcher. The coroutine belongs to lifecycleScope, so it
            // is cancelled if the activity is destroyed first.
            val haveRecord = withContext(Dispatchers.IO) {
                ReportIMManager.getInstance().hasHistory(targetUid)
            }
            // The chat-record title and entry are shown or hidden together, based on whether
            // targetUid has history.
            binding.tvImTitle.visibility =
                if (haveRecord) View.VISIBLE else View.GONE
            binding.viewSelectIm.visibility =
                if (haveRecord) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the adapter's picker, whose resultLiveData is observed in
        // observeViewModel.
        reportAdapter.picker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared singleton selection when this screen is destroyed.
        ReportIMManager.getInstance().clear()
    }

    override fun onResume() {
        super.onResume()
        // This refreshes on every resume because messages are chosen on the /im/report screen, so
        // the label and color reflect the selection after returning.
        binding.viewSelectIm.setContentTextColorRes(
            if (ReportIMManager.getInstance().isMsgMapEmpty()) {
                AppResources.Colors.unselectedText
            } else {
                AppResources.Colors.selectedText
            }
        )
        binding.viewSelectIm.setContent(
            if (ReportIMManager.getInstance().isMsgMapEmpty()) "点击选择" else "已选择"
        )
    }

    /**
     * 聊天记录
     */
    fun onReportImClick(view: View) {
        // Opens the chat-record picker for targetUid.
        Navigator.navigateWithString("/im/report", targetUid)
    }
}
