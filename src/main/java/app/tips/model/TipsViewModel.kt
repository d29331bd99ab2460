/*
 * Fetches notes, their count and replies through TipsRepo, posting each result to its own
 * SingleEventLiveData, and binds a note into an ItemProfileBinding. Both reply methods read
 * paperTapeId from the last tipsResult value, so a load must have delivered first. bindTips starts
 * audio and stores the animation view in lottieRef, which the completion callback then reads to
 * stop that animation.
 */
package app.tips.model

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.TipsBean
import com.garrovia.chat.common.net.entity.TipsCountBean
import com.garrovia.chat.common.net.entity.TipsResponse
import audio.AudioPlayer
import app.ui.binding.ItemProfileBinding
import unnamed.SingleEventLiveData
import java.lang.ref.SoftReference

class TipsViewModel : BaseViewModel() {

    val service by lazy { TipsRepo() }

    val tipsResult = SingleEventLiveData<TipsResponse>()

    val tipsCountResult = SingleEventLiveData<TipsCountBean>()

    val replyResult = SingleEventLiveData<Any>()

    /**
     * A soft reference, so each read goes through get() and is skipped if the view has been
     * collected.
     */
    var lottieRef: SoftReference<LottieAnimationView>? = null

    /**
     * Cancels the animation of whichever view bindTips stored last, because each bind replaces
     * lottieRef.
     */
    var audioListener: AudioPlayer.PlayCallback? = object : AudioPlayer.PlayCallback {
        override fun onComplete(status: Boolean?) {
            lottieRef?.get()?.cancelAnimation()
        }
    }

    fun loadTips(page: Int = 0) {
        // The page number goes to the service unchanged, and a successful response is set on
        // tipsResult.
        launchWithLoading({ service.getTips(page) }, tipsResult::setValue)
    }

    /** One note by its id (the home list's note card). */
    fun loadTipsInfo(paperTapeId: Int) = loadTips(paperTapeId)

    fun loadTipsCount() {
        launchWithLoading({ service.getTipsCount() }, tipsCountResult::setValue)
    }

    fun replyWithText(content: String) {
        // Returns silently when no note has been loaded, so no request is made.
        val tips = (tipsResult.value?.data?.paperTapeInfo ?: return)
        launchWithLoading({ service.replyWithText(tips.paperTapeId, content) }, replyResult::setValue)
    }

    fun replyWithAudio(audio: String, audioLength: Int) {
        val tips = (tipsResult.value?.data?.paperTapeInfo ?: return)
        launchWithLoading({ service.replyWithAudio(tips.paperTapeId, audio, audioLength) }, replyResult::setValue)
    }

    fun updateEmptyState(binding: ItemProfileBinding, it: TipsBean) {
        // The first three rows are shown only for a non-empty note, while nicknameRow is shown
        // only for an empty one.
        binding.accountRow.isVisible = !it.isEmpty()
        binding.logoutRow.isVisible = !it.isEmpty()
        binding.settingsRow.isVisible = !it.isEmpty()
        binding.nicknameRow.isVisible = it.isEmpty()
        // Only the empty case sets infoRow and the placeholder texts, so a later non-empty note
        // leaves them as they were.
        if (it.isEmpty()) {
            binding.infoRow.isVisible = true
            binding.birthdayText.text = "没有更多小纸条了"
            binding.genderText.text = "快去写纸条吧"
        }
    }

    fun updateLoadingState(binding: ItemProfileBinding, loading: Boolean) {
        // Hides both texts while loading and shows them again afterward.
        if (loading) {
            binding.levelText.visibility = View.GONE
            binding.versionText.visibility = View.GONE
        } else {
            binding.levelText.visibility = View.VISIBLE
            binding.versionText.visibility = View.VISIBLE
        }
    }

    fun bindTips(binding: ItemProfileBinding, bean: TipsBean) {
        binding.protraitIv.loadImage(bean.avatar)
        binding.saveText.text = bean.title
        binding.signText.text = bean.extInfo
        binding.nameText.text = bean.content
        // With an audioLength of 0 the footer is hidden and no playback starts. With 12, hintText
        // reads 12".
        binding.footerRow.isVisible = bean.audioLength > 0
        binding.hintText.text = "${bean.audioLength}\""
        lottieRef = SoftReference(binding.lottieView)
        if (bean.audioLength > 0 && bean.audio.isNullOrBlank().not()) {
            // Stops the current playback before starting the loaded note's audio.
            AudioPlayer.instance.stop()
            AudioPlayer.instance.play(tipsResult.value?.data?.paperTapeInfo?.audio, audioListener)
            lottieRef?.get()?.playAnimation()
        }
    }
}
