/*
 * Runs the screen for composing a life feed post made of text, a grid of picked media paths and an
 * optional topic. initView restores a draft saved under "LifeFeed" through MmkvUtil, adds any
 * media passed in the intent, and wires the views. The title bar's right action hands the text and
 * adapter items to viewModel.uploadImages. selectedCount, kept current by the adapter callback,
 * gates that action and the back-press dialog. viewModel.singleImage and adapter.maxCount switch
 * together between a single video slot and nine image slots.
 */
package com.garrovia.chat.feed

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.feed.dialog.SelectTagDialog
import app.binding2.SearchTitleBinding
import app.feed.vm.LifePostViewModel
import app.util.KeyboardUtils
import app.util.MmkvUtil
import app.viewscope.DensityUtils
import app.viewscope.ViewClickUtils
import picker.PickMediaAdapter
import com.lxj.xpopup.enums.PopupStatus

@Route(path = "/life/publish")
class LifePostActivity : BaseActivity<SearchTitleBinding>() {

    /**
     * Holds the last SelectTagDialog popup so the keyboard-animation callback can tell whether it
     * is showing.
     */
    var tagPopup: BasePopupView? = null
    val viewModel by viewModels<LifePostViewModel>()

    /**
     * Counts the picked media; hasMedia and onBackPressed read it, and it is set from the draft,
     * the intent list and the adapter callback.
     */
    var selectedCount = 0

    private val hasMedia: Boolean
        get() = selectedCount > 0
    /**
     * Topic from the "feedTopic" extra; it is applied at the end of initView, so it replaces a
     * topic restored from the draft.
     */
    private val initialTopic by lazy { intent.getParcelableExtra<FeedTopic>("feedTopic") }
    private val isVideo: Boolean by lazy { intent.getBooleanExtra("isVideo", false) }

    val adapter: PickMediaAdapter by lazy {
        // When the count drops to zero, video mode is reset so the next pick may again hold up to
        // nine images.
        PickMediaAdapter(this, editable = true) { count ->
            selectedCount = count
            if(count==0){
                viewModel.singleImage = false
                updateMaxCount(false)
            }
            binding.titleBar.setRightMoreEnable(hasMedia)
        }
    }

    /**
     * Media from the "pic" extra; each entry contributes its compressed path if compressed, else
     * its real path.
     */
    private val mediaList: ArrayList<LocalMedia>? by lazy { intent.getParcelableArrayListExtra("pic") }


    /**
     * Draft shape stored in MMKV; isVideo holds viewModel.singleImage at save time.
     */
    data class Feed(
        val content: String = "",
        val list: List<String> = listOf(),
        val isVideo: Boolean = false,
        val topic: FeedTopic? = null
    )

    override fun inflateBinding(): SearchTitleBinding {
        return SearchTitleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Any exception while restoring is printed and ignored, so listener setup below still
        // runs.
        try {
            val feed = MmkvUtil.getShardedObject("LifeFeed", Feed::class.java)
            if (feed != null) {
                selectedCount = feed.list.size
                adapter.items.addAll(feed.list)
                binding.etInput.setText(feed.content)
                showTopic(feed.topic)
                viewModel.singleImage = feed.isVideo
                updateMaxCount(feed.isVideo)
            }
            // Intent media are appended after any draft items, and the intent's isVideo flag then
            // decides the mode.
            mediaList?.let {
                selectedCount = it.size
                it.forEach { media ->
                    adapter.items.add(if (media.isCompressed) media.compressPath else media.realPath)
                }
                viewModel.singleImage = isVideo
                updateMaxCount(isVideo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.titleBar.setRightMoreClick {
            // Sends the current text, or an empty string if it is null, with the adapter's path
            // list; the outcome comes back through uploadResult.
            viewModel.uploadImages(
                this,
                binding.etInput.text?.toString() ?: "",
                adapter.items
            )

        }

        // 初始化RecyclerView
        binding.recyclerList.layoutManager = GridLayoutManager(this, 4)
        // Four columns with 4dp gaps and no outer edge spacing, matching the four-column layout
        // manager.
        binding.recyclerList.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dp(4),
                false
            )
        )
        binding.recyclerList.adapter = adapter
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Shows the current length over 500, for example "12/500".
                binding.tvTvCenter.text = binding.etInput.text.length.toString() + "/500"
                // Publishing stays enabled or disabled by media alone, whatever the text holds.
                binding.titleBar.setRightMoreEnable(hasMedia)
            }

        })
        binding.titleBar.setRightMoreEnable(hasMedia)
        binding.titleBar.setIvBackClick { onBackPressed() }
        binding.root.setOnClickListener(::hideKeyboardOnClick)
        // Keyboard auto-hide is off because onAddTagClick hides the keyboard itself.
        ViewClickUtils.click(binding.btnCancel, autoHideKeyboard = false, ::onAddTagClick)
        binding.ivEmptyIcon.setOnClickListener(::onClearTagClick)

        // Handle the keyboard insets
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // Keep the add-tag button above the keyboard.
                    val imeDp = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    binding.btnCancel.layoutParams =
                        (binding.btnCancel.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                // The IME inset is in pixels. Below 16dp the button sits 16dp from
                                // the bottom; otherwise it sits 8dp above the keyboard. For
                                // example, at 3x density with a 900px inset, the margin is 24 +
                                // 900 = 924px.
                                bottomMargin = if (imeDp < DensityUtils.dp(16)) {
                                    DensityUtils.dp(16)
                                } else {
                                    DensityUtils.dp(8) + imeDp
                                }
                            }

                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)

                    // onAddTagClick hides the keyboard before opening the popup, so once that
                    // animation ends the button is put back at the 16dp resting margin.
                    if (tagPopup?.popupStatus == PopupStatus.Show || tagPopup?.popupStatus == PopupStatus.Showing) {
                        binding.btnCancel.layoutParams =
                            (binding.btnCancel.layoutParams as ConstraintLayout.LayoutParams).apply {
                                bottomMargin = DensityUtils.dp(16)
                            }

                    }
                }
            })
        initialTopic?.let { showTopic(it) }
    }

    private fun onAddTagClick(v: View) {
        KeyboardUtils.hideKeyboard(binding.etInput)
        // A chosen topic goes through showTopic, which also hides the add-tag button.
        tagPopup = SelectTagDialog.show(this) {
            showTopic(it)
        }
    }

    private fun hideKeyboardOnClick(v: View) {
        KeyboardUtils.hideKeyboard(v)
    }

    /**
     * Dropping the topic brings back the add-tag button that showTopic hid.
     */
    private fun onClearTagClick(v: View) {
        binding.emptyGroup.visibility = View.GONE
        viewModel.topic = null
        binding.btnCancel.visibility = View.VISIBLE
    }

    private fun updateMaxCount(video:Boolean) {
        if(video){
            adapter.maxCount = 1
        }else {
            adapter.maxCount = 9
        }
    }

    override fun observeViewModel() {

        // Each picker result sets the mode from its isVideo flag, then appends its paths.
        adapter.selector().resultLiveData.observe(this) {
            viewModel.singleImage = it.isVideo
            updateMaxCount(it.isVideo)
            it.list.forEach { media ->
                adapter.addItem(if (media.isCompressed) media.compressPath else media.realPath)
            }
        }

        viewModel.uploadResult.observeWithListeners(this) {
            setOnSuccess {
                AppToast.show("发布成功 等待审核")
                // Clears the saved draft so the next visit starts empty; other screens learn of
                // the post through the "post_feed_success" event.
                MmkvUtil.putShardedObject("LifeFeed",null)
                LiveEventBus.get<Boolean>("post_feed_success").post(true)
                finish()
            }
            setOnError {
                // On error only the loading popup is dismissed, and the text and media stay for
                // another try.
                loadingPopup?.dismiss()
            }

        }
        viewModel.topics.observeWithListeners(this) {
            setOnSuccess {
                val it = this
                // The add-tag button shows only when topics exist. The current topic is then
                // matched by id against the fetched list; if no match is found, showTopic(null)
                // clears it.
                binding.btnCancel.visibility = if(it.isNotEmpty())View.VISIBLE else View.GONE
                viewModel.topic?.let { t ->
                    showTopic(it.firstOrNull { topic -> topic.id == t.id })
                }
            }
        }
    }

    /**
     * Always hides the add-tag button, even for null, so showing a null topic leaves neither chip
     * nor button.
     */
    private fun showTopic(topic: FeedTopic?) {
        viewModel.topic = topic
        if (topic == null) {
            binding.emptyGroup.visibility = View.GONE
        } else {
            binding.emptyGroup.visibility = View.VISIBLE
            binding.tvTitle.text = topic.title
        }
        binding.btnCancel.visibility = View.GONE
    }

    override fun loadData() {
        // Results are handled by the topics observer in observeViewModel.
        viewModel.fetchTopic()
    }

    override fun onBackPressed() {

        // The dialog appears only with media or non-blank text. Keeping saves a Feed draft and
        // discarding clears it; both then leave the screen.
        if (selectedCount > 0 || binding.etInput.text.isNotBlank()) {
            BaseDialog.create(this,
                titleTxt = "是否保留本次编辑？",
                cancelTxt = "不保留",
                confirmTxt = "保留",
                onConfirm = {
                    MmkvUtil.putShardedObject("LifeFeed",Feed(
                        binding.etInput.text.toString(),
                        adapter.items,
                        viewModel.singleImage,
                        viewModel.topic
                    ))
                    super.onBackPressed()
                },
                onCancel = {
                    MmkvUtil.putShardedObject("LifeFeed",null)
                    super.onBackPressed()
                })
        } else {
            MmkvUtil.putShardedObject("LifeFeed",null)
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picker results to the adapter's selector, which publishes them on
        // resultLiveData.
        adapter.selector().onActivityResult(requestCode, resultCode, data)
    }

}
