/*
 * Lets the user type or pick a profession of at most eight characters and save it. Two watchers
 * share the input field: the first asks ProfessionViewModel for matching suggestions and shows or
 * hides the suggestion list, and the second trims over-long text, updates the counter and enables
 * the save button. Picking a suggestion or a hot-career tag records the choice in the view model
 * and writes it back into the field, which runs both watchers again. Saving passes the text to
 * EditorViewModel.saveEducation, and a successful detail result closes the screen.
 */
package com.garrovia.chat.mine.ui.edit.profession

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.StringListAdapter
import career.ProfessionViewModel
import app.binding3.TagEditBinding
import app.ui.binding2.SingleTextBinding
import app.ui.editor.EditorViewModel
import app.user.CommonConfigManager
import app.util.KeyboardUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.UserConfigBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import commonres.R2
import http.observer.StateObserver

@Route(path = "/edit/profession")
class EditProfessionActivity : BaseActivity<TagEditBinding>() {

    val professionViewModel: ProfessionViewModel by viewModels()

    /**
     * Shared by the trimming watcher and the counter label. For example, a ninth typed character
     * cuts the text back to 8 characters and shows "8/8".
     */
    val maxLength = 8
    val editViewModel: EditorViewModel by viewModels()

    override fun createBinding(): TagEditBinding {
        return TagEditBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Tags are bound inside the config callback, so the tag layout stays empty until
        // loadUserConfig delivers a config.
        CommonConfigManager.loadUserConfig(this) { userConfig ->
                bindHotCareers(userConfig)
        }
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
    }

    override fun initListener() {
        binding.root.setOnClickListener { hideKeyboard(it) }
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Empty text only hides the list and starts no search.
                if (p0 == null || p0.isEmpty()) {
                    binding.recyclerList.isVisible = false
                } else {
                    // A search runs on every non-empty change, including the setText calls made
                    // after a suggestion or tag is picked.
                    professionViewModel.searchProfession(p0.toString())
                    // Suggestions stay hidden while the text equals the chosen profession
                    if (professionViewModel.selectedProfession != p0.toString()) {
                        binding.recyclerList.isVisible = true
                    }
                }
            }
        })
        binding.titleBar.setRightMoreClick {
            val content = binding.inputEdit.text?.toString() ?: ""
            // The second watcher disables this button whenever the field becomes empty.
            editViewModel.saveEducation(content)
        }
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val textLength = p0?.length ?: 0
                if (textLength > maxLength) {
                    // Cut the input back to the allowed length
                    binding.inputEdit.setText(p0?.toString()?.substring(0, maxLength))
                    // The caret is moved to the end of the trimmed text.
                    binding.inputEdit.setSelection(binding.inputEdit.length())
                    binding.labelText.text = "${maxLength}/${maxLength}"
                } else if (textLength == 0) {
                    binding.titleBar.setRightMoreEnable(false)
                    binding.labelText.text = "${textLength}/${maxLength}"
                } else {
                    binding.labelText.text = "${textLength}/${maxLength}"
                    binding.titleBar.setRightMoreEnable(true)
                }
            }
        })
        // Each emitted state goes to bindState or bindDetailState, which attach the success and
        // error handlers.
        professionViewModel.professionsState.observeWithListeners(this, this::bindState)
        editViewModel.myDetailLiveData.observeWithListeners(this, this::bindDetailState)
    }

    private fun bindState(state: StateObserver<List<String>>) {
        state.setOnSuccess {
            bindProfessions(this)
        }
        state.setOnError {
            // An empty adapter with no click handler clears the stale suggestions.
            binding.recyclerList.adapter = StringListAdapter(emptyList(), null)
        }
    }

    private fun bindDetailState(state: StateObserver<MyDetailBean>) {
        state.setOnSuccess {
            // The screen closes only once the save result arrives as a success.
            this@EditProfessionActivity.finish()
        }
    }


    private fun bindProfessions(value: List<String>) {
        // The callback gets an index into value. The setText below triggers another search, but
        // the list stays hidden because the text now matches selectedProfession.
        binding.recyclerList.adapter = StringListAdapter(value) {
            professionViewModel.selectProfession(value[it])
            binding.inputEdit.setText(professionViewModel.selectedProfession)
            binding.inputEdit.setSelection(binding.inputEdit.text.length)
            binding.recyclerList.isVisible = false
        }
    }

    private fun bindHotCareers(userConfig: UserConfigBean) {

        binding.tagLayout.adapter = object : TagAdapter<String>(userConfig.hotCareerOption) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val tips = SingleTextBinding.inflate(LayoutInflater.from(binding.root.context))
                tips.textView.text = t
                tips.textView.setBackgroundResource(R2.drawable.tag_background)
                // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to
                // avoid scaling it twice.
                tips.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    tips.textView.context.resources.getDimension(R2.dimen.tag_text_size))
                return tips.root
            }
        }
        binding.tagLayout.setOnTagClickListener { view, position, parent ->
            professionViewModel.selectProfession(userConfig.hotCareerOption[position])
            binding.inputEdit.setText(professionViewModel.selectedProfession)
            binding.inputEdit.setSelection(binding.inputEdit.length())
            false
        }
    }

    override fun initData() {

    }

    companion object {
        /**
         * Called from the root click listener, so tapping outside the input closes the keyboard.
         */
        private fun hideKeyboard(root: View) {
            KeyboardUtils.hideKeyboard(root)
        }
    }
}
