/*
 * Shows one paper note at a time, loaded through TipsViewModel, and lets the user switch to
 * another note, reply to it, play its audio, report it or write a new one. Startup loads either a
 * given user's note or the daily count. The count result, note result and reply result are
 * observed, and each redraws the same binding. When free views run out, the screen moves to a paid
 * state. Persisted MMKV flags decide which warnings appear only once, and a stored timestamp
 * limits the paid-view prompt to once per day.
 */
package com.garrovia.chat.home.ui.tips

import android.view.View
import androidx.activity.viewModels
import audio.AudioPlayer
import app.ui.binding.ItemProfileBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import app.viewscope.setOnClickListeners
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.util.AppToast
import app.user.DialogHelper
import app.user.WalletPrompt
import app.viewscope.DensityUtils
import app.chat.ui.ChatInputDialog
import app.route.Navigator
import app.util.DebouncedClickListener
import app.util.MmkvUtil
import app.util.TimeUtils
import app.tips.model.TipsViewModel

@Route(path = "/tips/tips")
class TipsActivity : BaseActivity<ItemProfileBinding>() {

    /**
     * Persisted flag for the one-time warning before switching away from a note. It reads true
     * until the first warning is shown.
     */
    val switchKey = "TIPS_SWITCH_KEY"
    /**
     * Persisted flag for the one-time warning before leaving the screen while a note is shown.
     */
    val finishKey = "TIPS_FINISH_KEY"
    /**
     * Holds the time the paid-view prompt was last shown. The switch handler and both observers
     * check it with TimeUtils.isToday.
     */
    val switchTimeKey = "SWITCH_TIME_KEY"

    val viewModel by viewModels<TipsViewModel>()

    /**
     * Kept so that a successful reply can dismiss the input dialog that sent it.
     */
    internal var popupDialog: ChatInputDialog? = null

    /**
     * Warns only when a note is on screen and the persisted flag is still set. The flag is cleared
     * before the dialog appears, so a cancelled exit brings no second warning. If the dialog is
     * cancelled the activity stays open; only confirming calls super.finish().
     */
    override fun finish() {
        var isDialog = false
        val tipsResponse = viewModel.tipsResult.value
        if (tipsResponse?.data?.paperTapeInfo != null && tipsResponse.data?.paperTapeInfo?.isEmpty() == false) {
            if (MmkvUtil.getShardedBoolean(finishKey, true)) {
                isDialog = true
                MmkvUtil.putShardedBoolean(finishKey, false)
                BaseDialog.create(
                    this,
                    contentTxt = "退出后，这张就再也看不到了，请珍惜每一张纸条",
                    cancelTxt = "我再看看",
                    confirmTxt = "退出",
                    onConfirm = {
                        super.finish()
                    },
                )
            }
        }
        // Every path that shows no dialog must still close the activity here.
        if (!isDialog) {
            super.finish()
        }
    }

    override fun initData() {
        // A missing extra gives 0. A positive id opens that user's note directly, while 0 or a
        // negative id starts with the daily count.
        val userId = intent.getIntExtra("INFO_KEY", 0)
        if (userId > 0) {
            viewModel.loadTipsInfo(userId)
        } else {
            viewModel.loadTipsCount()
        }
    }

    override fun initObserver() {
        viewModel.tipsCountResult.observeState(this) {
            // The count response decides the first state. With free views left, a note is fetched
            // at once. With none left, the paid layout is drawn and no note is loaded until the
            // user confirms.
            onSuccess { data ->
                binding.emailText.text = data.todaySurplusFreeTimes.toString()
                binding.phoneText.text = data.subTitle
                viewModel.updateLoadingState(binding, data.isFreeTimes)
                if (data.isFreeTimes) {
                    viewModel.loadTips()
                } else {
                    binding.switchLayout.visibility = View.GONE
                    binding.replyLayout.visibility = View.GONE
                    binding.accountRow.visibility = View.VISIBLE
                    binding.askIdText.text = "今日免费次数已用光"
                    binding.genderText.text = "没有纸条了"
                    binding.versionText.text = data.paperTapePrice.toString()
                    binding.levelText.text = "${data.paperTapePrice}钻石"
                    // The timestamp is written before the dialog is created, so the prompt appears
                    // at most once per day, whichever of the three places shows it first.
                    if (!TimeUtils.isToday(MmkvUtil.getShardedLong(switchTimeKey, 0L))) {
                        MmkvUtil.putShardedLong(switchTimeKey, System.currentTimeMillis())
                        BaseDialog.create(
                            this@TipsActivity,
                            titleTxt = "免费次数已用完",
                            contentTxt = "继续查看小纸条，需要消耗${data.paperTapePrice}💎每条，是否确认查看？",
                            onConfirm = {
                                viewModel.loadTips()
                            },
                        )
                    }
                }
            }
        }
        viewModel.tipsResult.observeState(this) {
            onSuccess { data ->
                binding.emailText.text = data.todaySurplusFreeTimes.toString()
                binding.phoneText.text = data.subTitle
                binding.versionText.text = data.paperTapePrice.toString()
                binding.levelText.text = "${data.paperTapePrice}钻石"
                viewModel.bindTips(binding, data.paperTapeInfo)
                viewModel.updateLoadingState(binding, data.isFreeTimes)
                viewModel.updateEmptyState(binding, data.paperTapeInfo)
            }
            // Only the insufficient-balance code opens the top-up page, tagged with the small-note
            // entry. Other errors get no handling here.
            onError { code, _ ->
                if (code == HttpError.CASH_NOT_ENOUGH_ERROR.code) {
                    WalletPrompt.launchTopup(
                        this@TipsActivity,
                        BuyDiamondViewFrontPage.SMALL_NOTE_GO.frontPage
                    )
                }
            }
        }
        viewModel.replyResult.observeState(this) {
            // After a reply, the next step depends on the last note response rather than on a
            // fresh count. A free view fetches the next note, and otherwise the screen falls back
            // to the paid layout.
            onSuccess {
                popupDialog?.dismiss()
                AppToast.show("发送成功")
                val tipsResponse = viewModel.tipsResult.value
                tipsResponse?.data?.let { data ->
                    if (data.isFreeTimes) {
                        viewModel.loadTips()
                    } else {
                        viewModel.updateLoadingState(binding, data.isFreeTimes)
                        binding.switchLayout.visibility = View.GONE
                        binding.replyLayout.visibility = View.GONE
                        binding.accountRow.visibility = View.VISIBLE
                        binding.askIdText.text = "今日免费次数已用光"
                        binding.genderText.text = "没有纸条了"
                        if (!TimeUtils.isToday(MmkvUtil.getShardedLong(switchTimeKey, 0L))) {
                            MmkvUtil.putShardedLong(switchTimeKey, System.currentTimeMillis())
                            BaseDialog.create(
                                this@TipsActivity,
                                titleTxt = "免费次数已用完",
                                contentTxt = "继续查看小纸条，需要消耗${data.paperTapePrice}💎每条，是否确认查看？",
                                onConfirm = {
                                    viewModel.loadTips()
                                },
                            )
                        }
                    }
                }
            }
        }
        // clickListener is created as a property when the activity is constructed, so it already
        // exists when observers are set up.
        setOnClickListeners(
            clickListener,
            binding.switchLayout,
            binding.switchBottomLayout,
            binding.editTv,
            binding.editLayout,
            binding.replyLayout,
            binding.voiceSignLayout,
            binding.menuIv
        )
    }

    override fun onStop() {
        super.onStop()
        // The player is a shared singleton, so it is stopped here to keep audio from playing after
        // the screen is hidden.
        AudioPlayer.getInstance().stop()
    }

    override fun inflateBinding(): ItemProfileBinding {
        return ItemProfileBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.0f).init()
    }

    override fun initView() {
        // Pushes the title bar below the status bar by that bar's height.
        binding.titleBar.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)
    }

    val clickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onViewClicked(view: View?) {
            if (view == binding.switchLayout || view == binding.switchBottomLayout) {
                // The first switch with a note showing only raises the warning. Confirming it
                // calls this handler again, and because the flag is now false, the switch goes
                // ahead.
                if (MmkvUtil.getShardedBoolean(switchKey, true)) {
                    val tipsResponse = viewModel.tipsResult.value
                    if (tipsResponse?.data?.paperTapeInfo != null && tipsResponse.data?.paperTapeInfo?.isEmpty() == false) {
                        MmkvUtil.putShardedBoolean(switchKey, false)
                        BaseDialog.create(
                            view.context,
                            contentTxt = "换掉后就再也看不到了，请珍惜每一张纸条",
                            confirmTxt = "确定换掉",
                            onConfirm = {
                                // Confirmed once, handle the same click again without the warning
                                onViewClicked(view)
                            },
                        )
                        // Returning here keeps the note from being replaced until the dialog is
                        // confirmed.
                        return
                    }
                }
                val tipsResponse = viewModel.tipsResult.value
                if (tipsResponse?.data?.isFreeTimes == true) {
                    viewModel.loadTips()
                } else {
                    // 付费逻辑
                    if (!TimeUtils.isToday(MmkvUtil.getShardedLong(switchTimeKey, 0L))) {
                        MmkvUtil.putShardedLong(switchTimeKey, System.currentTimeMillis())
                        BaseDialog.create(
                            this@TipsActivity,
                            titleTxt = "免费次数已用完",
                            contentTxt = "继续查看小纸条，需要消耗${tipsResponse?.data?.paperTapePrice ?: 2}💎每条，是否确认查看？",
                            onConfirm = {
                                viewModel.loadTips()
                                AudioPlayer.getInstance().stop()
                            },
                        )
                    } else {
                        // Once today's prompt has been seen, a paid switch loads the next note at
                        // once with no confirmation.
                        AudioPlayer.getInstance().stop()
                        viewModel.loadTips()
                    }
                }
            } else if (view == binding.editTv || view == binding.editLayout) {
                val tipsResponse = viewModel.tipsResult.value
                // The note response is checked first, then the count response. For example, a note
                // response with isSend false still allows writing if the count response says true.
                if (tipsResponse?.data?.isSend == true) {
                    // 写纸条逻辑
                    Navigator.navigate("/tips/edit")
                } else {
                    val countResponse = viewModel.tipsCountResult.value
                    if (countResponse?.data?.isSend == true) {
                        Navigator.navigate("/tips/edit")
                    } else {
                        AppToast.show("次数已达上限，明天在写吧~")
                    }
                }
            } else if (view == binding.replyLayout) {
                // A new dialog is built on each tap, and the send and reply-sign callbacks receive
                // this activity.
                popupDialog = ChatInputDialog(
                    this@TipsActivity,
                    TipsSendTextLambda(this@TipsActivity),
                    TipsReplySignLambda(this@TipsActivity)
                )
                popupDialog?.show()
            } else if (view == binding.voiceSignLayout) {
                // 播放音频
                val player = AudioPlayer.getInstance()
                // Taps are ignored while audio is loading, so a second play request cannot start
                // in the middle of loading.
                if (player.isLoading) return
                if (player.isPlaying) {
                    player.stop()
                } else {
                    val tipsResponse = viewModel.tipsResult.value
                    player.play(
                        tipsResponse?.data?.paperTapeInfo?.audio,
                        viewModel.audioListener
                    )
                    // The animation starts only if the view model's reference still yields a view.
                    viewModel.lottieRef?.get()?.playAnimation()
                }
            } else if (view == binding.menuIv) {
                // 举报
                val tipsResponse = viewModel.tipsResult.value
                // The action sheet is offered only when a note is present, and its single entry
                // hands that note to TipsPaperTapeLambda.
                tipsResponse?.data?.paperTapeInfo?.let { item ->
                    DialogHelper.showActionSheet(view.context, listOf("举报"), TipsPaperTapeLambda(item))
                }
            }
        }
    }
}
